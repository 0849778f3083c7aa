package quameza;

import quameza.data.PhyPathInfo;

/**
 * Gives the key that a path is grouped under (a port, a CHA, a subsystem or a LUN).
 */
public interface PathStrCheck {
    /**
     * Paths that give equal strings fall into the same group.
     */
    String getString(PhyPathInfo path);
}
