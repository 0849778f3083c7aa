package quameza;

import quameza.data.LabelMgr;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel holding the configuration and path list tabs together with the breadcrumb line.
 */
public class TabPanel extends JPanel implements MouseListener{
	/**
	 * These values are indexes into both viewLabels and view, so they must stay 0 and 1.
	 */
	public static final int CONFIGU_TAB = 0;
	public static final int LIST_TAB = 1;
	
	/**
	 * The two spaces of padding on each side are part of the label text; mouse clicks identify the
	 * tab by comparing against these exact padded strings.
	 */
	private static final String CONFIGU_VIEW = "  " + LabelMgr.getString("CONFIGURATION") + "  ";
	private static final String LIST_VIEW = "  " + LabelMgr.getString("PATH_LIST") + "  ";
	//Define 2 tabs : configuration and list view tabs.
	BreadCrumb[] viewLabels = {new BreadCrumb(CONFIGU_VIEW), new BreadCrumb(LIST_VIEW)};

	private JPanel lowerSection;
	private JLabel breadCrumbLabel;
	private String breadCrumbs = LabelMgr.getString("OBJECT2")+""+LabelMgr.getString("OBJECT3");
	private GridBagLayout gbl0 = new GridBagLayout(), gbl1 = new GridBagLayout();
	private GridBagConstraints gbc = new GridBagConstraints();
	//Stores the current view.
	private int currentView = CONFIGU_TAB;//Default to configuraiton tab.
	//Define the instance of panel.
	private static TabPanel singleInstance = null;
	//Define an array to store TabSelected objects.
	private TabSelected view[] = new TabSelected[2];
	public TabPanel(){
		super();
		lowerSection = new JPanel();
		setOpaque(false);
		addChildren();
	}
	
	/**
	 * Returns the shared instance, creating it on first use.
	 */
	public static TabPanel get(){
		// This lazy creation is not synchronized, so the first call should come from the event
		// thread.
		if(singleInstance == null)
			singleInstance = new TabPanel();
		return singleInstance;
	}
	
	/**
	 * This method is responsible for adding the breadcrumb's values & path name to header part of any widow.
	 * It appends the currently identified and selected component name with header name.
	 */
	public void setBreadCrumbs(DLMNode currentNode){
		// The breadcrumb has the form OBJECT2 + type + OBJECT3 + node name. With no node, the type
		// and name parts are left out.
		if (currentNode == null ){
			breadCrumbs = LabelMgr.getString("OBJECT2")+""+LabelMgr.getString("OBJECT3");
		}  else {
			breadCrumbs = LabelMgr.getString("OBJECT2")+currentNode.getType()+LabelMgr.getString("OBJECT3")+currentNode.toString();
		}
		fillInLowerSection();
	}
	
	/**
	 * Set the tab which is selected.
	 * @param tab specify the tab which is selected
	 */
	public void setCurrentViewTab(int tab){
		currentView = tab;
		setTabs(tab);
	}
	
	/**
	 * This method is responsible for setting foreGround and backGround color property of tab/label used in tab. <br>
	 * @param currentTab selected tab in any perticular action performed by user.<br>
	 */
	private void setTabs(int currentTab){
		// Only the selected tab is focus traversable, so keyboard focus reaches the active tab
		// alone.
		for (int i = 0; i<viewLabels.length; i++){
			if (i == currentTab){
				viewLabels[i].setForeground(new Color(0, 0, 128));
				viewLabels[i].setBackground(new Color(192, 192, 192));
				viewLabels[i].setFocusTraversable(true);
			} else {
				viewLabels[i].setForeground(Color.black);
				viewLabels[i].setBackground(new Color(153, 153, 153));
				viewLabels[i].setFocusTraversable(false);
			}
			viewLabels[i].setFont(PathView.getFont("CAPTION_FONT"));
		}
	}
	
