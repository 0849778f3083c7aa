package quameza;

import quameza.data.LabelMgr;

import java.awt.event.MouseEvent;

/**
 * Button of the RAID500 panel. Made with a port name (a single port such as "1A", or the port
 * range of a collapsed CHA such as "1A-7D") it is a port button that shows its full name. Made
 * with "EXPAND" or "REDUCE" and a CHA number it is the Expand or Minimize button of that CHA.
 */
class RaidButton3 extends SubPortButton {
    /** CHA number of an Expand/Minimize button; -1 for a port button. */
    private int bid = -1;
    /**
     * True only for the Minimize button; false for Expand and for every port button.
     */
    private boolean reduce;

    RaidButton3(String text, LineView lv) {
        super(text, lv);
    }

    RaidButton3(String text, LineView lv, int bid) {
        super(text, lv, bid);
        // Must be set here, after super returns. The "-1" initializer also runs after the super
        // constructor, so a value stored during init would be reset.
        this.bid = bid;
        reduce = text.equals("REDUCE");
    }

    /** Runs inside the super constructor, so it can tell the two kinds apart by the text only. */
    void init(String text) {
        // These two texts are label keys; any other text is a port name and is shown as given.
        if (text.equals("EXPAND") || text.equals("REDUCE")) {
            setText(LabelMgr.getString(text));
            setToolTipText(PathView.TOOLTIP_HTML_TAG + getText());
        } else {
            setText(text);
            setToolTipText(PathView.TOOLTIP_HTML_TAG + name);
        }
    }

    /** As wide as its text, which is shown in full. */
    int getDefaultWidth() {
        // Example: a text 40 pixels wide gives a width of 46.
        return getFontMetrics(getFont()).stringWidth(getText()) + 6;
    }

    /**
     * Expand shows the panel with this CHA's ports (built on its first use), Minimize returns to
     * the collapsed panel; a port button selects its paths.
     */
    public void clicked(MouseEvent e) {
        // Only the two-argument constructor stores a CHA number, so a port button always keeps -1.
        if (bid < 0) {
            super.clicked(e);
        } else if (reduce) {
            // Clearing the status to "f" here is what lets DLMCheckBox see the collapsed state
            // again.
            UIDetails.imagePortState[bid] = "f";
            UIDetails.clickedStatus[0] = "f";
            PathStructure.shownIndex = 0;
            MainView.get().updateView();
        } else {
            // Only one CHA is expanded at a time: all 16 states are cleared before this one is
            // marked.
            for (int i = 0; i < 16; i++) {
                UIDetails.imagePortState[i] = "f";
            }
            UIDetails.imagePortState[bid] = "t";
            UIDetails.clickedStatus[0] = "t";
            // CHA bid is kept at index bid + 1, e.g. CHA 3 at index 4. Minimize sets shownIndex
            // back to 0.
            if (PathStructure.subSystemPanels[bid + 1] == null) {
                PathStructure.subSystemPanels[bid + 1] = new SubSystemPanel(lineView, bid);
            }
            PathStructure.shownIndex = bid + 1;
            MainView.get().updateView(PathStructure.subSystemPanels[PathStructure.shownIndex]);
        }
    }
}
