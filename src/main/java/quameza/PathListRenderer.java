/*
 * Base table cell renderer for the path list. Subclasses supply a label per path through getLabel;
 * getTableCellRendererComponent places it in one shared static panel, colors it by the path's
 * selection and by row parity, and sets the panel's tooltip. Column 0 holds the status: for the
 * two IEP statuses the label is left out and, when MainView's pathlist flag is set, a label with
 * an error-light icon is shown instead. Other columns get their text as a tooltip only when the
 * column is too narrow. The panel is emptied and refilled on each call, so a returned panel stays
 * valid only until the next cell is rendered.
 */
package quameza;

import quameza.data.LabelMgr;
import quameza.data.PhyPathInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * <p>Title: Path List Renderer</p>
 * <p>Description: This class implements a class to render path list.</p>
 */
abstract class PathListRenderer implements TableCellRenderer{

  static final Border border = BorderFactory.createEmptyBorder(1, 1, 1, 5);
  static final Font CAPTION_FONT = new Font("SansSerif",Font.PLAIN,12);

  /**
   * Shared by every renderer subclass and emptied at the start of each call.
   */
  static JPanel panel = new JPanel(new BorderLayout());
  static JLabel nullLabel = new JLabel("");

  abstract JLabel getLabel(PhyPathInfo path);

  /**
   * This method paints a cell of the path list.
   */
  public Component getTableCellRendererComponent(
      JTable table, Object value,
      boolean isSelected, boolean hasFocus,
      int row, int column) {
	  IconMgr iMgr = IconMgr.get();
	  JLabel lightlabel = new JLabel("", SwingConstants.CENTER );
    panel.removeAll();

    // A null value returns null instead of the panel.
    if(value == null){
      panel.add(nullLabel);
      panel.setBackground(getBackground(row));
      return null;
    }

    PhyPathInfo path = (PhyPathInfo) value;

    JLabel label = getLabel(path);
    label.setFont(PathView.getFont("CAPTION_FONT"));

    // Highlighting follows the path's own selection flag, not JTable's isSelected argument.
    if(path.isSelected()) {
      panel.setBackground(new Color(0x00,0x00,0x80));
      label.setForeground(new Color(0xFF,0xFF,0xFF));
      lightlabel.setForeground(new Color(0xFF,0xFF,0xFF));

    }else {
      panel.setBackground(getBackground(row));
      label.setForeground(Color.black);
      lightlabel.setForeground(Color.black);
      }

      // In the status column, blinking paths get their label below
      if(path.getStatus().equals(PhyPathInfo.ONLINE_E_IEP) || path.getStatus().equals(PhyPathInfo.OFFLINE_E_IEP)){
		if(column != 0 ){
			panel.add(label);
		  }
	  }else{
		panel.add(label);
	  }

    label.setBorder(new EmptyBorder(0, 0, 0, 0));
    lightlabel.setBorder(new EmptyBorder(0, 0, 0, 0));
    panel.setBorder(new EmptyBorder(0, 0, 0, 0));

    // The column width is used below to decide whether the text is cut off.
    int size = table.getColumnModel().getColumn(column).getWidth();

    if(column == 0){
        // Re-reads the row's value from the table to pick the status tooltip; the four plain
        // statuses get a text tooltip only.
        PhyPathInfo path2 = (PhyPathInfo)table.getValueAt(row, column);
        if(path2.getStatus().equals(PhyPathInfo.ONLINE)){
            panel.setToolTipText(PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("ONLINE"));
        }else if(path2.getStatus().equals(PhyPathInfo.OFFLINE)){
            panel.setToolTipText(PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("OFFLINE"));
        }else if(path2.getStatus().equals(PhyPathInfo.OFFLINE_E)){
            panel.setToolTipText(PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("OFFLINE_E"));
        }else if(path2.getStatus().equals(PhyPathInfo.ONLINE_E)){
            panel.setToolTipText(PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("ONLINE_E"));
        }else if(path2.getStatus().equals(PhyPathInfo.OFFLINE_E_IEP) ){
            // With the pathlist flag set the icon label replaces the text label; otherwise the
            // text label left out above is added back, so the cell shows text.
            if(MainView.get().pathlist ){
                lightlabel.setIcon(iMgr.getIcon(IconMgr.PATH_OFFLINE_ERROR_LIGHT));
                panel.remove(label);
                panel.add(lightlabel);

            }else{
                panel.add(label);
            }
            panel.setToolTipText(PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("OFFLINE_E_IME"));
        }else if(path2.getStatus().equals(PhyPathInfo.ONLINE_E_IEP)){
            if(MainView.get().pathlist){
                lightlabel.setIcon(iMgr.getIcon(IconMgr.PATH_ONLINE_ERROR_LIGHT));
                panel.remove(label);
                panel.add(lightlabel);

            }else{
                panel.add(label);
            }
            panel.setToolTipText(PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("ONLINE_E_IME"));
        }

    }else if(!label.getText().equals("")){
        // Tooltip only when the text does not fit, with 2 pixels of slack: width 60 and preferred
        // width 70 gives a tooltip, width 80 clears it.
        if(size < (int)label.getPreferredSize().getWidth() + 2){
            panel.setToolTipText(PathView.TOOLTIP_HTML_TAG + label.getText());
        }else{
            panel.setToolTipText(null);
        }
    }
    return panel;
  }

  /**
   * Alternating rows: odd rows get the gray tint and even rows, including row 0, are white.
   */
  private Color getBackground(int row){
    if(row%2 != 0) {
      return new Color(0xE9,0xE9,0xE9);
    }else {
      return Color.white;
    }
  }
}
