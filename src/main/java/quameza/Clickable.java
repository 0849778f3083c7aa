/*
 * Declares a single callback for objects that react to a click, receiving the MouseEvent that
 * caused it.
 */
package quameza;

import java.awt.event.MouseEvent;

/******************************************************************************
 * Clickable Listener
 * 
 ******************************************************************************
 */
public interface Clickable{
	void clicked(MouseEvent e);
}
