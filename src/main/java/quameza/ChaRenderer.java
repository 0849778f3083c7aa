/*
 * Gives PlaneRenderer the text and alignment for the cha column: the path's getCha string as it
 * is, aligned left.
 */
package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

/******************************************************************************
 * Renderer for cha number header column and item.
 * 
 ******************************************************************************
 */
class ChaRenderer extends PlaneRenderer {
	String getString(PhyPathInfo pathInfo) {
		return pathInfo.getCha();
	}

	int getPosition() {
		return SwingConstants.LEFT;
	}
}
