/*
 * Builds the top-level panel of the GUI: a logo strip, a button area, and a card-layout panel that
 * switches between a path-structure view, a path-list view and a notice panel for storage the
 * structure view does not show. The online, offline, clear and refresh handlers follow one
 * pattern. Each pauses auto refresh, reads path lists from PathObjMgr, asks the user to confirm
 * through RASMgr, and calls OperationMgr once or per path. Each then reloads path data, redraws
 * through TreeView.get().reload() and updateView(), and restarts auto refresh. Result strings from
 * OperationMgr and the return code held by DLMAccess pick the messages and decide whether the view
 * is redrawn. The is...Enabled checks recompute button states from the current tree node and the
 * checked paths each time controlBoxChangeEnabled runs.
 */
package quameza;

import quameza.data.DLMAccess;
import quameza.data.DLMSetups;
import quameza.data.LabelMgr;
import quameza.data.OperationMgr;
import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;
import quameza.data.RASMgr;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.Timer;

public class MainView extends JPanel {
    /**
     * Logo strip at the top of the BorderLayout; setResize forwards size changes to it.
     */
    private LogoPanel logoPanel;
    /**
     * Button area in the centre of the BorderLayout; selectTab repaints it after a tab change.
     */
    private ButtonPanel buttonpanel;
    /**
     * Options dialog, fetched lazily on the first Option click and reused afterwards.
     */
    private DLMSetups setupDialog;

    /**
     * Holds one card per view; which card is visible is decided only through the shared CardLayout
     * below.
     */
    private JPanel tabDisplayPanel;
    /**
     * One CardLayout drives tabDisplayPanel. Views are switched by show() using the name each view
     * was added under, so the names used in add() and show() must match.
     */
    private CardLayout card = new CardLayout();
    /**
     * View whose card is normally shown and whose control box the enable checks update. It starts
     * as pathList and changes only in selectTab.
     */
    private TabSelected activeView;
	private PathList pathList;

    private PathStructure pathStructure;
	/**
	 * Shown instead of pathStructure when isShowEnabledView() is false. It is registered under
	 * getTabName2(), so it has its own card apart from pathStructure.
	 */
	private PathStructure pathStructureNotSupport;
    private DLMNode currentNode;
    private SubSystemPanel subSystemPanel;
    /**
     * Set and read only through setCurrentWidth and getCurrentWidth.
     */
    private double expCurrWidth;

    /**
     * selectTab clears configuration when the path-structure tab is chosen, and pathlist when any
     * other tab is chosen.
     */
    public boolean configuration = false;
    public boolean pathlist = false;
    /**
     * Timers assigned outside this class. selectTab runs T for the path-list tab and configT for
     * the path-structure tab, stopping the other one.
     */
    public Timer T;
    public Timer configT;

    /**
     * Creates the single instance on the first call and returns that same instance afterwards. The
     * private constructor forces every caller through here, so all of them share one card layout,
     * active view and timer pair.
     */
    public static MainView get() {
        if (singleInstance == null) {
            singleInstance = new MainView();
         }
        
        return singleInstance;
    }

    private MainView() {
        super(new BorderLayout());

        // Each view is added as a card under its tab name before any card.show call refers to that
        // name.
        tabDisplayPanel = new JPanel();
        tabDisplayPanel.setLayout(card);

        // The structure view gets this panel, while the notice panel below is built with no
        // argument.
        pathStructure = new PathStructure(this);
        tabDisplayPanel.add(pathStructure, pathStructure.getTabName());
		pathStructureNotSupport = new PathStructure();
		tabDisplayPanel.add(pathStructureNotSupport, pathStructureNotSupport.getTabName2());
        pathList = new PathList(this);
        tabDisplayPanel.add(pathList, pathList.getTabName());
        
        // Background colour of the outer panel, set before the logo and button panels are added.
        setBackground(new Color(0, 0, 148));
        logoPanel = new LogoPanel();

        buttonpanel = new ButtonPanel(this);

        // Tab index 0 pairs with pathStructure and 1 with pathList; the setCurrentViewTab(1) call
        // below relies on that pairing to match the pathList card shown first.
        TabPanel.get().addCorrespondTab(pathStructure, 0);
        TabPanel.get().addCorrespondTab(pathList, 1);

        add(logoPanel, BorderLayout.NORTH);
        add(buttonpanel, BorderLayout.CENTER);

        // activeView must be set before controlBoxChangeEnabled can run, because that call asks
        // the active view for its control box.
        activeView = pathList;
        
        card.show(tabDisplayPanel, activeView.getTabName());
        TabPanel.get().setCurrentViewTab(1);
        
        // With no paths at all, each of the is...Enabled checks returns false, so this disables
        // every button, the check boxes and the non-owner mask from the start.
        if(PathObjMgr.get().getTotalPathNum() == 0){
            controlBoxChangeEnabled();
        }
    }

    /**
     * タブ表示用のパネルを取得する。
     *
     * @return  タブ表示用のパネル。
     */
    public JPanel getTabPanel() {
        return tabDisplayPanel;
    }

	/**
	 * Builds a new ControlBox on each call. The view decides whether the box gets output
	 * operations through hasOutputOperation().
	 */
	public ControlBox getControlBox(TabSelected view) {
		return new ControlBox(this, view.hasOutputOperation());
	}

	/**
	 * Delegates to the active view, so the box returned changes when selectTab switches views.
	 */
	public ControlBox getActiveControlBox() {
		return getActiveView().getControlBox();
	}

	/**
	 * A null argument is ignored. updateView reads the node from TreeView, not from this field, so
	 * the redraw here uses the tree's current selection.
	 */
	public void setCurrentNode(DLMNode currentNode) {
		if (currentNode != null) {
			updateView();

			this.currentNode = currentNode;
		}
	}

	/**
	 * 現在選択されているノードを取得する。
	 * @return	現在選択されているノード。
	 */
	public DLMNode getCurrentNode() {
		return currentNode;
	}
    
    /**
     * 現在選択されているタブビューを取得する。
     * @return	現在選択されているビュー。
     */
    public TabSelected getActiveView() {
        return activeView;
    }

    /** Helpボタンクリック時の処理を行う。 */
    public void helpClicked() {
        Help.Get().start();
    }

