/*
 * Builds and updates the RAID500 port-selection panel: two CL groups of eight CHA slots, each slot
 * stacked as a port row, an image button and a CHA button. The slot whose index equals portClicked
 * shows 16 port buttons in place of its single label. updatePathInfo fills the buttons' path lists
 * from a node's visible paths, grouped by CHA name and kept only when the HBA port is at most 15,
 * and shades each slot's label panel to show whether any were found. subStringList expands a port
 * name into CHA names and allPorts maps a CHA name back to a slot 0–15. labelPanel is created only
 * by buildLayout, so updatePathInfo needs buildLayout to have run first.
 */
package quameza;

import quameza.data.LabelMgr;
import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

class RaidButtons3 extends SubButtons {
	/**
	 * One-pixel black line shared by the button holders, the CL labels and the base panel.
	 */
	static Border BORDER = BorderFactory.createLineBorder(Color.black, 1);
	/**
	 * Starts at 228 and is replaced in buildLayout by the summed preferred widths of the expanded
	 * slot's 16 buttons; it keeps its earlier value when no slot equals portClicked.
	 */
	double expButtonWidth = 228.0;
	/**
	 * Shared by all instances and filled on the first allPorts call, so it holds 256 names: 128
	 * built from port1_CL1, then 128 from port1_CL2.
	 */
	private static List chaPortIndexList = new ArrayList();
	/**
	 * One panel per CHA slot, indexed cu*8+cha; updatePathInfo uses its shade as the indicator:
	 * 192 grey when the slot's port has usable paths, 102 grey when it has none.
	 */
	JPanel[] labelPanel;

	RaidButtons3(LineView lv) {

		super(16, 16, lv);
		// raid500 is held in static UIDetails, so once any instance is built this flag stays "t"
		// for every later reader.
		UIDetails.raid500[0] = "t";
	}

	RaidButtons3(LineView lv, int bid) {
		super(32, 16, lv, bid);
		UIDetails.raid500[0] = "t";
	}
/*
Returns the image label shown below the RAID500 panel.
*/
	SubImageLabel getSubImageLabel() {

		return new RaidImageLabel();
	}

	PortSelectButton getNewButton(String text) {
		return new RaidButton3(text, lineView);
	}

	PortSelectButton getNewChaButton(int num) {
		return new Raid500ChaButton(num, lineView);
	}

	PortSelectButton getNewImageButton(String text, int buttonid) {
		return new RaidButton3(text, lineView, buttonid);
	}

	public String getPanelName() {
		return "RAID500";
	}

	/**
	 * Keys the path hash built in updatePathInfo by each path's CHA name, the same form that
	 * subStringList produces and that single port names use for lookups.
	 */
	private static final PathStrCheck PORT_CHECKER = new PathStrCheck() {
		public String getString(PhyPathInfo path) {
			return path.getCha();
		}
	};

