/*
 * Gives PlaneRenderer the text and alignment for one column: the path's afb value converted with
 * String.valueOf, aligned left.
 */
package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

/******************************************************************************
 * Afb Renderer
 * 
 ******************************************************************************
 */
class AfbRenderer extends PlaneRenderer {
	String getString(PhyPathInfo pathInfo) {
		return String.valueOf(pathInfo.getAfb());
	}

	int getPosition() {
		return SwingConstants.LEFT;
	}
}
