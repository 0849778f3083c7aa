package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

/**
 * This is renderer for service level of PO.
 */
class SlprRenderer
	extends PlaneRenderer
{
    /**
     * Cell text is the path's SLPR number, left aligned.
     */
    String getString(PhyPathInfo path)
    {
	    return path.getSlprNum();
    }
    
    int getPosition()
    {
	    return SwingConstants.LEFT;
    }
}