	void buildLayout() {

		labelPanel = new JPanel[16];
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBackground(Color.white);
		JPanel basePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		GridBagLayout gb, gb2, gb3;
		GridBagConstraints gbc, gbc1, gbc2;
		// Index into portLabels, which runs 16 ahead of the slot index after an expanded slot:
		// with portClicked 3, slots 0–2 show labels 0–2, slot 3 shows buttons 3–18, and slot 4
		// shows label 19.
		int portAddedCount = 0; // to keep track of no. of Ports added to UI
		for (int x=0; x<16; x++) {
			labelPanel[x] = new JPanel();
		}

		for (int cu = 0; cu < 2; cu++) { // For 2 CL's
			JPanel cuChaPanel = new JPanel(new BorderLayout());
			Box chaPanel = Box.createHorizontalBox();

			for (int cha = 0; cha < 8; cha++) { // For 8 CHA's in each CL

				JPanel chaPortPanel = new JPanel(new GridLayout(3, 1));
				Box portPanel = Box.createHorizontalBox();
				chaPortPanel.setBackground(Color.black);
				JPanel pa;

				pa = new JPanel();

				// The selected slot takes buttons portClicked to portClicked+15 in place of a
				// single label.
				if (cha + cu * 8 == portClicked) {
					portAddedCount = portClicked;
					double currWidth = 0.00;

					for (int m = portAddedCount; m
							< portAddedCount + 16; m++) {
						gb = new GridBagLayout();
						gbc = new GridBagConstraints();
						pa.setLayout(gb);
						pa.setBackground(Color.gray);
						gbc.weightx = 1.0;
						gbc.weighty = 1.0;
						gbc.insets = new Insets(0, 0, -1, -1);
						gbc.fill = GridBagConstraints.BOTH;
						gbc.anchor = GridBagConstraints.CENTER;
						gb.setConstraints(portButtons[m], gbc);
						JPanel jpButton = new JPanel(new BorderLayout());
						jpButton.setLayout(gb);
						jpButton.setBackground(Color.black);
						jpButton.setBorder(BORDER);
						jpButton.add(portButtons[m]);
						pa.add(jpButton);
						portButtons[m].setFont(
								new Font("SansSerif", Font.BOLD, 10));
						currWidth += portButtons[m].getPreferredSize().getWidth();
					}
					expButtonWidth = currWidth;
					// Moves the label index past the 16 buttons just placed, so the next slot
					// reads portLabels[portClicked+16].
					portAddedCount = portAddedCount + 16;
				} else {
					gb = new GridBagLayout();
					gbc = new GridBagConstraints();
					pa.setLayout(gb);
					pa.setBackground(new Color(102, 102, 102));
					gbc.weightx = 1.0;
					gbc.weighty = 1.0;
					gbc.insets = new Insets(0, 0, 0, 0);
					gbc.fill = GridBagConstraints.BOTH;
					gbc.anchor = GridBagConstraints.CENTER;
					gb.setConstraints(labelPanel[(cu * 8) + cha], gbc);
					GridBagLayout gblabel = new GridBagLayout();
					GridBagConstraints gbclabel = new GridBagConstraints();
					labelPanel[(cu * 8) + cha].setLayout(gblabel);
					gbclabel.weightx = 1.0;
					gbclabel.weighty = 1.0;
					gbclabel.insets = new Insets(0, 0, 0, 0);
					gbclabel.fill = GridBagConstraints.BOTH;
					gbclabel.anchor = GridBagConstraints.CENTER;
					gblabel.setConstraints(portLabels[portAddedCount], gbclabel);

					labelPanel[(cu * 8) + cha].add(portLabels[portAddedCount]);
					labelPanel[(cu* 8) + cha].setBackground(new Color(102,102,102));
					pa.add(labelPanel[(cu * 8) + cha]);
					
					portLabels[portAddedCount].setFont(
							PathView.getFont("CAPTION_FONT_11"));
					portAddedCount++;
				}

				// Glue before the last slot of each CL (indices 7 and 15) pushes that slot's
				// content to the right of its box.
				if ((cha + (cu * 8)) == 15 || (cha + (cu * 8)) == 7)
					portPanel.add(Box.createHorizontalGlue());
				portPanel.add(pa);
				chaPortPanel.add(portPanel);

				JPanel portPanel1 = new JPanel(new BorderLayout());
				gb3 = new GridBagLayout();
				gbc2 = new GridBagConstraints();
				JPanel pa3 = new JPanel();
				pa3.setLayout(gb3);
				pa3.setBackground(Color.black);
				gbc2.weightx = 1.0;
				gbc2.weighty = 1.0;

				// The last slot of each CL also gets a 1-pixel right inset, so the black
				// background closes that group's right edge.
				if ((cu * 8) + cha != 15
						&& (cha + (cu * 8)) != 7)
					gbc2.insets = new Insets(0, 1, 1, 0);
				else
					gbc2.insets = new Insets(0, 1, 1, 1);

				gbc2.fill = GridBagConstraints.BOTH;
				gbc2.anchor = GridBagConstraints.CENTER;
				gb3.setConstraints(imageButtons[(cu * 8) + cha], gbc2);
				pa3.add(imageButtons[(cu * 8) + cha]);
				portPanel1.add(pa3);
				imageButtons[(cu * 8) + cha].setFont(
						new Font("SansSerif", Font.BOLD, 10));
				imageButtons[(cu * 8) + cha].setEnabled(true);
				chaPortPanel.add(portPanel1);

				// Stores the selected slot's image button in the shared currClickedBtn array under
				// portClicked.
				if ((cu * 8) + cha == portClicked)
					PortSelectButton.currClickedBtn[portClicked] =
							imageButtons[(cu * 8) + cha];

				gb2 = new GridBagLayout();
				gbc1 = new GridBagConstraints();
				JPanel pa2 = new JPanel();
				pa2.setLayout(gb2);
				pa2.setBackground(Color.black);
				gbc1.weightx = 1.0;
				gbc1.weighty = 1.0;

				if (cha + (cu * 8) != 15
						&& (cha + (cu * 8)) != 7)
					gbc1.insets = new Insets(0, 1, 0, 0);
				else
					gbc1.insets = new Insets(0, 1, 0, 1);

				gbc1.fill = GridBagConstraints.BOTH;
				gbc1.anchor = GridBagConstraints.CENTER;
				gb2.setConstraints(chaButtons[(cu * 8) + cha], gbc1);
				pa2.add(chaButtons[(cu * 8) + cha]);
				chaPortPanel.add(pa2);

				chaButtons[(cu * 8) + cha].setFont(
						PathView.getFont("CAPTION_FONT_11"));

				chaPanel.add(chaPortPanel);

			}

			// Gives labels such as "CL1" and "CL2", built from the localized CL string plus the
			// group number.
			JLabel cuLabel = new JLabel(LabelMgr.getString("CL") + String.valueOf((
					cu + 1)), JLabel.CENTER);
			cuLabel.setForeground(Color.black);
			cuLabel.setFont(PathView.getFont("CAPTION_FONT"));
			cuLabel.setBorder(BORDER);
			cuChaPanel.setBackground(Color.lightGray);
			cuChaPanel.add(chaPanel, BorderLayout.CENTER);
			cuChaPanel.add(cuLabel, BorderLayout.SOUTH);
			basePanel.add(cuChaPanel);
			basePanel.setBorder(BORDER);

		}

		Dimension baseDimen = new Dimension(basePanel.getPreferredSize());
		double baseHeight = baseDimen.getHeight();
		// Adds 500 pixels of width, used below only when some image port state is "t"; otherwise
		// p2 sizes itself from its content.
		double baseWidth = baseDimen.getWidth() + 500;

		JPanel p2 = new JPanel();
		// Keeps the unpadded width of the two CL groups.
		expPanelWidth = basePanel.getPreferredSize().getWidth();

		for (int i = 0; i < 16; i++) {
			if (UIDetails.imagePortState[i].equals("t"))

				p2.setPreferredSize(new Dimension(
						(int) (baseWidth), (int) (baseHeight)));
		}

		p2.setLayout(new BorderLayout());
		p2.add(basePanel, BorderLayout.NORTH);
		p2.add(subImageLabel, BorderLayout.CENTER);
		add(Box.createHorizontalGlue());
		add(p2);
	}

