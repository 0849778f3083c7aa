package quameza;

import quameza.data.PhyPathInfo;

/**
 * A visibility check for the path status (online, offline and their error states): it sets the
 * status flag of the path.
 */
abstract class VisibleStatusCheck implements VisibleCheck {
    /**
     * Touches only the status flag; the type flag is handled by VisibleTypeCheck.
     */
    public void setVisible(PhyPathInfo path, boolean visible) {
        path.setStatusVisible(visible);
    }
}
