/*
 * Implemented by components that RollOverListener notifies as the pointer moves onto or off them.
 */
package quameza;

import java.awt.event.MouseEvent;

public interface RollOver {

    public void onMouseOver(MouseEvent e);

    public void onMouseOut(MouseEvent e);
}