		/**
		 * Rebuilds the path lists of the CHA buttons, port buttons and labels for node, or clears
		 * the port buttons and labels when node is null; pathHash is read only in the non-null
		 * branch.
		 */
		void updatePathInfo(DLMNode node, List currentPathList) {

			Hashtable pathHash = null;
			// Collects the usable paths of all 16 CHAs of a grouped port name, and is cleared
			// after each port.
			List value = new ArrayList();

			if (node != null) {
				pathHash = PathObjMgr.get().buildHash(
						PathObjMgr.get().getVisiblePath(PathObjMgr.get().getAvailablePathInfo(node)),PORT_CHECKER);
			}

			// CHA buttons are emptied first because the loop below only appends to them with
			// addPathList.
			for (int k = 0; k < 16; k++) {
				chaButtons[k].clearPathList();
			}

			for (int i = 0; i < portButtons.length; i++) {

				if (node == null) {
					portButtons[i].clearPathList();
					portLabels[i].clearPathList();
				} else {
					String pathID = portButtons[i].getPortName();

					// Names longer than two characters are expanded by subStringList into 16 CHA
					// names; shorter names are looked up directly as one CHA.
					if (pathID.length() > 2) {
						List expandedlist = new ArrayList(16);
						expandedlist = subStringList(pathID);

						for (int p = 0; p < 16; p++) {

							Object value1 = pathHash.get(expandedlist.get(p));
							if(value1 != null) {
							List list2  = (List)value1;
								String tempHBAName = null;
								ArrayList tmpStrLst = new ArrayList();
								for ( int pathInfSize= 0; pathInfSize < list2.size(); pathInfSize++ ) {
									tempHBAName = ( (PhyPathInfo) list2.get(pathInfSize)).getHBAPort();
									// parseInt throws NumberFormatException for a non-numeric HBA
									// port, which ends the whole update; only values at most 15
									// are kept.
									int tempHbaPort = Integer.parseInt(tempHBAName);
									if ( tempHbaPort <= 15 ) {
										 tmpStrLst.add(list2.get(pathInfSize));
									}
								}

							if (!tmpStrLst.isEmpty()) {
								value.addAll(tmpStrLst);
							} else {
								List expandedlist1 = new ArrayList(16);
								expandedlist1 = subStringList(pathID);
								int labelPort = allPorts((String)expandedlist1.get(1));
								labelPanel[labelPort].setBackground(new Color(102,102,102));
							}
							} else {
								// No paths for this CHA: the port button and label are cleared,
								// but a later CHA of the same group with paths still fills them
								// after the loop.
								portButtons[i].clearPathList();
								portLabels[i].clearPathList();
								List expandedlist1 = new ArrayList(16);
								expandedlist1 = subStringList(pathID);
								int labelPort = allPorts((String)expandedlist1.get(1));
								labelPanel[labelPort].setBackground(new Color(102,102,102));
							}
							
							List list  = (List)value1;
							// Filters the same entry again and gives the kept paths to the CHA's
							// own button, whose index comes from allPorts.
							if (value1 != null) {
								int subPort = allPorts((String)expandedlist.get(p));
								String tempHBAName = null;
								ArrayList tmpStrLst = new ArrayList();
								for ( int pathInfSize= 0; pathInfSize < list.size(); pathInfSize++ ) {
									tempHBAName = ( (PhyPathInfo) list.get(pathInfSize)).getHBAPort();
									int tempHbaPort = Integer.parseInt(tempHBAName);
									if ( tempHbaPort <= 15 ) {
										 tmpStrLst.add(list.get(pathInfSize));
									}
								}
								if (!tmpStrLst.isEmpty()) {
									chaButtons[subPort].addPathList(tmpStrLst);
								}
							}

						} // end for port 

						// At least one CHA of the group had usable paths, so the port button and
						// label share the collected list and the slot is shaded light.
						if (!value.isEmpty()) {
							portButtons[i].setPathList(value);
							portLabels[i].setPathList(value);
							List expandedlist1 = new ArrayList(16); // no of ports to be inserted in panel
							expandedlist1 = subStringList(pathID);
							int labelPort = allPorts((String)expandedlist1.get(1));
							labelPanel[labelPort].setBackground(new Color(192,192,192));
						}
	
						value.clear();
					} else {
						
						// A single CHA fills both its CHA button and the port button with the same
						// filtered list.
						Object value1 = pathHash.get(pathID);
						List list1  = (List)value1;
						int subPort = allPorts(portButtons[i].getPortName());

						if (value1 == null) {
							portButtons[i].clearPathList();
		
						} else {
							String tempHBAName = null;
							ArrayList tmpStrLst = new ArrayList();
							for ( int pathInfSize= 0; pathInfSize < list1.size(); pathInfSize++ ) {
								tempHBAName = ( (PhyPathInfo) list1.get(pathInfSize)).getHBAPort();
								int tempHbaPort = Integer.parseInt(tempHBAName);
								if ( tempHbaPort <= 15 ) {
		 							tmpStrLst.add(list1.get(pathInfSize));
								}
							}
							if (!tmpStrLst.isEmpty()) {
							chaButtons[subPort].addPathList(tmpStrLst);
							portButtons[i].setPathList(tmpStrLst);
							
							} else {
								portButtons[i].clearPathList();
							}
						}
						 
				}
			}

			value.clear();
		}

		// Refreshes the image label below the panels for the same node, including null.
		subImageLabel.updateInfo(node);

	}
	
