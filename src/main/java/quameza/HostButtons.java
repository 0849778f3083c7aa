/*
 * Builds the host HBA port strip: a caption above sixteen port buttons numbered 0 to 15, placed
 * under a host image and centred by horizontal glue. The buttons are kept in portHash under their
 * number string. updatePathInfo groups the current tree node's visible paths by HBA port, enables
 * each button that has paths and hands it that list. getPorts reports the x position of each
 * button so other views can line up beneath them; it reads laid-out widths, so the panel must
 * already be sized.
 */
package quameza;

import quameza.data.DLMAccess;
import quameza.data.LabelMgr;
import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
*<B>HostButtons</B>拡張機能のボタンPanel<BR>
*ホスト側ポート状態・ポートのボタンPanel<BR>
*ホスト側HBAポート一覧を表示する。
*
*/
public class HostButtons extends JPanel {

	private PathObjMgr pom;

	private Box box = null;

	private Hashtable portHash = new Hashtable();

	private double[] portPoints = null;

	/**
	 * Groups paths by their HBA port string, which becomes the key that updatePathInfo looks up
	 * for each button.
	 */
	private PathStrCheck portChecker = new PathStrCheck() {

		public String getString(PhyPathInfo path) {
			return path.getHBAPort();
		}
	};

	/**
	 * コンストラクター <BR>
	 * 引数:LineView
	 */
	public HostButtons(LineView lineView) {
		pom = PathObjMgr.get();
		box = Box.createHorizontalBox();
		setBackground(Color.white);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		JLabel label = new JLabel(LabelMgr.getString("HBA_PORT"), SwingConstants.CENTER);
		label.setForeground(Color.black);
		label.setFont(PathView.getFont("CAPTION_FONT"));
		for (int i = 0; i <= 15; i++) {
			String key = String.valueOf(i);
			PortSelectButton button = new HostPortButton(key, lineView);
			GridBagLayout gbl = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();
			JPanel pa = new JPanel();
			pa.setLayout(gbl);
			pa.setBackground(Color.black);
			gbc.weightx = 1;
			gbc.weighty = 1;
			// Each button sits in a black panel; the one-pixel left inset on every panel but the
			// first lets the black show through as a divider between neighbours.
			if (i == 0) {
				gbc.insets = new Insets(2, 0, 0, 0);
			} else {
				gbc.insets = new Insets(2, 1, 0, 0);
			}
			gbc.fill = GridBagConstraints.BOTH;
			gbl.setConstraints(button, gbc);
			pa.add(button);
			box.add(pa);
			portHash.put(key, button);
		}
		JPanel panel = new JPanel(new GridLayout(2, 1));
		panel.add(label);
		panel.add(box);
		panel.setBorder(BorderFactory.createLineBorder(Color.black, 2));
		panel.setBackground(Color.lightGray);
		Box baseBox = Box.createVerticalBox();
		baseBox.add(new HostImageLabel());
		baseBox.add(panel);
		add(Box.createHorizontalGlue());
		add(baseBox);
		add(Box.createHorizontalGlue());
	}

	/**
	 * HostButtonsPanelリプレイ <BR>
	 * 引数:盾パス一覧情報
	 */
	void updatePathInfo(List currentPathList) {
		Hashtable pathHash = null;

		//論理HBAの場合、port色を設定しない
		boolean bLogcalHBA = (false	|| DLMAccess.Get().GetOSName().equals("aix")
			|| DLMAccess.Get().GetOSName().equals("linux")
			|| DLMAccess.Get().GetOSName().equals("hp")
			|| DLMAccess.Get().GetOSName().equals("sol") );

		// With no selected node, pathHash stays null, but the loop below then takes the null-node
		// branch for every button, so it is never read.
		DLMNode curenntNode = TreeView.get().getCurrentNode();
		if (null != curenntNode) {
			pathHash = pom.buildHash(PathObjMgr.get().getVisiblePath(
					PathObjMgr.get().getAvailablePathInfo(curenntNode)),
					portChecker);
		}
		for (Iterator ports = portHash.keySet().iterator(); ports.hasNext();) {
			Object portID = ports.next();
			PortSelectButton button = (PortSelectButton) portHash.get(portID);
			if (curenntNode == null) {
				button.setEnabled(false);
				button.clearPathList();
				if (bLogcalHBA == true){
					button.setToolTipText(null);
				}
			} else {
				// A port with no entry in the hash has no visible path on this node, so its button
				// is disabled and emptied.
				Object value = pathHash.get(portID);
				if (value == null) {
					button.setEnabled(false);
					button.clearPathList();
					if (bLogcalHBA == true){
						button.setToolTipText(null);
					}
				} else {
					button.setEnabled(true);
					button.setPathList((List) value);
					if (bLogcalHBA == true){
						List lstPathInfo = (List)value;
						if (lstPathInfo.isEmpty()){
							button.setToolTipText(null);
						}else{
							// On the listed OS names the tooltip shows the original HBA bus of the
							// first path for that port; on other OS names the tooltip is left
							// untouched here.
							PhyPathInfo pathInfo = (PhyPathInfo)lstPathInfo.get(0);
							button.setToolTipText(
								PathView.TOOLTIP_HTML_TAG +
								pathInfo.getOriginalHBABUS());
						}
						
					}
				}
			}
		}
	}

	/**
	 * Place the portButton Exactly above the PathList Panel <BR> 引数:LineView
	 */
	double[] getPorts(LineView lv, String panelName) {
		portPoints = new double[16];
		// The pitch is the first button panel's width plus one, and baseX centres the strip in lv
		// so that it lands on the first slot. Example: lv 800 wide, this panel 600 and pitch 20
		// give (800 - 600 + 20) / 2 = 110, so the ports sit at 110, 130, 150 and so on.
		double width = box.getComponents()[0].getWidth() + 1;
		double baseX = (lv.getWidth() - getWidth() + width) / 2;

		if (panelName.equals("RAID500")) {
			baseX += 2;
		}

		if (!panelName.equals("RAID500")) {
			for (int i = 0; i < 16; i++) {
				portPoints[i] = baseX + (width * i);
			}
		}

		else {
			// For RAID500 the start moves two pixels right, and each next point adds the actual
			// width of the previous panel, so uneven widths are followed instead of a fixed pitch.
			for (int i = 0; i < 16; i++) {
				portPoints[i] = baseX;
				baseX = box.getComponents()[i].getWidth() + portPoints[i];
			}
		}
		return portPoints;
	}
}
