/*
 * Draws each visible physical path as a shape supplied by the PathStructureModel, finds the paths
 * under the mouse for tooltips and clicks, and makes paths in the ONLINE_E_IEP or OFFLINE_E_IEP
 * states blink. updatePathInfo and updateVisibleState rebuild visiblePathList from the tree's
 * current node, pass it to the model and repaint. paint then collects the blinking paths, starts
 * or stops MainView's configT timer, and draws the paths in sorted order. The timer listener flips
 * MainView.configuration, and paint hides blinking paths while that flag is true. The fields
 * blinkingaction, notooltip and tooltipcounts are shared by paint and getToolTipText and decide
 * whether a repaint redraws or is skipped. setModel must run before any update or paint, because
 * both use the model with no null check.
 */
package quameza;

import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

/**
 * This class implement GUI of a Window in the Path Structure Tab.
 */
public class LineView extends JPanel implements Clickable{
    private List currentPathList = new ArrayList();
    /**
     * Paths shown for the tree's current node; replaced whole by updateVisibleState and iterated
     * by paint.
     */
    private List visiblePathList = new ArrayList();
    private List lines = new ArrayList();
    private PathStructureModel model;
    /**
     * Paths under the last pointer position as returned by model.getPath, or null when there are
     * none; clicked toggles the selection of exactly these.
     */
    private PhyPathInfo[] pointingPath = null;
    /**
     * paint redraws whenever this or blinkingaction is true; it is set back to true once the
     * tooltip countdown in paint reaches zero.
     */
    public boolean notooltip = true;
    /**
     * Forces a full redraw on the next paint; set by timer ticks, clicks and updates, and cleared
     * by paint while the timer is running.
     */
    boolean blinkingaction= true;
    /**
     * Visible paths in an IEP status, rebuilt on every redraw; its size sets the tooltip
     * countdown.
     */
    private ArrayList blinkPathInfo = null;
    private Graphics2D g2 = null;
    private static boolean done = false;
    /**
     * Number of upcoming paints to skip, set by getToolTipText and counted down in paint's else
     * branch.
     */
    public int tooltipcounts = 0;

    public LineView() {
        // The empty tooltip text registers the component with Swing's tooltip manager, so the
        // overridden getToolTipText is asked for text as the mouse moves.
        this.addMouseListener(ClickListener.get());
        this.addMouseMotionListener(new PointingPathListener(this));
		this.setToolTipText("");
        blinkPathInfo = new ArrayList();
    }

    void setModel(PathStructureModel m) {
        model = m;
    }

    // Toggles the blink phase and restarts the timer with the delay of the next phase.
    ActionListener taskPerformer = new ActionListener() {
        // The delay is chosen from the phase being left: with configuration true the timer
        // restarts with 3000 and the flag becomes false, so blinking paths stay visible for that
        // long; with it false the delay is 200 and the flag becomes true, so they are hidden only
        // briefly.
        public void actionPerformed(ActionEvent evt) {
            blinkingaction=true;
            if(MainView.get().configuration){
                MainView.get().configT.stop();
                MainView.get().configT.setInitialDelay(3000);
                MainView.get().configT.start();
            }else{
                MainView.get().configT.stop();
                MainView.get().configT.setInitialDelay(200);
                MainView.get().configT.start();
            }

            if(MainView.get().configuration){
                MainView.get().configuration = false ;
            }else{
                MainView.get().configuration = true;
            }
           LineView.this.repaint();
    }
    };

