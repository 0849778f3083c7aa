package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

/**
 * This class extends the Plane Renderer and is used to get the panel having Subsystem information.
 */
class SubSystemRenderer extends PlaneRenderer {
	/**
	 * Returns Subsystem as string
	 */
	String getString(PhyPathInfo path){
		// The subsystem text has surrounding whitespace removed before display.
		return path.getSubSystem().trim();
	}
	/**
	 * Returns the position (left) for this panel.
	 */
	int getPosition(){
		return SwingConstants.LEFT;
	}
}