	/**
	 * defined contants Values constants
	 */
	private static final int TAB_TOP_INSETS = 5;
	private static final int TAB_BOTTOM_INSETS = 2;
	private static final int LOCATION_BORDER_WITTH = 2;
	private static final int LOCATION_TOP_INSETES = 2;
	private static final int LOCATION_LEFT_INSETS = 4;
	private static final int LOCATION_BOTTOM_INSETS = 4;
	private static final int LOCATION_RIGHT_INSETS = 4;
	
	/**
	 * This method adds the tab labels and the lower breadcrumb section.<br> 
	 * It performs following task:<br> 
	 * Sets GridBagConstrains and <br>
	 * Adds the tab labels in the first row.<br>
	 * Adds the breadcrumb section below the tabs.<br>
	 * All these happens based on constraints parameter value set<br>
	 */
	private void addChildren(){
		// The first tab gets a left inset of 4; every later tab gets 12 (4 * 3). The loop switches
		// to restInsets after adding the first label.
		Insets firstInsets = new Insets(TAB_TOP_INSETS, LOCATION_LEFT_INSETS, TAB_BOTTOM_INSETS, 0);
		Insets restInsets = new Insets(TAB_TOP_INSETS, LOCATION_LEFT_INSETS*3, TAB_BOTTOM_INSETS, 0);
		setLayout(gbl0);
		gbc.insets = firstInsets;
		for (int i = 0; i<viewLabels.length; i++){
			viewLabels[i].setOpaque(true);
			viewLabels[i].addMouseListener(this);
			gbc.gridx = GridBagConstraints.RELATIVE;
			gbc.gridy = 0;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			// Only the last tab takes the spare horizontal space, which keeps all tabs packed to
			// the left.
			gbc.weightx = (i+1 < viewLabels.length) ? 0 : 1;
			gbc.weighty = 1;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.ipadx = 30;
			gbc.ipady = TAB_BOTTOM_INSETS;
			gbl0.setConstraints(viewLabels[i], gbc);
			add(viewLabels[i]);
			gbc.insets = restInsets;
		}
		viewLabels[CONFIGU_TAB].addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent ke){
				if (ke.getKeyCode() == KeyEvent.VK_PAGE_UP || ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN){
					// Page Up or Page Down switches tabs only while Ctrl is held. Left and Right
					// switch tabs with no modifier.
					if ((ke.getModifiers() & KeyEvent.CTRL_MASK) != 0){//enable tab changeover
						changeSelectTab(null, false);
						viewLabels[LIST_TAB].requestFocus();
					}
				} else if (ke.getKeyCode() == KeyEvent.VK_LEFT || ke.getKeyCode() == KeyEvent.VK_RIGHT){
					changeSelectTab(null, false);
					viewLabels[LIST_TAB].requestFocus();
				}
					
			}
		});
	
		viewLabels[LIST_TAB].addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent ke){
				if (ke.getKeyCode() == KeyEvent.VK_PAGE_UP || ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN){
					if ((ke.getModifiers() & KeyEvent.CTRL_MASK) != 0){
						changeSelectTab(null, false);
						viewLabels[CONFIGU_TAB].requestFocus();
					}
				} else if (ke.getKeyCode() == KeyEvent.VK_LEFT || ke.getKeyCode() == KeyEvent.VK_RIGHT){
					changeSelectTab(null, false);
					viewLabels[CONFIGU_TAB].requestFocus();
				}
					
			}
		});
		
		setTabs(CONFIGU_TAB);
		
		//Define lower section
		lowerSection.setBackground(new Color(192, 192, 192));
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = viewLabels.length;
		gbc.gridheight = 1;
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		// The layout reuses the same gbc object, so every field the breadcrumb row depends on is
		// reset here.
		gbc.insets = new Insets(TAB_BOTTOM_INSETS, LOCATION_LEFT_INSETS, LOCATION_BOTTOM_INSETS, LOCATION_RIGHT_INSETS);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		gbl0.setConstraints(lowerSection, gbc);
		add(lowerSection);
		lowerSection.setLayout(gbl1);
		breadCrumbLabel = new JLabel(breadCrumbs);
		breadCrumbLabel.setFont(PathView.getFont("CAPTION_FONT"));
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The English layout uses zero insets (BORDER minus BORDER). Other languages get 2 pixels
		// above and below.
		if (LabelMgr.getString("LANG").equals("ENGLISH"))
			gbc.insets = new Insets(LOCATION_BORDER_WITTH-LOCATION_BORDER_WITTH, LOCATION_BORDER_WITTH-LOCATION_BORDER_WITTH, LOCATION_BORDER_WITTH-LOCATION_BORDER_WITTH, LOCATION_BORDER_WITTH-LOCATION_BORDER_WITTH);
		else
			gbc.insets = new Insets(LOCATION_TOP_INSETES, LOCATION_BORDER_WITTH-LOCATION_BORDER_WITTH, LOCATION_TOP_INSETES, LOCATION_BORDER_WITTH-LOCATION_BORDER_WITTH);
		gbl1.setConstraints(breadCrumbLabel, gbc);
		lowerSection.add(breadCrumbLabel);
		// breadCrumbLabel must exist before fillInLowerSection runs, because addBreadCrumbs writes its
		// text.
		fillInLowerSection();
	}
	
	/**
	 * Refreshes the breadcrumb label and repaints the panel.
	 */
	public void fillInLowerSection(){
		addBreadCrumbs();
		repaint();
	}
	
	/**
	 * This method simply set the breadCrumbs to breadCrumbLabel's text
	 */
	private void addBreadCrumbs(){
		breadCrumbLabel.setText(breadCrumbs);
	}
	
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		
		
		int iHeight = lowerSection.getHeight();
		int iHeight2 = getHeight();
		
		// The outline's top edge sits just above the lower section: total height minus section
		// height minus 2 minus 1 minus 4. For example, heights of 60 and 20 give 60 - 20 - 2 - 1 -
		// 4 = 33.
		paintLowerSectionOutline(g2, LOCATION_LEFT_INSETS, iHeight2 - iHeight - LOCATION_BORDER_WITTH -1 -LOCATION_LEFT_INSETS, getWidth() - 5, getHeight() - (LOCATION_LEFT_INSETS));
		for (int i = 0; i<viewLabels.length; i++){
			//loc holds the label's top-left corner, size its bottom-right corner.
			int[] loc = {viewLabels[i].getX(), viewLabels[i].getY()};
			int[] size = {loc[0] + viewLabels[i].getWidth()-1, loc[1] + viewLabels[i].getHeight()-1};
			// The active tab gets the raised highlight frame; other tabs get the flatter shadow
			// frame.
			if (i == currentView){
				paintHighlightOutline(g2, loc[0], loc[1], size[0], size[1]);
			} else {
				paintShadowOutline(g2, loc[0], loc[1], size[0], size[1]);
			}
		}
	}
	private void paintHighlightOutline(Graphics2D g2, int X1, int Y1, int X2, int Y2){
		//Paint a highlight border with right and bottom shadows.
		g2.setColor(new Color(223, 223, 223));
		g2.drawLine(X1-1, Y1-1, X2+1, Y1-1);
		g2.setColor(Color.white);
		g2.drawLine(X1-2, Y1-2, X2+2, Y1-2);
		g2.setColor(new Color(0, 0, 99));
		g2.drawLine(X1-3, Y1-3, X2+3, Y1-3);
		g2.setColor(new Color(163, 197, 240));
		g2.drawLine(X1-4, Y1-4, X2+4, Y1-4);
		
		g2.setColor(new Color(223, 223, 223));
		g2.drawLine(X1-1, Y1, X1-1, Y2 + 5);
		g2.setColor(Color.white);
		g2.drawLine(X1-2, Y1 - 1, X1-2, Y2+2);
		g2.setColor(new Color(0, 0, 99));
		g2.drawLine(X1-3, Y1 - 2, X1-3, Y2 + 1);
		g2.setColor(new Color(128, 170, 225));
		g2.drawLine(X1-4, Y1 - 3, X1-4 , Y2);
		
		g2.setColor(new Color(153, 153, 153));
		g2.drawLine(X2+1, Y1, X2+1, Y2 + 5);
		g2.setColor(new Color(102, 102, 102));
		g2.drawLine(X2+2, Y1 - 1, X2+2, Y2+2);
		g2.setColor(new Color(128, 170, 225));
		g2.drawLine(X2+3, Y1 - 2, X2+3, Y2);
		g2.setColor(new Color(26, 26, 125));
		g2.drawLine(X2+4, Y1 - 3, X2+4, Y2);
		
		//Fill in the white space		
		g2.setColor(new Color(192, 192, 192));
		// Paints over the gap under the active tab in the section colour, so that tab appears
		// joined to the lower section.
		g2.fillRect(X1, Y2+1, X2-X1+1, LOCATION_RIGHT_INSETS);
	}
	private void paintShadowOutline(Graphics2D g2, int X1, int Y1, int X2, int Y2){
		//Paint a shadow border style in the margin.
		g2.setColor(new Color(179, 179, 179));
		g2.drawLine(X1-1, Y1-1, X2+1, Y1-1);
		g2.setColor(new Color(206, 206, 206));
		g2.drawLine(X1-2, Y1-2, X2+2, Y1-2);
		g2.setColor(Color.black);
		g2.drawLine(X1-3, Y1-3, X2+3, Y1-3);
		g2.setColor(new Color(28, 61, 155));
		g2.drawLine(X1-4, Y1-4, X2+4, Y1-4);
		
		g2.setColor(new Color(165, 165, 165));
		g2.drawLine(X1-1, Y1, X1-1, Y2);
		g2.setColor(new Color(179, 179, 179));
		g2.drawLine(X1-2, Y1 - 1, X1-2, Y2);
		g2.setColor(new Color(0, 0, 99));
		g2.drawLine(X1-3, Y1 - 2, X1-3, Y2 );
		g2.setColor(new Color(26, 26, 145));
		g2.drawLine(X1-4, Y1 - 3, X1-4 , Y2);
		
		g2.setColor(new Color(125, 125, 125));
		g2.drawLine(X2+1, Y1, X2+1, Y2 );
		g2.setColor(new Color(69, 69, 69));
		g2.drawLine(X2+2, Y1 - 1, X2+2, Y2 + 1);
		g2.setColor(new Color(26, 26, 145));
		g2.drawLine(X2+3, Y1 - 2, X2+3, Y2 + 1);
		g2.setColor(new Color(0, 0, 99));
		g2.drawLine(X2+4, Y1 - 3, X2+4, Y2 + 1);
		
		//Draw a highlight.
		g2.setColor(new Color(223, 223, 223));
		g2.drawLine(X1-2, Y2+3, X2+4, Y2+3);
		g2.setColor(Color.white);
		g2.drawLine(X1-2, Y2+3, X2+4, Y2+3);
		g2.setColor(new Color(0, 0, 99));
		g2.drawLine(X1-2, Y2+2, X2+3, Y2+2);
		g2.setColor(new Color(163, 197, 240));
		g2.drawLine(X1-2, Y2+1, X2+4, Y2+1);
	}
	
	private void paintLowerSectionOutline(Graphics2D g2, int X1, int Y1, int X2, int Y2){
		
		//Use a shadow border outline for the lower section.
		g2.setColor(new Color(223, 223, 223));
		g2.drawLine(X1-1, Y1+2, X2+1, Y1+2);
		g2.setColor(Color.white);
		g2.drawLine(X1-2, Y1 + 1, X2+3, Y1 + 1);
		g2.setColor(new Color(0, 0, 99));
		g2.drawLine(X1-3, Y1, X2+8 , Y1);
		g2.setColor(new Color(163, 197, 240));
		g2.drawLine(X1-4, Y1 - 1, X2+7 , Y1 -1);
		
		g2.setColor(new Color(223, 223, 223));
		g2.drawLine(X1-1, Y1, X1-1, Y2+3);
		g2.setColor(Color.white);
		g2.drawLine(X1-2, Y1-1, X1-2, Y2+2);
		g2.setColor(new Color(0, 0, 99));
		g2.drawLine(X1-3, Y1, X1-3, Y2+1);
		g2.setColor(new Color(128, 170, 225));
		g2.drawLine(X1-4, Y1 - 1, X1-4 , Y2+2);
		
		g2.setColor(new Color(153, 153, 153));
		g2.drawLine(X2+1, Y1+2, X2+1, Y2+4);
		g2.setColor(new Color(102, 102, 102));
		g2.drawLine(X2+2, Y1+1, X2+2, Y2+3);
		
		g2.setColor(new Color(128, 170, 225));
		g2.drawLine(X2+3, Y1+1, X2+3, Y2+2);
		g2.setColor(new Color(26, 26, 145));
		g2.drawLine(X2+4, Y1+1, X2+4, Y2+2);
		
		g2.setColor(new Color(153, 153, 153));
		g2.drawLine(X1-1, Y2, X2+1, Y2);
		g2.setColor(new Color(102, 102, 102));
		g2.drawLine(X1-2, Y2+1, X2+2, Y2+1);
		
		g2.setColor(new Color(163, 197, 240));
		g2.drawLine(X1-3, Y2+2, X2+3, Y2+2);
		g2.setColor(new Color(0, 0, 99));
		g2.drawLine(X1-4, Y2+3, X2+4, Y2+3);
	}
	
	//Mouse handler
	public void mousePressed(MouseEvent e){
		// Only presses that include the left button switch tabs.
		if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) == 0)
			return;
		changeSelectTab(e, false);
	}
	public void mouseClicked(MouseEvent e){ }
	public void mouseEntered(MouseEvent e){ }
	public void mouseExited(MouseEvent e){ }
	public void mouseReleased(MouseEvent e){ }
	
	/**
	 * To switch between list and Configuration view.
	 * @param e
	 */
	public void changeSelectTab(MouseEvent e, boolean isStateChange){
		//Based on selected view label.
		if(e == null){
			if(currentView != CONFIGU_TAB){
				setCurrentViewTab(CONFIGU_TAB);
				//enable focus traverse
				if(viewLabels[LIST_TAB].hasFocus()){
					viewLabels[CONFIGU_TAB].requestFocus();
				}
				// view[] must be filled through addCorrespondTab before any switch; otherwise
				// selectTab receives null.
				MainView.get().selectTab(view[CONFIGU_TAB]);
			} else {
				setCurrentViewTab(LIST_TAB);
				//enable focus traverse.
				if(viewLabels[CONFIGU_TAB].hasFocus()){
					viewLabels[LIST_TAB].requestFocus();
				}
				MainView.get().selectTab(view[LIST_TAB]);
			}
			
			if(currentView == CONFIGU_TAB){ // set focus i.e. blue line on that tab whick is select
				viewLabels[CONFIGU_TAB].requestFocus();
			}else{
				viewLabels[LIST_TAB].requestFocus();
			}
			fillInLowerSection();
			return;
		}
		
		// Only the tab labels register this listener, so the event source is assumed to be a
		// JButton.
		JButton theLabel = (JButton)e.getComponent();
		if (theLabel.getText().equals(CONFIGU_VIEW)){
			if(currentView != CONFIGU_TAB){
				setCurrentViewTab(CONFIGU_TAB);//Switch to column based view
				MainView.get().selectTab(view[CONFIGU_TAB]);
				fillInLowerSection();
			}
		} else if (theLabel.getText().equals(LIST_VIEW)){
			if(currentView != LIST_TAB){
				setCurrentViewTab(LIST_TAB);//Switch to list based view.
				MainView.get().selectTab(view[LIST_TAB]);
				fillInLowerSection();
			}
		} 
		
	
	}
	
	/**
	 * To add corresponding tabs
	 * @param panel
	 * @param index
	 */
	public void addCorrespondTab(TabSelected panel,int index){
			// index must be CONFIGU_TAB or LIST_TAB; any other value is outside the two-slot
			// array.
			view[index] = panel;
	}
}
