package quameza;

import quameza.data.LabelMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * ChaButton.
 *
 *
 */
abstract class ChaButton extends SubPortButton {

    /**
     * Raw lists; any element type is accepted.
     */
    List subButtonList = new ArrayList();
    List pathList = new ArrayList ();

    /**
     * Constructor ChaButton
     * 
     * @param lv LineView
     */
    ChaButton(LineView lv) {
        super(LabelMgr.getString("CHA"), lv);
    }

    /**************************************************************************
     * Initialize the button string and tool tip text  
     * 
     * @param String cha
     **************************************************************************
     */
    void init(String cha) {
        setText(cha);
        setToolTipText(PathView.TOOLTIP_HTML_TAG + getText());
    }

}
