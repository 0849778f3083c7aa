package quameza;

import quameza.data.PhyPathInfo;

/**
 * A path predicate that can also show or hide the paths it accepts. SelectState uses it for the
 * check boxes of the control box.
 */
interface VisibleCheck extends PathCheck {
    /**
     * Implementations set the single visibility flag that belongs to this check's kind.
     */
    void setVisible(PhyPathInfo path, boolean visible);
}
