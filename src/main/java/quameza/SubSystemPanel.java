package quameza;

import java.awt.CardLayout;
import java.awt.Color;
import java.util.List;

import javax.swing.JPanel;

/**
 * This class constructs a panel with CARD layout used to have different graphical representation of Raid and df board.<br>
 * Makes use of DfButtons, DfButtons2, Raidbuttons, DF700HButtons, Raidbuttons2 classes.
 */
class SubSystemPanel extends JPanel{
	private SubButtons raidButtons;
	private SubButtons raidButtons2;
	private SubButtons raidButtons3;
	private SubButtons dfButtons;
	private SubButtons dfButtons2;
	private SubButtons df700HButtons;
	private SubButtons currentPanel;
	private CardLayout card = new CardLayout();
	public double expandPanel = 228.0;
	SubSystemPanel(LineView lineView){
	
	// Every card is built before any is added, so the widths stored below come from fully
	// constructed panels.
	raidButtons2 = new RaidButtons2(lineView);
	raidButtons = new RaidButtons(lineView);
	raidButtons3 = new RaidButtons3(lineView);
	
	dfButtons2 = new DfButtons2(lineView);
	df700HButtons = new DF700HButtons(lineView);
	dfButtons = new DfButtons(lineView);
	
	setBackground(Color.cyan);
	
	setLayout(card);
	add(raidButtons, raidButtons.getPanelName());
	// Each card's preferred width is stored in a fixed slot of UIDetails.CollapsedPanelWidth:
	// slots 2 to 4 for the RAID cards, 0 and 1 for the DF cards.
	UIDetails.CollapsedPanelWidth[2] = raidButtons.getPreferredSize().getWidth();
	
	add(raidButtons2, raidButtons2.getPanelName());
	UIDetails.CollapsedPanelWidth[3] = raidButtons2.getPreferredSize().getWidth();
	
	add(raidButtons3, raidButtons3.getPanelName());
	
	UIDetails.CollapsedPanelWidth[4] = raidButtons3.getPreferredSize().getWidth();
	

	add(dfButtons, dfButtons.getPanelName());
	UIDetails.CollapsedPanelWidth[0] = dfButtons.getPreferredSize().getWidth();
	
	add(dfButtons2, dfButtons2.getPanelName());
	UIDetails.CollapsedPanelWidth[1] = dfButtons2.getPreferredSize().getWidth();
	
	add(df700HButtons, df700HButtons.getPanelName());
	// This overwrites slot 1, so the width kept there is that of the DF700H card rather than
	// DfButtons2.
	UIDetails.CollapsedPanelWidth[1] = df700HButtons.getPreferredSize().getWidth();
	
	// RaidButtons2 is the first card shown, the same one a null node selects.
	card.show(this, raidButtons2.getPanelName());
	currentPanel = raidButtons2;
	}
	/**
	 * Shows the subsystem panel matching the type of the selected node.
	 * @param node
	 * @param pathList
	 */
	void updatePathInfo(DLMNode node, List pathList){
		// A null node falls back to the RaidButtons2 card.
		if(node == null){
			currentPanel = raidButtons2;
			
		}else if( isDF(node) ) {
			// The DF600H and DF700H tests run before the general DF case, so the plain DfButtons
			// card only gets DF nodes that match none of the specific types.
			if(isDF600H(node)){
				currentPanel = dfButtons2;
			}
			else if(isDF700H(node)){
				currentPanel = df700HButtons;
			}
			else if(isDF800(node)){
				// A DF800 node leaves currentPanel unchanged, so the previous card stays shown; on
				// the very first call that is the card the constructor shows.
				;
			}else {
				currentPanel = dfButtons;
			}
			
		}else if (isRAID450(node)){
			currentPanel = raidButtons2;
		}else if (isRAID500(node)){
			currentPanel = raidButtons3;
		}else if (isRAID600(node)){
			// A RAID600 node likewise keeps the previously selected card.
			;
		}
		else {
			currentPanel = raidButtons;
		}
		
		// The card is switched before it receives the path, so the shown card and the card being
		// updated are always the same one.
		card.show(this, currentPanel.getPanelName());
		currentPanel.updatePathInfo(node, pathList);
	}
	/**
	 * Check whether this node is device family node
	 * @param node
	 * @return
	 */
	boolean isDF(DLMNode node) {
		// A leaf is judged by its parent's type, so a leaf's parent must also be a DLMNode. A root
		// that is also a leaf has no parent, which makes the cast yield null.
		if (node.isLeaf())
			node = (DLMNode) node.getParent();
		return node.isTypeDF();
	}
	boolean isDF600H(DLMNode node) {
		if (node.isLeaf())
			node = (DLMNode) node.getParent();
		return node.isTypeDF600H();
	}
	boolean isDF700H(DLMNode node) {
		if (node.isLeaf())
			node = (DLMNode) node.getParent();
		return node.isTypeDF700H();
	}
	boolean isDF800(DLMNode node) {
		if (node.isLeaf())
			node = (DLMNode) node.getParent();
		return node.isTypeDF800();
	}
	
	boolean isRAID450(DLMNode node) {
		if (node.isLeaf())
			node = (DLMNode) node.getParent();
		return node.isTypeRAID450();
	}
	boolean isRAID500(DLMNode node) {
		if (node.isLeaf())
			node = (DLMNode) node.getParent();
		return node.isTypeRAID500();
	}
	boolean isRAID600(DLMNode node) {
		if (node.isLeaf())
			node = (DLMNode) node.getParent();
		return node.isTypeRAID600();
	}	
	/**
	 * Returns the ports information as per current image selected.
	 * @param lv
	 * @return
	 */
	double[] getPorts(LineView lv) {
		// Ports come from whichever card updatePathInfo last selected.
		return currentPanel.getPorts(lv);
	}

	public String getPanelName() {
		return currentPanel.getPanelName();
	}
	
	/**
	 * Unlike the other constructor, this one does not fill UIDetails.CollapsedPanelWidth; it takes
	 * expandPanel from the RaidButtons3 card instead. RaidButtons3 is added last and shown first.
	 */
	SubSystemPanel(LineView lineView, int imageButtonNum){
		raidButtons3 = new RaidButtons3(lineView, imageButtonNum);
		raidButtons2 = new RaidButtons2(lineView);
		raidButtons = new RaidButtons(lineView);
		
		dfButtons2 = new DfButtons2(lineView);
		df700HButtons = new DF700HButtons(lineView);
		dfButtons = new DfButtons(lineView);
		
		setBackground(Color.cyan);
		
		setLayout(card);
		add(raidButtons, raidButtons.getPanelName());
		add(raidButtons2, raidButtons2.getPanelName());
		add(dfButtons, dfButtons.getPanelName());
		add(dfButtons2, dfButtons2.getPanelName());
		add(df700HButtons, df700HButtons.getPanelName());
		expandPanel = raidButtons3.expPanelWidth;
		add(raidButtons3, raidButtons3.getPanelName());
		card.show(this, raidButtons3.getPanelName());
		currentPanel = raidButtons3;
		}
	
	
}
