package quameza;

import quameza.data.PhyPathInfo;

/**
 * A visibility check for the path type (owner / non-owner): it sets the type flag of the path.
 */
abstract class VisibleTypeCheck implements VisibleCheck {
    /**
     * Touches only the type flag, so status visibility stays independent of it.
     */
    public void setVisible(PhyPathInfo path, boolean visible) {
        path.setTypeVisible(visible);
    }
}