	/** Reviewボタンクリック時の処理を行う。 */
	public void reviewClicked() {
		// The KAPL02200-I messages around each call record entry into and return from the called
		// method, with names and list sizes. They never change control flow, so they can be moved
		// with the call they wrap.
		RASMgr
				.Get()
				.OutputMsg(
						"KAPL02200-I",
						"s",
						"HDLM MainView:reviewClicked Call AutoRefleshThread.stopThread()",
						"", "", "", "");
		// Auto refresh is paused so it cannot overlap the manual refresh. It is restarted on the
		// exception path and after one of the three accepted return codes.
		AutoRefleshThread.stopThread();
		RASMgr
				.Get()
				.OutputMsg(
						"KAPL02200-I",
						"s",
						"HDLM MainView:reviewClicked Return AutoRefleshThread.stopThread()",
						"", "", "", "");

		RASMgr.Get().OutputMsg("ID_KAPL02012", "s",
				LabelMgr.getString("REFRESH"), "", "", "", "");
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:reviewClicked Call OperationMgr:exeRefresh()",
				"", "", "", "");
		// On any exception the error is logged with its text, auto refresh is restarted and the
		// view is left as it was.
		try
		{
			OperationMgr.get().exeRefresh();
		}
		catch (Exception e){
			RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("REFRESH"), "","","","");
            String str =  LabelMgr.getExceptionString(e);
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
		                  "HDLM MainView:reviewClicked() " + str, "","","","");
			AutoRefleshThread.startThread();
			return;
		} 
		RASMgr
				.Get()
				.OutputMsg(
						"KAPL02200-I",
						"s",
						"HDLM MainView:reviewClicked Return OperationMgr:exeRefresh()",
						"", "", "", "");

		// Only these three return codes lead to a tree reload and redraw; any other code ends the
		// method after the call with no redraw.
		if (DLMAccess.Get().getRTNcode().equals("HSP_NORMAL")
				|| DLMAccess.Get().getRTNcode().equals("HSP_ENOPATH")
				|| DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF")) {
			TreeView.get().reload();
			// With HSP_NORMAL the redraw passes the subsystem panel at PathStructure.shownIndex,
			// so that panel stays selected. After HSP_ENOPATH or HSP_EPATHCONF the plain
			// updateView is used.
			if (DLMAccess.Get().getRTNcode().equals("HSP_ENOPATH")
					|| DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF"))
				updateView();
			else
				updateView(PathStructure.subSystemPanels[PathStructure.shownIndex]);

			RASMgr
					.Get()
					.OutputMsg(
							"KAPL02200-I",
							"s",
							"HDLM MainView:reviewClicked Call AutoRefleshThread.startThread()",
							"", "", "", "");
			AutoRefleshThread.startThread();
			RASMgr
					.Get()
					.OutputMsg(
							"KAPL02200-I",
							"s",
							"HDLM MainView:reviewClicked Return AutoRefleshThread.startThread()",
							"", "", "", "");
			// The completion message is skipped for HSP_EPATHCONF, though the reload and redraw
			// above still ran.
			if (!DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF"))
				RASMgr.Get().OutputMsg("ID_KAPL02013", "s",
						LabelMgr.getString("REFRESH"), "", "", "", "", false);
		}
	}

	/**
	 * AutoReflesh
	 */
	public void autoReflesh() {
		// Unlike reviewClicked, this neither stops nor starts auto refresh. Any return code other
		// than the three below leaves the display unchanged.
		RASMgr.Get().OutputMsg("ID_KAPL02012", "s",
				LabelMgr.getString("AUTO_REFRESH"), "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:autoReflesh Call OperationMgr:exeAutoRefresh()",
				"", "", "", "");
		// An exception is logged and ends the method, so no completion message appears and the
		// tree is not reloaded.
		try
		{
			OperationMgr.get().exeAutoRefresh();
		}
		catch (Exception e){
			RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("AUTO_REFRESH"), "","","","");
            String str =  LabelMgr.getExceptionString(e);
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
		                  "HDLM MainView:autoReflesh() " + str, "","","","");
			return;
		}
		RASMgr.Get()
				.OutputMsg(
						"KAPL02200-I",
						"s",
						"HDLM MainView:autoReflesh Return OperationMgr:exeAutoRefresh()",
						"", "", "", "");

		// The redraw here always uses the plain updateView, even for HSP_NORMAL, so no subsystem
		// panel is passed on.
		if (DLMAccess.Get().getRTNcode().equals("HSP_NORMAL")
				|| DLMAccess.Get().getRTNcode().equals("HSP_ENOPATH")
				|| DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF")) {
			TreeView.get().reload();

			updateView();

			RASMgr.Get().OutputMsg("ID_KAPL02013", "s",
					LabelMgr.getString("AUTO_REFRESH"), "", "", "", "", false);
		}

	}

    /** Optionボタンクリック時の処理を行う。 */
    public void optionClicked() {
        // The options dialog is fetched from DLMSetups once and reused on later clicks.
        if (setupDialog == null) {
            setupDialog = DLMSetups.get();
        }

        setupDialog.showDLMOption();
    }

    /**
     * Onlineボタンクリック時の処理を行う。
     */
    public void onlineClicked() {

        // Becomes true if any candidate path in the no-selection branch is not ONLINE. With no
        // candidates it stays false, and that branch then has nothing to do.
        boolean onlineFlag = false;
		RASMgr
				.Get()
				.OutputMsg(
						"KAPL02200-I",
						"s",
						"HDLM MainView:onlineClicked Call AutoRefleshThread.stopThread()",
						"", "", "", "");
		// Auto refresh is stopped so it cannot reload path data while the loop runs. It is
		// restarted after loadPhyPathInfo(), whatever the outcome of the loop, and by the early
		// returns before the loop.
		AutoRefleshThread.stopThread();
		RASMgr
				.Get()
				.OutputMsg(
						"KAPL02200-I",
						"s",
						"HDLM MainView:onlineClicked Return AutoRefleshThread.stopThread()",
						"", "", "", "");
            RASMgr
			.Get()
			.OutputMsg("KAPL02200-I", "s",
					"HDLM MainView:onlineClicked Call PathObjMgr:getPhyPathInfo()", "", "",
					"", "");
		// get all valid paths
		List ls = PathObjMgr.get().getPhyPathInfo();
		// The list sizes are logged so a trace shows how many paths each step produced.
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:onlineClicked ls = "+ls.size(), "", "", "", "");
		RASMgr.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Return PathObjMgr:getPhyPathInfo()",
						"", "", "", "");
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Return PathObjMgr:getSelectedPath(ls = "+ls.size()+")",
						"", "", "", "");
		// Checked paths take priority. When this list is non-empty, the else branch works on
		// exactly these paths. When it is empty, the not-online visible paths of the current tree
		// node are used instead.
		List selList = PathObjMgr.get().getSelectedPath(ls);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:onlineClicked selList = "+selList.size(), "", "", "", "");
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Return PathObjMgr:getSelectedPath(ls = "+ls.size()+")",
						"", "", "", "");
            // okCount counts HSP_NORMAL results, iAEOnline counts HSP_NORMAL_ENOONLN, and errCount
            // counts every other outcome, including a thrown exception. The summary at the end
            // compares these counts with lstPath.size().
            int okCount = 0;
            int errCount = 0;
            // once is true when exactly one path is processed. It is passed to the per-path
            // messages, skips the continue prompt, and on an error suppresses the final summary.
            boolean once = false;
            int iAEOnline = 0;
            // Holds the list that was processed, so the final check can compare iAEOnline with its
            // size. It is assigned in both branches before any path is sent.
            List lstPath = null;
		// When no path is checked, use the paths of the selected node
		if (selList.isEmpty())
		{
			RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Call TreeView:getCurrentNode()", "", "",
						"", "");
                DLMNode dlmnode = TreeView.get().getCurrentNode();
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:onlineClicked dlmnode = "+dlmnode, "", "", "", "");
			RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Return TreeView:getCurrentNode()", "", "",
						"", "");
			RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Call PathObjMgr:getAvailablePathInfo("+dlmnode+")",
						"", "", "", "");
			// Paths under the current tree node, narrowed below to the visible ones, stand in for
			// an explicit selection.
			List als = PathObjMgr.get().getAvailablePathInfo(dlmnode);
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:onlineClicked als = "+als.size(), "", "", "", "");
			RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Return PathObjMgr:getAvailablePathInfo("+dlmnode+")",
						"", "", "", "");
			RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Call PathObjMgr:getVisiblePath(als = "+als.size()+")",
						"", "", "", "");
			List selList2 = PathObjMgr.get().getVisiblePath(als);
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:onlineClicked selList2 = "+selList2.size(), "", "", "", "");
			RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Return PathObjMgr:getVisiblePath(als = "+als.size()+")",
						"", "", "", "");
			// This first pass only decides whether any visible path needs bringing online; the
			// paths are collected by a second pass after the confirmation.
			Iterator i = selList2.iterator();
			
			// Check whether any path is not online.
            while (i.hasNext()) {
                PhyPathInfo path = (PhyPathInfo) i.next();
                String status = path.getStatus();
                if (!status.equals(PhyPathInfo.ONLINE)) {
                    onlineFlag = true;
                }
            }

			// no path to bring online
			if (selList2.isEmpty() || onlineFlag == false) {
                RASMgr.Get().OutputMsg("ID_KAPL02026", "S",
                        LabelMgr.getString("ONLINE"), "", "", "", "");
                AutoRefleshThread.startThread();
                return;
            }
            // The user confirms here; a cancel restarts auto refresh and returns before any path
            // is touched.
            RASMgr.Get().OutputMsg("ID_KAPL02018", "", "", "", "", "", "");
            if (RASMgr.Get().isDialogCancel()) {
                AutoRefleshThread.startThread();
                return;
            }
            RASMgr.Get().OutputMsg("ID_KAPL02012", "s",
                    LabelMgr.getString("ONLINE"), "", "", "", "");
            // selList3 keeps only the visible paths that are not ONLINE, so paths already online
            // are not sent to exeOnlineOM in this branch.
            i = selList2.iterator();
			List selList3 = new ArrayList();
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:onlineClicked selList3 = "+selList3.size(), "", "", "", "");
			
            while (i.hasNext()){
				PhyPathInfo path = (PhyPathInfo) i.next();
	               String status = path.getStatus();
	                if (!status.equals(PhyPathInfo.ONLINE))
	                	selList3.add(path);
			}
			i = selList3.iterator();
			// A single target path turns on once. once is then passed to the per-path messages and
			// skips the continue prompt below.
			if (selList3.size() == 1)
                once = true;
			
			// paths that are not online are the ones to operate on
			lstPath = selList3;
			
            // Paths are processed in list order, and a break leaves the rest unattempted. The
            // counters then describe only the paths reached.
            while (i.hasNext()) {
                PhyPathInfo path = (PhyPathInfo) i.next();
                String status = path.getStatus();
                String result = "";
                if (!status.equals(PhyPathInfo.ONLINE)){
					RASMgr
							.Get()
							.OutputMsg("KAPL02200-I",
									"s",
									"HDLM MainView:onlineClicked() Call OperationMgr:exeOnlineOM("+path.getPathID()+")",
									"", "", "", "");
					// A thrown exception counts as one error and stops the loop, so the remaining
					// paths are not attempted.
					try
					{
						result = OperationMgr.get()
								.exeOnlineOM(path.getPathID());
					}
					catch (Exception e){
						RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("ONLINE"), "","","","");
			            String str =  LabelMgr.getExceptionString(e);
						RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
			                  "HDLM MainView:onlineClicked() " + str, "","","","");
		                errCount++;
						break;
					}
					RASMgr
							.Get()
							.OutputMsg("KAPL02200-I",
									"s",
									"HDLM MainView:onlineClicked() Return OperationMgr:exeOnlineOM("+path.getPathID()+")",
									"", "", "", "");

	                // HSP_HOST_ERROR, HSP_ENOSPC and any unlisted code stop the loop after one
	                // error. HSP_ENOPSID, HSP_ENOPATH, HSP_ENOONLN and HSP_ERCOVERR each count an
	                // error. With more than one path they then ask whether to continue and stop on
	                // cancel. The HSP_ERECOV codes are handed to processForOnlineReserve.
	                if (result.equals("HSP_NORMAL"))
	                    okCount++;
	                else if (result.equals("HSP_NORMAL_ENOONLN"))
	                    iAEOnline++;
	                else if (result.equals("HSP_HOST_ERROR")) {
	                    RASMgr.Get().OutputMsg("ID_KAPL02039", "", "",
	                                "", "", "", "");
	                        errCount++;
	                        break;
	                } else if (result.equals("HSP_ENOPSID")
	                        || result.equals("HSP_ENOPATH")) {
	                    RASMgr.Get().OutputMsg("ID_KAPL02043", "d",
	                            path.getPathID(), "s", LabelMgr
	                                    .getString("ONLINE"), "", "",
	                            once);
	                    errCount++;
	                    if (!once)
	                    {
	                        RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
	                                path.getPathID(), "", "", "", "");
	                        if (RASMgr.Get().isDialogCancel())
	                            break;
	                    }
	                } else if (result.equals("HSP_ENOONLN")) {
	                    RASMgr.Get().OutputMsg("ID_KAPL02024", "s",
	                            path.getPathID(), "", "", "", "", once);
	                    errCount++;
	                    if (!once)
	                    {
	                        RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
	                                path.getPathID(), "", "", "", "");
	                        if (RASMgr.Get().isDialogCancel())
	                            break;
	                    }
	                } else if (result.equals("HSP_ENOSPC")) {
	                    RASMgr.Get().OutputMsg("ID_KAPL02032", "s",
	                            LabelMgr.getString("ONLINE"), "", "", "",
	                            "");
	                    errCount++;
	                    break;
	                } else if (result.equals("HSP_ERCOVERR")) {
	                    RASMgr.Get().OutputMsg("ID_KAPL02040", "s",
	                            path.getPathID(), "", "", "", "", once);
	                    errCount++;
	                    if (!once)
	                    {
	                        RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
	                                path.getPathID(), "", "", "", "");
	                        if (RASMgr.Get().isDialogCancel())
	                            break;
	                    }
	                } else if (result.equals("HSP_ERECOVEIO")
	                        || result.equals("HSP_ERECOVNOM")
	                        || result.equals("HSP_ERECOVRSV")
	                        || result.equals("HSP_ERECOVDRV")
	                        || result.equals("HSP_ERECOVLABEL"))
	                    {
						errCount++;
						 // errCount is raised before the call, so a reserve code counts as an
						 // error whether or not the loop then stops.
						 if (processForOnlineReserve(result, path, once))
	                        break;
	                    }
	                else {
	                    RASMgr.Get().OutputMsg("ID_KAPL02029", "s",
	                            LabelMgr.getString("ONLINE"), "s",
	                            "JHSPOnlinePath", "", "");
	                    errCount++;
	                    break;
	                }
                   }
			}
		}
		else
		{
			// Example: three checked paths leave once false, so each failing path is followed by
			// the continue prompt and the summary reports both counts.
			if (selList.size() == 1)
                once = true;
			
			lstPath = selList;
			
            // Unlike the node branch, checked paths are not filtered by status before exeOnlineOM;
            // only this confirmation stands before the run.
            RASMgr.Get().OutputMsg("ID_KAPL02017", "", "", "", "", "", "");
            if (RASMgr.Get().isDialogCancel()) {
                AutoRefleshThread.startThread();
                return;
            }
            
            RASMgr.Get().OutputMsg("ID_KAPL02012", "s",
                    LabelMgr.getString("ONLINE"), "", "", "", "");
            // Each checked path is sent in list order; a break leaves later paths unattempted.
            Iterator i = selList.iterator();
            while (i.hasNext()) {
                PhyPathInfo path = (PhyPathInfo) i.next();
                String status = path.getStatus();

                String result = "";
				RASMgr
						.Get()
						.OutputMsg("KAPL02200-I",
								"s",
								"HDLM MainView:onlineClicked() Call OperationMgr:exeOnlineOM("+path.getPathID()+")",
								"", "", "", "");
				try
				{
					result = OperationMgr.get().exeOnlineOM(path.getPathID());
				}
				catch (Exception e){
					RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("ONLINE"), "","","","");
		            String str =  LabelMgr.getExceptionString(e);
					RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
		                  "HDLM MainView:onlineClicked() " + str, "","","","");
	                errCount++;
					break;
				}
				RASMgr
						.Get()
						.OutputMsg("KAPL02200-I",
								"s",
								"HDLM MainView:onlineClicked() Return OperationMgr:exeOnlineOM("+path.getPathID()+")",
								"", "", "", "");

                // The codes are handled the same way as in the node branch above, so a new code
                // needs the same handling in both places.
                if (result.equals("HSP_NORMAL"))
                    okCount++;
                else if (result.equals("HSP_NORMAL_ENOONLN"))
                    iAEOnline++;
                else if (result.equals("HSP_HOST_ERROR")) {
                    RASMgr.Get().OutputMsg("ID_KAPL02039", "", "",
                                "", "", "", "");
                        errCount++;
                        break;
                } else if (result.equals("HSP_ENOPSID")
                        || result.equals("HSP_ENOPATH")) {
                    RASMgr.Get().OutputMsg("ID_KAPL02043", "d",
                            path.getPathID(), "s", LabelMgr
                                    .getString("ONLINE"), "", "",
                            once);
                    errCount++;
                    if (!once)
                    {
                        RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
                                path.getPathID(), "", "", "", "");
                        if (RASMgr.Get().isDialogCancel())
                            break;
                    }
                } else if (result.equals("HSP_ENOONLN")) {
                    RASMgr.Get().OutputMsg("ID_KAPL02024", "s",
                            path.getPathID(), "", "", "", "", once);
                    errCount++;
                    if (!once)
                    {
                        RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
                                path.getPathID(), "", "", "", "");
                        if (RASMgr.Get().isDialogCancel())
                            break;
                    }
                } else if (result.equals("HSP_ENOSPC")) {
                    RASMgr.Get().OutputMsg("ID_KAPL02032", "s",
                            LabelMgr.getString("ONLINE"), "", "", "",
                            "");
                    errCount++;
                    break;
                } else if (result.equals("HSP_ERCOVERR")) {
                    RASMgr.Get().OutputMsg("ID_KAPL02040", "s",
                            path.getPathID(), "", "", "", "", once);
                    errCount++;
                    if (!once)
                    {
                        RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
                                path.getPathID(), "", "", "", "");
                        if (RASMgr.Get().isDialogCancel())
                            break;
                    }
                } else if (result.equals("HSP_ERECOVEIO")
                        || result.equals("HSP_ERECOVNOM")
                        || result.equals("HSP_ERECOVRSV")
                        || result.equals("HSP_ERECOVDRV")
                        || result.equals("HSP_ERECOVLABEL"))
                    {

					// As in the node branch, the error is counted first and the helper only
					// decides whether to stop.
					errCount++;
					if (processForOnlineReserve(result, path, once)) {
                            break;
                        }
                } else {
                    RASMgr.Get().OutputMsg("ID_KAPL02029", "s",
                            LabelMgr.getString("ONLINE"), "s",
                            "JHSPOnlinePath", "", "");
                    errCount++;
                    break;
                }
            }
        }

		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Call PathObjMgr:loadPhyPathInfo()",
						"", "", "", "");
		// Path data is reloaded whatever the loop did, including after a break, so the redraw
		// shows the new states. A failure here is logged and the method carries on.
		try
		{
            PathObjMgr.get().loadPhyPathInfo();
		}
		catch (Exception e){
			RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("ONLINE"), "","","","");
            String str =  LabelMgr.getExceptionString(e);
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
		                  "HDLM MainView:onlineClicked() " + str, "","","","");
		}
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Return PathObjMgr:loadPhyPathInfo()",
						"", "", "", "");

		// With HSP_EPATHCONF the reload and redraw happen only in the summary branch below, after
		// message ID_KAPL02065.
		if (!DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF")) {
			TreeView.get().reload();
			updateView();
		}
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Call AutoRefleshThread.startThread()",
						"", "", "", "");
		// Auto refresh resumes before the summary messages, after the path data has been reloaded.
		AutoRefleshThread.startThread();
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:onlineClicked Return AutoRefleshThread.startThread()",
						"", "", "", "");
	     // Example: three paths that all return HSP_NORMAL_ENOONLN give iAEOnline 3, equal to
	     // lstPath.size() 3, so only ID_KAPL02055 is shown. With results HSP_NORMAL,
	     // HSP_NORMAL_ENOONLN and HSP_ENOONLN the counts are ok 1, iAEOnline 1 and err 1. Since 1
	     // is not 3 and once is false, the summary reports 1 and 1.
	     if (iAEOnline == lstPath.size()) 
	     {
	    	 RASMgr.Get().OutputMsg("ID_KAPL02055", "s",
                     LabelMgr.getString("ONLINE"), "", "", "", "");
	     }
	     else
	     {
            // For a single path the summary appears only when it succeeded, because a single-path
            // error was already reported by its own message.
            if (!once || errCount == 0) {
                RASMgr.Get().OutputMsg("ID_KAPL02021", "d",
                        Integer.toString(okCount), "d",
                        Integer.toString(errCount), "s",
                        LabelMgr.getString("ONLINE"));

                // The return code read here is the one left after loadPhyPathInfo, and it triggers
                // the reload that was held back above.
                if (DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF")) {
                    RASMgr.Get().OutputMsg("ID_KAPL02065", "s",
                            LabelMgr.getString("PATHINFO_GET_065"), "s",
                            LabelMgr.getString("PATHINFO_GET_065"),"","");
                    TreeView.get().reload();
                    updateView();
                }
            }
        }

    }
    
    //Method to avoid duplicate code
	private boolean processForOnlineReserve(String result, PhyPathInfo path,
			boolean boolOnePathSelected){

        // Reports one reserve-related result and returns true when the caller's loop should stop.
        // HSP_ERECOVNOM always returns true. For HSP_ERECOVEIO, HSP_ERECOVRSV, HSP_ERECOVLABEL and
        // HSP_ERECOVDRV the message carries the path ID and the DLMAccess sub code. With several
        // paths a continue prompt follows and a cancel returns true. With one path the method
        // returns false. Any other code returns false with no message.
        if (result.equals("HSP_ERECOVEIO")) {
            if (boolOnePathSelected)
				RASMgr.Get().OutputMsg("ID_KAPL02071", "d",
                        path.getPathID(), "s",
                        DLMAccess.Get().getSubCode(), "", "");
            else {
            RASMgr.Get().OutputMsg("ID_KAPL02071", "d",
                    path.getPathID(), "s",
                        DLMAccess.Get().getSubCode(), "", "",
                    false);
            RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
                    path.getPathID(), "", "", "", "");
            if (RASMgr.Get().isDialogCancel())
					return true;
            }

        } else if (result.equals("HSP_ERECOVNOM")) {
			// No prompt here: this code ends the batch even when several paths remain.
			RASMgr.Get()
					.OutputMsg("ID_KAPL02072", "d", path.getPathID(), "s",
                        DLMAccess.Get().getSubCode(), "", "");
			return true;
        } else if (result.equals("HSP_ERECOVRSV")) {
            if (boolOnePathSelected)
				RASMgr.Get().OutputMsg("ID_KAPL02073", "d",
                        path.getPathID(), "s",
                        DLMAccess.Get().getSubCode(), "", "");
            else {
            RASMgr.Get().OutputMsg("ID_KAPL02073", "d",
                    path.getPathID(), "s",
                        DLMAccess.Get().getSubCode(), "", "",
                    false);
            RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
                    path.getPathID(), "", "", "", "");
            if (RASMgr.Get().isDialogCancel())
					return true;
            }
        } else if (result.equals("HSP_ERECOVLABEL")) {
            if (boolOnePathSelected)
				RASMgr.Get().OutputMsg("ID_KAPL02074", "d",
                        path.getPathID(), "s",
                        DLMAccess.Get().getSubCode(), "", "");
            else {
            RASMgr.Get().OutputMsg("ID_KAPL02074", "d",
                    path.getPathID(), "s",
                        DLMAccess.Get().getSubCode(), "", "",
                    false);
            RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
                    path.getPathID(), "", "", "", "");
            if (RASMgr.Get().isDialogCancel())
					return true;
            }
		} else if (result.equals("HSP_ERECOVDRV")) {
            if (boolOnePathSelected)
				RASMgr.Get().OutputMsg("ID_KAPL02075", "d",
                        path.getPathID(), "s",
                        DLMAccess.Get().getSubCode(), "", "");
            else {
            RASMgr.Get().OutputMsg("ID_KAPL02075", "d",
                    path.getPathID(), "s",
                        DLMAccess.Get().getSubCode(), "", "",
                    false);
            RASMgr.Get().OutputMsg("ID_KAPL02022", "d",
                    path.getPathID(), "", "", "", "");
            if (RASMgr.Get().isDialogCancel())
					return true;
            }
        }

		return false;
    	}

    /** Offlineボタンクリック時の処理を行う。 */
    public void offlineClicked() {
		RASMgr
				.Get()
				.OutputMsg(
						"KAPL02200-I",
						"s",
						"HDLM MainView:offlineClicked Call AutoRefleshThread.stopThread()",
						"", "", "", "");
		// Auto refresh stays paused from here until after loadPhyPathInfo, and each early return
		// below restarts it.
		AutoRefleshThread.stopThread();
		RASMgr
				.Get()
				.OutputMsg(
						"KAPL02200-I",
						"s",
						"HDLM MainView:offlineClicked Return AutoRefleshThread.stopThread()",
						"", "", "", "");
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:offlineClicked Call PathObjMgr:getPhyPathInfo()", "", "",
						"", "");
		List ls = PathObjMgr.get().getPhyPathInfo();
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:offlineClicked ls = "+ls.size(), "", "", "", "");
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:offlineClicked Return PathObjMgr:getPhyPathInfo()", "", "",
						"", "");
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:offlineClicked Call PathObjMgr:getSelectedPath()", "", "",
						"", "");
		// Only checked paths are used; unlike onlineClicked there is no fallback to the paths of
		// the current tree node.
		List selList = PathObjMgr.get().getSelectedPath(ls);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:offlineClicked selList = "+selList.size(), "", "", "", "");
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:offlineClicked Return PathObjMgr:getSelectedPath()", "", "",
						"", "");
		int okCount = 0;
        int errCount = 0;
		int iAEOffline = 0;

        // With nothing checked, the method shows a message and returns before any confirmation.
        if (selList.isEmpty()) {
            RASMgr.Get().OutputMsg("ID_KAPL02041", "S",
                    LabelMgr.getString("OFFLINE"), "", "", "", "");
            AutoRefleshThread.startThread();
            return;
        }
        // Two confirmations in a row; cancelling either one restarts auto refresh and leaves every
        // path untouched.
        RASMgr.Get().OutputMsg("ID_KAPL02019", "", "", "", "", "", "");
        if (RASMgr.Get().isDialogCancel()) {
            AutoRefleshThread.startThread();
            return;
        }
        RASMgr.Get().OutputMsg("ID_KAPL02020", "", "", "", "", "", "");
        if (RASMgr.Get().isDialogCancel()) {
            AutoRefleshThread.startThread();
            return;
        }

        RASMgr.Get().OutputMsg("ID_KAPL02012", "s",
                LabelMgr.getString("OFFLINE"), "", "", "", "");
		// iOffRsv counts HSP_OFFRSV and HSP_OFFRJC results. These are neither successes nor
		// errors, and any of them switches the final summary to ID_KAPL02054.
		int iOffRsv = 0;
        Iterator i = selList.iterator();
		// As in onlineClicked, once marks a one-path run. It skips the continue prompts and, on an
		// error, the ID_KAPL02021 summary.
		boolean once = false;
		if (selList.size() == 1)
			once = true;

        while (i.hasNext()) {
            PhyPathInfo path = (PhyPathInfo) i.next();
            String result = "";

			RASMgr
					.Get()
					.OutputMsg("KAPL02200-I",
							"s",
							"HDLM MainView:offlineClicked() Call OperationMgr:exeOfflineOM("+path.getPathID()+")",
							"", "", "", "");
			try
			{
				// A thrown exception counts as one error and stops the loop; the path data is
				// still reloaded below.
				result = OperationMgr.get().exeOfflineOM(path.getPathID());
			}
			catch (Exception e){
				RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("OFFLINE"), "","","","");
	            String str =  LabelMgr.getExceptionString(e);
				RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
			                  "HDLM MainView:offlineClicked() " + str, "","","","");
                errCount++;
				break;
			}

			RASMgr
					.Get()
					.OutputMsg("KAPL02200-I",
							"s",
							"HDLM MainView:offlineClicked() Return OperationMgr:exeOfflineOM("+path.getPathID()+")",
							"", "", "", "");

			// HSP_HOST_ERROR, HSP_ENOSPC and unlisted codes stop the loop after one error.
			// HSP_ENOPSID, HSP_ENOPATH and HSP_ENOOFLN count an error and, with several paths,
			// prompt to continue.
			if (result.equals("HSP_NORMAL"))
                okCount++;
            else if (result.equals("HSP_NORMAL_ENOOFLN"))
                iAEOffline++;
            else if (result.equals("HSP_ENOPSID") || result.equals("HSP_ENOPATH")) {
				RASMgr.Get().OutputMsg("ID_KAPL02043", "d",
                        path.getPathID(), "s", LabelMgr
						.getString("OFFLINE"), "", "",
                        once);
                errCount++;
                if (!once)
                {
                    RASMgr.Get().OutputMsg("ID_KAPL02023", "d",
                            path.getPathID(), "", "", "", "");
                    if (RASMgr.Get().isDialogCancel())
                        break;
                }

            }
            else if (result.equals("HSP_HOST_ERROR")) {

                RASMgr.Get().OutputMsg("ID_KAPL02039", "", "", "", "", "", "");
                errCount++;
                break;
            }
						else if (result.equals("HSP_ENOOFLN")) {
							// For HSP_ENOOFLN the path is queried again with GetPathInfo(id, 0),
							// and the return code it leaves in DLMAccess picks the message.
							// HSP_NORMAL gives ID_KAPL02027 and anything else gives the generic
							// failure message. Either way one error is counted, and with several
							// paths the continue prompt follows.
							RASMgr
									.Get()
									.OutputMsg("KAPL02200-I",
											"s",
											"HDLM MainView:offlineClicked Call DLMAccess:GetPathInfo("+path.getPathID()+","+"0"+")",
											"", "", "", "");
							try
							{
								DLMAccess.Get().GetPathInfo(path.getPathID(),
										0);
							}
							catch (Exception e){
								// A failed query is logged only; the return code check below then
								// reads whatever code DLMAccess holds.
								RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("OFFLINE"), "","","","");
					            String str =  LabelMgr.getExceptionString(e);
								RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
							                  "HDLM MainView:offlineClicked() " + str, "","","","");
							}
							RASMgr
									.Get()
									.OutputMsg("KAPL02200-I",
											"s",
											"HDLM MainView:offlineClicked Return DLMAccess:GetPathInfo("+path.getPathID()+","+"0"+")",
											"", "", "", "");

							if (DLMAccess.Get().getRTNcode().equals(
									"HSP_NORMAL")) {
								RASMgr.Get().OutputMsg("ID_KAPL02027", "d",
										path.getPathID(), "", "", "", "",
										once);
								errCount++;
								if (!once)
								{
									RASMgr.Get()
											.OutputMsg(
													"ID_KAPL02023",
													"d",
													path.getPathID(),
													"",
													"",
													"",
													"");
									if (RASMgr.Get().isDialogCancel()) {
										break;
									}
								}
							} else {
								RASMgr.Get().OutputMsg("ID_KAPL02029", "s",
										LabelMgr.getString("OFFLINE"), "s",
										"JHSPOfflinePath", "", "", once);
								errCount++;
								if (!once)
								{
									RASMgr.Get()
											.OutputMsg(
													"ID_KAPL02023",
													"d",
													path.getPathID(),
													"",
													"",
													"",
													"");
									if (RASMgr.Get().isDialogCancel()) {
										break;
									}
								}
							}
						}
            else if (result.equals("HSP_ENOSPC")) {
                RASMgr.Get().OutputMsg("ID_KAPL02032", "s",
                        LabelMgr.getString("OFFLINE"), "", "", "", "");
                errCount++;
                break;
            } else if (result.equals("HSP_OFFRSV")){
				// Reserve results go on to the next path with no message of their own; they are
				// reported only in the summary.
				iOffRsv++;
			}else if (result.equals("HSP_OFFRJC")){
				iOffRsv++;
			}else {
				RASMgr.Get().OutputMsg("ID_KAPL02029", "s", LabelMgr
					                        .getString("OFFLINE"), "s", "JHSPOfflinePath",
					                        "", "");
                errCount++;
                break;
            }
        }

		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:offlineClicked Call PathObjMgr:loadPhyPathInfo()", "", "",
						"", "");
		try
		{
        	// Reloaded whatever the loop did, so the redraw and the later checks see the new path
        	// states.
        	PathObjMgr.get().loadPhyPathInfo();
		}
		catch (Exception e){
			RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("OFFLINE"), "","","","");
            String str =  LabelMgr.getExceptionString(e);
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
		                  "HDLM MainView:offlineClicked() " + str, "","","","");
		}
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:offlineClicked Return PathObjMgr:loadPhyPathInfo()", "", "",
						"", "");
		// With HSP_EPATHCONF the redraw waits for the summary branch below, as in onlineClicked.
		if (!DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF")) {
			TreeView.get().reload();
			updateView();
		}
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:offlineClicked Call AutoRefleshThread.startThread()", "", "",
						"", "");
		AutoRefleshThread.startThread();
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:offlineClicked Return AutoRefleshThread.startThread()", "",
						"", "", "");

		// Example: four paths returning HSP_NORMAL, HSP_OFFRSV, HSP_OFFRSV and HSP_ENOPSID give ok
		// 1, iOffRsv 2 and err 1. iAEOffline 0 is not 4, so ID_KAPL02054 reports 1, 2 and 1. The
		// HSP_EPATHCONF follow-up belongs only to the other summary branch.
		if (iAEOffline == selList.size())
		{
			RASMgr.Get().OutputMsg("ID_KAPL02055", "s",
				LabelMgr.getString("OFFLINE"), "", "", "", "");
			
		}
		else
		{
        if (iOffRsv != 0)
            RASMgr.Get().OutputMsg("ID_KAPL02054", "d",
                    Integer.toString(okCount), "d",
                    Integer.toString(iOffRsv), "d",
                            Integer.toString(errCount));
		
        else if (!once || errCount == 0) {
            // Reached only with no reserve results. For a single path it needs errCount 0, since
            // its error was already shown.
            RASMgr.Get().OutputMsg("ID_KAPL02021", "d",
                    Integer.toString(okCount), "d",
                            Integer.toString(errCount), "s",
                            LabelMgr.getString("OFFLINE"));

            if (DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF")) {
                RASMgr.Get().OutputMsg("ID_KAPL02065", "s",
                        LabelMgr.getString("PATHINFO_GET_065"), "s",
                        LabelMgr.getString("PATHINFO_GET_065"), "", "");
                TreeView.get().reload();
                updateView();
                }
            }
        }
    }

    /**
     * Clearボタンクリック時の処理を行う。
     */
    public void clearClicked() {
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:clearClicked Call AutoRefleshThread.stopThread()", "", "",
						"", "");
		AutoRefleshThread.stopThread();
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:clearClicked Return AutoRefleshThread.stopThread()", "", "",
						"", "");
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:clearClicked Call PathObjMgr:getPhyPathInfo()", "", "",
						"", "");
		// Clear works on every path from getPhyPathInfo, not on checked ones; an empty list only
		// shows a message and resumes auto refresh.
		List selList = PathObjMgr.get().getPhyPathInfo();
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:clearClicked selList = "+selList.size(), "", "", "", "");
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:clearClicked Return PathObjMgr:getPhyPathInfo()", "", "",
						"", "");
        if (selList.isEmpty()) {
            RASMgr.Get().OutputMsg("ID_KAPL02026", "S",
                    LabelMgr.getString("DATA_CLEAR"), "", "", "", "");
            AutoRefleshThread.startThread();
            return;
        }

        // A cancel here restarts auto refresh and returns before exeClearIOOM runs.
        RASMgr.Get().OutputMsg("ID_KAPL02011", "s",
                LabelMgr.getString("DATA_CLEAR"), "", "", "", "");
        if (RASMgr.Get().isDialogCancel()) {
            AutoRefleshThread.startThread();
            return;
        }

        RASMgr.Get().OutputMsg("ID_KAPL02012", "s",
                LabelMgr.getString("DATA_CLEAR"), "", "", "", "");
        
        RASMgr
		.Get()
		.OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:clearClicked Call OperationMgr:exeClearIOOM()", "", "",
				"", "");
		
        String RTNcode = "";
        try
		{
            // RTNcode is the result of exeClearIOOM itself, while the HSP_EPATHCONF checks below
            // read the code DLMAccess holds after the call.
            RTNcode = OperationMgr.get().exeClearIOOM();
		}
		catch (Exception e){
			RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("DATA_CLEAR"), "","","","");
            String str =  LabelMgr.getExceptionString(e);
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
		                  "HDLM MainView:clearClicked() " + str, "","","","");
			AutoRefleshThread.startThread();
			return;
		}
        RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:clearClicked Return OperationMgr:exeClearIOOM()", "", "",
						"", "");

		// As in the other handlers, HSP_EPATHCONF holds the redraw back until after ID_KAPL02065.
		if (!DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF")) {
			TreeView.get().reload();
			updateView();
		}
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:clearClicked Call AutoRefleshThread.startThread()", "", "",
						"", "");
		AutoRefleshThread.startThread();
		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:clearClicked Return AutoRefleshThread.startThread()", "",
						"", "", "");

		// The completion message and the HSP_EPATHCONF follow-up appear only when the clear
		// returned HSP_NORMAL.
		if (RTNcode.equals("HSP_NORMAL")) {
			RASMgr.Get().OutputMsg("ID_KAPL02013", "s",
					LabelMgr.getString("DATA_CLEAR"), "", "", "", "", false);

            if (DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF")) {
                RASMgr.Get().OutputMsg("ID_KAPL02065", "s",
                        LabelMgr.getString("PATHINFO_GET_065"), "s",
                        LabelMgr.getString("PATHINFO_GET_065"), "", "");
                TreeView.get().reload();
                updateView();
            }
        }
    }

    /**
     * CSVボタンクリック時の処理を行う。
     */
    public void csvClicked() {

		RASMgr
				.Get()
				.OutputMsg("KAPL02200-I", "s",
						"HDLM MainView:csvClicked Call TreeView:getCurrentNode()", "", "", "",
						"");
        // CSV output stays on the current tree node and ignores checked paths; auto refresh is
        // neither paused nor restarted in this method.
        DLMNode dlmnode = TreeView.get().getCurrentNode();
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:csvClicked dlmnode = "+dlmnode, "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Return TreeView:getCurrentNode()", "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Call TreeView:getAvailablePathInfo("+dlmnode+")", "", "", "", "");
		// This list only decides whether there is anything to output; the list passed to exeGenCSV
		// is built again inside the try.
		List ls = PathObjMgr.get().getAvailablePathInfo(dlmnode);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:csvClicked ls = "+ls.size(), "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Return TreeView:getAvailablePathInfo("+dlmnode+")", "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Call TreeView:getVisiblePath(ls = "+ls.size()+")", "", "", "", "");
		List selList = PathObjMgr.get().getVisiblePath(ls);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked selList = "+selList.size(), "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Return PathObjMgr:getVisiblePath(ls = "+ls.size()+")", "", "", "", "");

        // An empty visible list shows a message and returns before the start message and the
        // output call.
        if (selList.isEmpty()) {
            RASMgr.Get().OutputMsg("ID_KAPL02026", "S",
                    LabelMgr.getString("CSV_OUTPUT"), "", "", "", "");
            return;
        }
        RASMgr.Get().OutputMsg("ID_KAPL02011", "s",
                LabelMgr.getString("CSV_OUTPUT"), "", "", "", "", false);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:csvClicked Call OperationMgr:exeGenCSV()", "", "", "", "");

		String RTNcode = "";
		// Any exception while rebuilding the list or writing the CSV is logged and the method
		// returns.
		try
		{
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:csvClicked Call TreeView:getCurrentNode()", "", "", "", "");
            DLMNode dlmnode2 = TreeView.get().getCurrentNode();
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:csvClicked Return TreeView:getCurrentNode()", "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Call PathObjMgr:getCurrentNode("+dlmnode2+")", "", "", "", "");
            List als2 = PathObjMgr.get().getAvailablePathInfo(dlmnode2);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Return PathObjMgr:getCurrentNode("+dlmnode2+")", "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Call PathObjMgr:getVisiblePath(als2 = "+als2.size()+")", "", "", "", "");
            List ls2 = PathObjMgr.get().getVisiblePath(als2);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Return PathObjMgr:getVisiblePath(als2 = "+als2.size()+")", "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Call OperationMgr:getVisiblePath(ls2 = "+ls2.size()+")", "", "", "", "");

            // The visible paths of the current node are what exeGenCSV writes; its return code is
            // kept in RTNcode.
            RTNcode = OperationMgr.get().exeGenCSV(ls2);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:csvClicked Return OperationMgr:getVisiblePath(ls2 = "+ls2.size()+")", "", "", "", "");

		}
		catch (Exception e){
			RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("CSV_OUTPUT"), "","","","");
            String str =  LabelMgr.getExceptionString(e);
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s",
		                  "HDLM MainView:csvClicked() " + str, "","","","");
			return;
		}
    }

    /**
     * 表示を更新する。
     * 	選択されているノードが変更された場合等は、
     * 	このメソッドで表示を更新する。
     */
    public void updateView() {
        // The node always comes from TreeView's current selection, not from the currentNode field.
        DLMNode node = TreeView.get().getCurrentNode();

		// For a node the structure view does not show, the notice card gets the current storage
		// text and the breadcrumbs, and the control states are left as they were.
		if (!isShowEnabledView()) {
			pathStructureNotSupport.setText(TreeView.get().getCurrentStorage());
			TabPanel.get().setBreadCrumbs(node);
			card.show(tabDisplayPanel, pathStructureNotSupport.getTabName2());
			return;
		}

		// Control states are refreshed from the current node and paths before the view redraws
		// with that node.
		checkMsk(node);
		controlBoxChangeEnabled();
		getActiveControlBox().resetPathStatus();

		TabPanel.get().setBreadCrumbs(node);
		// Only the path-structure view brings its card to the front here and fills the lower
		// section of the tab panel; the path-list card is shown by the constructor or selectTab.
		if (activeView == pathStructure) {
			card.show(tabDisplayPanel, activeView.getTabName());
			TabPanel.get().fillInLowerSection();

		}

		if (node == null)
			activeView.updateView(node);
		else if (node.isTypeRAID500())
			activeView.updateView(node);
		else {
				activeView.updateView(node);
		}
    }

	/**
	 * Same steps as updateView() except that sp is passed on to activeView.updateView(node, sp),
	 * and the notice branch does not set breadcrumbs.
	 */
	public void updateView(SubSystemPanel sp) {
        DLMNode node = TreeView.get().getCurrentNode();
		if (!isShowEnabledView()) {
			pathStructureNotSupport.setText(TreeView.get().getCurrentStorage());
			card.show(tabDisplayPanel, pathStructureNotSupport.getTabName2());
			return;
		}

		checkMsk(node);
		controlBoxChangeEnabled();
		getActiveControlBox().resetPathStatus();

		TabPanel.get().setBreadCrumbs(node);
		activeView.updateView(node, sp);

	}

	public void setSubSystemPanel(SubSystemPanel sp) {
		this.subSystemPanel = sp;
	}

	public SubSystemPanel getSubSystemPanel() {
		return subSystemPanel;
	}

	/**
	 * @param currWidth
	 *            Sets the expCurrWidth.
	 */
	public void setCurrentWidth(double currWidth) {
		this.expCurrWidth = currWidth;
	}

	/**
	 * @return Returns the expCurrWidth.
	 */
	public double getCurrentWidth() {
		return expCurrWidth;
	}

	/**
	 * Sets the shared maskNonOwner status for node. A DLMLunNode is replaced by its parent first.
	 * On the node whose text equals the host name, the status is true if any path isTypeDF() or if
	 * there are no paths at all. On any other node it is the node's own isTypeDF(). Example: a
	 * host node whose paths include none of DF type gives false.
	 */
	private void checkMsk(DLMNode node) {
		if (node == null)
			return;

		if (node instanceof DLMLunNode)
			node = (DLMNode) node.getParent();

		boolean nodeIsDF = node.isTypeDF();
		boolean nonOwnerEnabled = false;
		if (node.toString().equals(DLMAccess.Get().getHostName())) {
			List list = PathObjMgr.get().getPhyPathInfo();
			if (!list.isEmpty()) {
				for (int i = 0; i < list.size(); i++) {
					PhyPathInfo path = (PhyPathInfo) list.get(i);
					if (path.isTypeDF()) {
						nonOwnerEnabled = true;
						break;
					}
				}
			} else
				nonOwnerEnabled = true;
		} else
			nonOwnerEnabled = nodeIsDF;

		ControlBox.maskNonOwner.setStatus(nonOwnerEnabled);
	}

	/**
	 * Pushes each is...Enabled result into the active view's control box. Each check reads
	 * PathObjMgr and TreeView afresh, so call it again after any change to paths, selection or
	 * checks.
	 */
	public void controlBoxChangeEnabled() {
		ControlBox cb = getActiveControlBox();

		cb.changeOnlineButtonEnabled(isOnlineEnabled());
		cb.changeOfflineButtonEnabled(isOfflineEnabled());
		cb.changeClearButtonEnabled(isClearEnabled());
		cb.changeCSVButtonEnabled(isCSVEnabled());
		cb.changeCheckBoxEnabled(isCheckEnabled());
		ControlBox.maskNonOwner.setStatus(isNonOwerEnabled());
	}

	/**
	 * Online is enabled when the current node has visible paths and either some path anywhere is
	 * checked or some visible path is not ONLINE. Example: two visible paths, both ONLINE and none
	 * checked, give false; checking either one gives true.
	 */
	public boolean isOnlineEnabled() {
		if (PathObjMgr.get().getTotalPathNum() == 0)
			return false;
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOnlineEnabled Call TreeView:getCurrentNode()", "", "",
				"", "");
        DLMNode dlmnode = TreeView.get().getCurrentNode();
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:isOnlineEnabled dlmnode = "+dlmnode, "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOnlineEnabled Return TreeView:getCurrentNode()", "", "", "", "");

		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOnlineEnabled Call TreeView:getAvailablePathInfo("+dlmnode+")", "", "", "", "");
		List ls = PathObjMgr.get().getAvailablePathInfo(dlmnode);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:isOnlineEnabled ls = "+ls.size(), "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOnlineEnabled Return TreeView:getAvailablePathInfo("+dlmnode+")", "", "", "", "");

		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOnlineEnabled Call TreeView:getVisiblePath(ls = "+ls.size()+")", "", "", "", "");
		List visbleList = PathObjMgr.get().getVisiblePath(ls);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOnlineEnabled visbleList = "+visbleList.size(), "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOnlineEnabled Return PathObjMgr:getVisiblePath(ls = "+ls.size()+")", "", "", "", "");
		
		if (visbleList.isEmpty())
			return false;
		
			// Checked paths are looked up across all paths, not only those under the current node.
			List selList = PathObjMgr.get().getSelectedPath(PathObjMgr.get().getPhyPathInfo());
			if (!selList.isEmpty())
				return true;
			
		Iterator i = visbleList.iterator();
		boolean onlineFlag = false;
		// Check whether any visible path is not online.
		while (i.hasNext()) {
			PhyPathInfo path = (PhyPathInfo) i.next();
			String status = path.getStatus();
			if (!status.equals(PhyPathInfo.ONLINE))
				onlineFlag = true;
		}
		if (onlineFlag == false)
			return false;

        return true;
    }

    /**
     * Offline needs visible paths under the current node and at least one checked path among all
     * paths; path status plays no part.
     */
    public boolean isOfflineEnabled() {
        if (PathObjMgr.get().getTotalPathNum() == 0)
            return false;
        RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOfflineEnabled Call TreeView:getCurrentNode()", "", "",
				"", "");
		DLMNode dlmnode = TreeView.get().getCurrentNode();
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:isOfflineEnabled dlmnode = "+dlmnode, "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOfflineEnabled Return TreeView:getCurrentNode()", "", "", "", "");

		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOfflineEnabled Call TreeView:getAvailablePathInfo("+dlmnode+")", "", "", "", "");
		List ls = PathObjMgr.get().getAvailablePathInfo(dlmnode);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:isOfflineEnabled ls = "+ls.size(), "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOfflineEnabled Return TreeView:getAvailablePathInfo("+dlmnode+")", "", "", "", "");

		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOfflineEnabled Call TreeView:getVisiblePath(ls = "+ls.size()+")", "", "", "", "");
		List visbleList = PathObjMgr.get().getVisiblePath(ls);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOfflineEnabled visbleList = "+visbleList.size(), "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isOfflineEnabled Return PathObjMgr:getVisiblePath(ls = "+ls.size()+")", "", "", "", "");
		
		if (visbleList.isEmpty())
			return false;
		
			List selList = PathObjMgr.get().getSelectedPath(PathObjMgr.get().getPhyPathInfo());
			if (!selList.isEmpty())
				return true;
		//Default disabled
		return false;
    }

    /**
     * Clear depends only on whether any path exists, matching clearClicked, which acts on every
     * path.
     */
    public boolean isClearEnabled() {
        if (PathObjMgr.get().getTotalPathNum() == 0)
            return false;
        return true;
    }

    /**
     * CSV output needs at least one visible path under the current node, the same test csvClicked
     * makes before writing.
     */
    public boolean isCSVEnabled() {
        if (PathObjMgr.get().getTotalPathNum() == 0)
            return false;
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isCSVEnabled Call TreeView:getCurrentNode()", "", "",
				"", "");
		DLMNode dlmnode = TreeView.get().getCurrentNode();
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:isCSVEnabled dlmnode = "+dlmnode, "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isCSVEnabled Return TreeView:getCurrentNode()", "", "", "", "");

		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isCSVEnabled Call TreeView:getAvailablePathInfo("+dlmnode+")", "", "", "", "");
		List ls = PathObjMgr.get().getAvailablePathInfo(dlmnode);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM MainView:isCSVEnabled ls = "+ls.size(), "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isCSVEnabled Return TreeView:getAvailablePathInfo("+dlmnode+")", "", "", "", "");

		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isCSVEnabled Call TreeView:getVisiblePath(ls = "+ls.size()+")", "", "", "", "");
		List visbleList = PathObjMgr.get().getVisiblePath(ls);
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isCSVEnabled visbleList = "+visbleList.size(), "", "", "", "");
		RASMgr.Get().OutputMsg("KAPL02200-I", "s",
				"HDLM MainView:isCSVEnabled Return PathObjMgr:getVisiblePath(ls = "+ls.size()+")", "", "", "", "");
		
		if (visbleList.isEmpty())
			return false;

        return true;
    }

    /**
     * The check boxes depend only on whether any path exists.
     */
    public boolean isCheckEnabled() {
        if (PathObjMgr.get().getTotalPathNum() == 0)
            return false;
        return true;
    }

    /**
     * Uses the same rule as checkMsk but returns the value: false with no paths or no node. A leaf
     * node is replaced by its parent, where checkMsk does this only for DLMLunNode. A host-name
     * node gives true if any path isTypeDF() or the list is empty, and any other node gives its
     * own isTypeDF().
     */
    public boolean isNonOwerEnabled() {
        if (PathObjMgr.get().getTotalPathNum() == 0)
            return false;

        DLMNode node = TreeView.get().getCurrentNode();

        if (node == null)
            return false;

        if (node.isLeaf())
            node = (DLMNode) node.getParent();

        boolean nodeIsDF = node.isTypeDF();
        boolean nonOwnerEnabled = false;

        if (node.toString().equals(DLMAccess.Get().getHostName())) {
            List list = PathObjMgr.get().getPhyPathInfo();
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    PhyPathInfo path = (PhyPathInfo) list.get(i);
                    if (path.isTypeDF()) {
                        nonOwnerEnabled = true;
                        break;
                    }
                }
            } else
                nonOwnerEnabled = true;
        } else
            nonOwnerEnabled = nodeIsDF;

        return nonOwnerEnabled;
    }

	/*
	 * If a RAID600 or DF800 subsystem is selected in the path structure view,
	 * its subsystem and LUN information is not shown.
	 */
	public boolean isShowEnabledView() {
		// Only the path-structure view is affected; the path list always shows. A null node counts
		// as showable.
		if (activeView == pathStructure) {
			DLMNode node = TreeView.get().getCurrentNode();
			if (node != null && node.isTypeRAID600())
				return false;
			if (node != null && node.isTypeDF800())
				return false;
		}
		return true;
    }

    /**
     * 選択されたタブを表示する。
     * @param view	選択されたビュー。
     */
    public void selectTab(TabSelected view) {
        // The card is switched and activeView changed before the redraw, so updateView acts on the
        // newly chosen view. T and configT must already be assigned, since both are used below.
        card.show(tabDisplayPanel, view.getTabName());
        activeView = view;
        // ツリービューに選択されたタブを知らせる。
        TreeView.get().notifyTabChange();

        updateView(PathStructure.subSystemPanels[PathStructure.shownIndex]);
        buttonpanel.repaint();
        
       // The tab name decides the timer: "PathStructure" runs configT and any other name runs T.
       if(view.getTabName().equals("PathStructure")){
               configuration = false;
            T.stop();
            configT.start();
        }
        else{
               pathlist = false;
            configT.stop();
            T.start();
        }
        
    }public void setResize(int size, int mode){
          // Forwards size and mode unchanged to the logo panel.
          logoPanel.setResize(size, mode);
    }

	public PathList getPathList() {
			return pathList;
	}

	    /**
	     * Holds the instance made by get(); it stays null until the first call.
	     */
	    private static MainView singleInstance = null;
}
