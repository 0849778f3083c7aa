package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.JLabel;

/**
 * Renders a path list cell as plain text: the subclass gives the text and its alignment.
 */
abstract class PlaneRenderer extends PathListRenderer {

    /** One label per renderer, filled again for each cell. */
    private JLabel label = new JLabel("");

    /**
     * The same label comes back for every cell, so it must be painted before the next cell is
     * asked for.
     */
    JLabel getLabel(PhyPathInfo path) {
        // Two leading spaces indent left-aligned text from the cell edge.
        label.setText("  " + getString(path));
        label.setHorizontalAlignment(getPosition());
        label.setBorder(border);
        return label;
    }

    /** The text of the cell. */
    abstract String getString(PhyPathInfo path);

    /** The horizontal alignment of the text (a SwingConstants value). */
    abstract int getPosition();
}