	/**
	 * Expands the first '-'-separated token of a port name into 16 CHA names: four digit groups
	 * stepping by 2, with 'B' following '9', each taking four consecutive letters and stepping
	 * over 'I' and 'O'. For "1G" this gives 1G 1H 1J 1K, then 3G to 3K, 5G to 5K and 7G to 7K. The
	 * token needs at least two characters, or the array access throws.
	 */
	public ArrayList subStringList(String substr) {
		ArrayList substrList = new ArrayList(16);
		String tempToken = null;
		StringTokenizer substrToken = new StringTokenizer(substr, "-");
		tempToken = substrToken.nextToken();

		char[] tempCharArr = tempToken.toCharArray();

		char compChar = tempCharArr[0];
		char tempChar;
		String tempString;

		int upcount = 0;
		while (upcount < 4) {
			int count = 0;
			tempChar = tempCharArr[1];
			while (count < 4) {
				if(tempChar == 'O' || tempChar == 'I')
				{
					tempChar++;
				}
				tempString = compChar + "" + tempChar;
				substrList.add(tempString);
				tempChar++;
				count++;
			}

			if (compChar != '9')
				compChar += 2;
			else
				compChar = 'B';

			upcount++;
		}
		return substrList;
	}

	/**
	 * Returns the x centre of each port in lv, read from the component that stands for it as laid
	 * out: the CHA labels, and with a CHA expanded its 16 buttons in their place.
	 */
	double[] getPorts(LineView lv) {
		portPoints = new double[portButtons.length];
		for (int i = 0; i < portPoints.length; i++) {
			Component c = portClickedStatus && i >= portClicked && i < portClicked + 16
					? portButtons[i] : portLabels[i];
			// convertPoint maps the component's top centre into lv's coordinates, so the values
			// match lv's drawing space.
			portPoints[i] = SwingUtilities.convertPoint(c, c.getWidth() / 2, 0, lv).x;
		}
		return portPoints;
	}