    public void paint(Graphics g) {

        // Cleared before the branch, so the list holds only paths found in this paint, and is
        // empty after a skipped one.
        blinkPathInfo.clear();

        // With both flags false nothing is drawn, which keeps the previous drawing while a tooltip
        // is shown; the else branch counts those skipped paints down.
        if(notooltip == true || blinkingaction == true){

            g.setColor(Color.white);
            g.fillRect(0, 0, getWidth(), getHeight());

              g2 = (Graphics2D) g;
              g2.setRenderingHint(
                  RenderingHints.KEY_ANTIALIASING,
                  RenderingHints.VALUE_ANTIALIAS_ON);
              Iterator i = visiblePathList.iterator();
              int size = visiblePathList.size();
              // Copied into an array because sortPointingPath reorders an array in place.
              PhyPathInfo [] pathinfo = new PhyPathInfo[size];
              int count=0;
              while (i.hasNext()) {
                  PhyPathInfo path = (PhyPathInfo) i.next();
                  pathinfo[count] = path;
                  if (path.getStatus().equals(PhyPathInfo.ONLINE_E_IEP) || path.getStatus().equals(PhyPathInfo.OFFLINE_E_IEP)) {
                                blinkPathInfo.add(path);
                            }
                  count++;
              }

              // The timer runs only while at least one visible path is in an IEP status.
              if (blinkPathInfo.isEmpty()) {
                  MainView.get().configT.stop();
                }else{
                  MainView.get().configT.start();
              }

              // Entries placed later by the sort are drawn later and so appear above earlier ones.
              pathinfo = sortPointingPath(pathinfo);

              for (int x = 0 ; x < pathinfo.length ; x++ ) {

                g2.setColor(model.getColor(pathinfo[x]));
                g2.setStroke(model.getStroke(pathinfo[x]));
                Shape shape = model.getLine(pathinfo[x]);
                boolean overlapped = false;
                // A path is skipped when any later path in drawing order shares its HBA port and
                // either has the same CHA, or, when the later path is RAID500 type, the same
                // model.allPorts result for its CHA, since the later line would cover it.
                for (int y = x + 1 ; y < pathinfo.length ; y++  ) {
                  if(!pathinfo[y].isTypeRAID500()){
                    if( pathinfo[x].getCha().equals(pathinfo[y].getCha()) &&
                       pathinfo[x].getHBAPort().equals(pathinfo[y].getHBAPort()) ){
                      overlapped = true;
                    }
                  }else{
                    if( model.allPorts(pathinfo[x].getCha()) == model.allPorts(pathinfo[y].getCha()) &&
                    pathinfo[x].getHBAPort().equals(pathinfo[y].getHBAPort()) ){
                      overlapped = true;
                    }
                  }
                }
                // Drawn only with a shape, no later overlap, not a blinking path during the hidden
                // phase, and an HBA port number of at most 15; for example port "16" is never
                // drawn, and a non-numeric port makes parseInt throw NumberFormatException.
                if(shape != null && overlapped != true && (!MainView.get().configuration || !blinkPathInfo.contains(pathinfo[x])) &&
                  Integer.parseInt(pathinfo[x].getHBAPort()) <= 15){
                      g2.draw(shape);
                }
                // Clears blinkingaction after the first drawn path while the timer runs, so later
                // paints are skipped unless notooltip or a new event sets a flag again.
                if(blinkingaction == true
                   && MainView.get().configT.isRunning() == true){
                  blinkingaction=!blinkingaction;
                  }
              }
            }else{
              // Skipped paint: counts down; with a count of 2, two skipped paints bring it to zero
              // and re-enable drawing.
              tooltipcounts--;
              if(tooltipcounts == 0){
                notooltip = true;
              }
            }
    }

    public void pointed(MouseEvent e) {
        // Stored before the model check so getToolTipText can look up the same position later.
        x1 = e.getX();
        y1 = e.getY();
        if (model == null){
            return;
        }
		pointingPath = model.getPath(x1,y1);
    }

    private int x1 = 0 ;
    private int y1 = 0 ;

    /**
     * Returns the tooltip of the last path after sorting, which is the one drawn on top. It also
     * sets tooltipcounts from the number of blinking paths (2 when there are more than 3), so that
     * many repaints are skipped.
     */
    public String getToolTipText() {
        if (model == null) {
            return null;
        }
        // Looks up the paths again from the stored position instead of reusing pointingPath, so
        // the tooltip matches the current pointer.
        pointingPath = model.getPath(x1,y1);
        if (pointingPath == null ) {
			return null;
        }
        pointingPath = sortPointingPath(pointingPath);

        String text = null;
        for (int i = 0 ; i < pointingPath.length ; i++  ) {
		  // Any null entry means no tooltip at all, even if earlier entries had text.
		  if (pointingPath[i] == null ) {
			return null;
			}

          text = model.getToolTip(pointingPath[i]);
        }
        if(blinkPathInfo.size() > 3){
          tooltipcounts = 2;
            }else{
                tooltipcounts = blinkPathInfo.size();
              }
        return text;
    }

