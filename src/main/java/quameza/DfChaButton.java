/*
 * Provides a channel button whose label is a localized channel prefix plus a zero-based number.
 * When the button is enabled while a leaf node is current in the tree, its label also shows
 * whether the first path in its path list is an owner path. The tooltip always mirrors the label.
 */
package quameza;

import quameza.data.LabelMgr;
import quameza.data.PhyPathInfo;

class DfChaButton extends ChaButton {
    private String chaName;

    DfChaButton(int id, LineView lv) {
        super(lv);
        // The number shown is `id - 1`, so id 1 is labelled with suffix 0.
        chaName = LabelMgr.getString("CHA") + (id - 1);
        setText(chaName);
    }

    /**
     * The width is derived from the height; for example, a height of 20 gives (20 + 4) * 2 = 48.
     */
    int getDefaultWidth() { return (getDefaultHeight() + 4) *2; }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The ownership suffix is only added for a leaf node. It reads the first element of the
        // path list, so that list must be non-empty at this point.
        if (enabled && TreeView.get().getCurrentNode().isLeaf()) {
            PhyPathInfo path = (PhyPathInfo)getPathList().get(0);
            if (path.isOwner()) {
        setText(chaName + LabelMgr.getString("OWN_PATH2"));
        } else {
        setText(chaName + LabelMgr.getString("NON_PATH2"));
        }
        } else {
        // A disabled button, or one on a non-leaf node, goes back to the bare channel name.
        setText(chaName);
        }
        setToolTipText(PathView.TOOLTIP_HTML_TAG + getText());
    }
}
