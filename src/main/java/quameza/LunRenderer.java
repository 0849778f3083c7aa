/*
 * Supplies the path's LUN as left-aligned cell text to PlaneRenderer.
 */
package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

class LunRenderer extends PlaneRenderer {

    String getString(PhyPathInfo path) {
        return path.getLun();
    }

    int getPosition() {
        return SwingConstants.LEFT;
    }
}