    /**
     * Uses the paths found by the last pointer lookup; with none under the pointer the click does
     * nothing.
     */
    public void clicked(MouseEvent e) {
		if (pointingPath == null) {
					return;
        }
        List pathList = new ArrayList();
        for (int i = 0 ; i < pointingPath.length ; i++  ) {
                pathList.add(pointingPath[i]);
        }
        selectedPort(pathList);

        // Lets MainView update the control buttons for the new selection before the repaint.
        MainView.get().controlBoxChangeEnabled();
        blinkingaction= true;
        repaint();
    }

    void selectedPort(List pathList) {
        // Toggle rule: if every path is selected all become unselected, otherwise all become
        // selected; for example one selected and one unselected path both end up selected.
        boolean newSelectState = !isAllSelected(pathList);
        Iterator i = pathList.iterator();
        while (i.hasNext()) {
            ((PhyPathInfo) i.next()).setSelect(newSelectState);
        }
        blinkingaction= true;
        repaint();
    }

    /**
     * Returns true for an empty list, so selectedPort then sets nothing.
     */
    private boolean isAllSelected(List list) {
        Iterator i = list.iterator();
        while (i.hasNext()) {
            PhyPathInfo path = (PhyPathInfo) i.next();
            if (!path.isSelected()) {
                return false;
            }
        }
        return true;
    }

	public void updatePathInfo(List newCurrentPath) {
		currentPathList = newCurrentPath;
		// A fresh list, so the blinking paths of the previous path set are dropped before the
		// redraw.
		blinkPathInfo = new ArrayList();
		updateVisibleState();
	}

    public void updateVisibleState() {
        // With no current tree node the view shows no paths.
        DLMNode dlmnode = TreeView.get().getCurrentNode();
        if(dlmnode != null ){
          List ls = PathObjMgr.get().getAvailablePathInfo(dlmnode);
          visiblePathList = PathObjMgr.get().getVisiblePath(ls);

        }else{
          visiblePathList = new ArrayList();

        }
        // The model gets the same list so its shapes, colors and hit testing match what paint
        // iterates.
        model.updateVisibleState(visiblePathList);
		blinkingaction= true;
        repaint();
    }

    /**
     * Reorders the given array in place and returns it; each pass compares every pair of positions
     * and swaps them.
     */
    private PhyPathInfo[] sortPointingPath(PhyPathInfo[] pathInfo) {
        int size = pathInfo.length;
        //sort by selected
        for(int i = 0; i < size; i++){
	      // The selection flag is read once for position i, before the inner loop swaps other
	      // entries into that position.
	      boolean sel = pathInfo[i].isSelected();
	      int selInt =0;
	      if (sel == true) selInt=1;
          for(int n = 0; n < size; n++){
             boolean sel2 = pathInfo[n].isSelected();
	         int selInt2 =0;
	         if (sel2 == true) selInt2=1;
    	     if(selInt < selInt2){
              PhyPathInfo work = pathInfo[n];
              pathInfo[n] = pathInfo[i];
              pathInfo[i] = work;
            }
          }
        }
        //sort by status
        for(int i = 0; i < size; i++){
          String str = pathInfo[i].getStatus();
          for(int n = 0; n < size; n++){
            String str2 = pathInfo[n].getStatus();
            // The status string is read once for position i; a swap happens only between entries
            // with the same selection state when that string sorts before the other entry's
            // status.
            if(pathInfo[i].isSelected() == pathInfo[n].isSelected() && str.compareTo(str2) < 0){
              PhyPathInfo work = pathInfo[n];
              pathInfo[n] = pathInfo[i];
              pathInfo[i] = work;
            }
          }
        }
        return pathInfo;
    }
}
