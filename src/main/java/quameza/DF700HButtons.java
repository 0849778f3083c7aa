package quameza;

/**
 * DF700HButtons.
 *
 *
 */
class DF700HButtons extends DfButtons2 {
        
    /**
     * Constructor DF700HButtons
     *
     * @param LineView lv 
     */
    DF700HButtons(LineView lv){
        super(lv);
    }
    
    /**
     * Get the panel name.
     * 
     * @return The name DF700H.
     */
    public String getPanelName(){
        // Fixed name returned for this panel.
        return "DF700H";
    }
}
