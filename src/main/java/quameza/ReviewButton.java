/*
 * Main-view button labelled with the REFRESH string; a click calls the main view's reviewClicked.
 */
package quameza;

import quameza.data.LabelMgr;

import java.awt.event.ActionEvent;

class ReviewButton extends MainViewButton {

    ReviewButton(MainView mv) {
        super(mv, LabelMgr.getString("REFRESH"));
    }

    public void clicked(ActionEvent event) {

        mainView.reviewClicked();
    }
}
