/*
 * Renders table header cells. Every header gets a raised bevel border, grey background, black
 * left-aligned text and the caption font. The column that is the model's current sort key is
 * highlighted and shows a sort-direction icon. The model must be a `DLMTableModel`, which supplies
 * the sort column and direction.
 */
package quameza;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * ヘッダー(見出し)部分のレンダラ
 * 
 */
class HeaderRenderer extends DefaultTableCellRenderer {
    final static Font CAPTION_FONT = new Font("SansSerif", Font.PLAIN, 12);


    private static final Color bgcolor = new Color(0x99,0x99,0x99);
    private static final Color selbgcolor = new Color(0xC0, 0xC0, 0xC0);

    private static final ImageIcon SORT = IconMgr.get().getIcon(IconMgr.SORT_KEY);
    private static final ImageIcon REVERSE = IconMgr.get().getIcon(IconMgr.REVERSE_SORT_KEY);

    public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
	JLabel c =
	    (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column );
		// The sort key is stored as a model index, so the view index must be converted before it
		// is compared.
		column = table.convertColumnIndexToModel(column);
		DLMTableModel model = (DLMTableModel) table.getModel();
		// Because every call configures the one shared label, this loop resets it to the plain
		// header look. This clears the highlight and icon left behind by rendering the sort
		// column.
		for (int i = 0; i < table.getColumnCount(); i++) {
			JLabel c2=(JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus,0,i);
			c2.setIcon(null);
			c2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
    			c2.setHorizontalAlignment(SwingConstants.LEFT);
    			c2.setForeground(Color.black);
    			c2.setBackground(bgcolor);
    			c2.setFont(PathView.getFont("CAPTION_FONT"));
		}
		// Applied after the reset, so only the sort-key column ends up highlighted.
		if (column == model.getSortKeyColumn()) {
			c.setBackground (selbgcolor);
			c.setForeground (new Color(0x00,0x00,0x80));
			// A reversed sort shows the `SORT` icon; otherwise the `REVERSE` icon is shown.
			c.setIcon (model.isSortReverse() ? SORT : REVERSE);
			c.setHorizontalTextPosition (SwingConstants.LEFT);
			c.setFont(PathView.getFont("CAPTION_FONT"));
		}
		return c;
    }
}
