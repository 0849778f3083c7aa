package quameza;

/**
 * This is button of controller/port. This button sets name
 * of controller/port, status, selection information of PO.
 */
abstract class SubPortButton
	extends PortSelectButton
{
    //---------------------------------------------------------------------------
    //  Constructor
    //---------------------------------------------------------------------------
    SubPortButton(String text, LineView lv) 
    {
		super(text, lv);
    }
    
    /**
     * bid is accepted but not used.
     */
    SubPortButton(String text, LineView lv, int bid) 
    {
		super(text, lv);
    }

    void init(String text)
    {
    	// Drops the first character of the text, so text must not be empty.
    	setText(text.substring(1));
    	setToolTipText(PathView.TOOLTIP_HTML_TAG + name);
    }
}
