/*
 * Gives PlaneRenderer the path's getClprNum string as the column text, aligned left.
 */
package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

/******************************************************************************
 * ClprRenderer.
 *
 *
 ******************************************************************************
 */
class ClprRenderer extends PlaneRenderer {
	String getString(PhyPathInfo pathInfo) {
		return pathInfo.getClprNum();
	}

	int getPosition() {
		return SwingConstants.LEFT;
	}
}