	/**
	 * Maps a CHA name to its slot 0–15. The shared list holds names in blocks of 16, four port1
	 * prefixes by four cha suffixes, so the slot is the name's index divided by 16; index 37 gives
	 * slot 2. A name not in the list has index -1, and -1/16 is 0 in Java, so it falls to slot 0.
	 */
	public int allPorts(String chaName) {
		int subPort = 0;

		// Built only when the list is still empty, so every instance reuses the same 256 entries.
		if (chaPortIndexList.isEmpty()) {
			for (int l = 0; l < 8; l += 4) {
				for (int k = 0; k < 16; k += 4) {
					for (int i = l; i < l + 4; i++) {
						for (int j = k; j < k + 4; j++) {
							chaPortIndexList.add(UIDetails.port1_CL1[i] + UIDetails.cha[j]);
						}
					}
				}
			}

			for (int b = 0; b < 8; b += 4) {
				for (int c = 0; c < 16; c += 4) {
					for (int d = b; d < b+4; d++) {
						for (int e = c; e < c+4; e++) {
							chaPortIndexList.add(UIDetails.port1_CL2[d] + UIDetails.cha[e]);
						}
					}
				}
			}

		}


	boolean expanded = false;

	for (int x = 0; x < 16; x++) {
			if (UIDetails.imagePortState[x].equals("t"))
				expanded = true;
	}

	if (expanded) {
		subPort = chaPortIndexList.indexOf(chaName) / 16;

	} else {
		subPort = chaPortIndexList.indexOf(chaName) / 16;

	}
	return subPort;
	}


}
