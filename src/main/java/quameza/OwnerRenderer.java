/*
 * Shows "owner" or "non-owner" for a path using four shared static labels, chosen by the owner
 * flag and selection state. Because the labels are shared by every row, the font and color that
 * PathListRenderer sets on a returned label apply to it wherever it is used.
 */
package quameza;

import quameza.data.LabelMgr;
import quameza.data.PhyPathInfo;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

class OwnerRenderer extends PathListRenderer {

  private final static JLabel OWNER =
      new JLabel("  " + LabelMgr.getString("OWNER"), SwingConstants.LEFT);

  private final static JLabel OWNER_SELECTED =
      new JLabel("  " + LabelMgr.getString("OWNER"), SwingConstants.LEFT);

  private final static JLabel NON_OWNER =
      new JLabel("  " + LabelMgr.getString("NON_OWNER"), SwingConstants.LEFT);

  private final static JLabel NON_OWNER_SELECTED =
      new JLabel("  " + LabelMgr.getString("NON_OWNER"), SwingConstants.LEFT);

  JLabel getLabel(PhyPathInfo path) {
    if(path.isOwner()) {
      return path.isSelected() ? OWNER_SELECTED : OWNER;
    }else {
      return path.isSelected() ? NON_OWNER_SELECTED : NON_OWNER;
    }
  }
}
