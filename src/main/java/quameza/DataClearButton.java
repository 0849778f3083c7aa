package quameza;

import quameza.data.LabelMgr;

import java.awt.event.ActionEvent;

/**
 * The Clear Data button of the path list's control box: it zeroes the I/O counts of the paths.
 */
class DataClearButton extends OperationButton {

    DataClearButton(MainView mv) {
        super(mv, LabelMgr.getString("DATA_CLEAR"));
    }

    /**
     * Only passes the click on; the clearing is done by MainView.clearClicked.
     */
    public void clicked(ActionEvent e) {
        mainView.clearClicked();
    }
}
