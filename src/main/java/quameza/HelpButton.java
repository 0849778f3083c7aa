/*
 * Implements the Help button; a click is handed to the owning main view.
 */
package quameza;

import quameza.data.LabelMgr;

import java.awt.event.ActionEvent;

/**
 * 「ヘルプ」ボタンのクラス
 */
@SuppressWarnings("serial")
class HelpButton extends MainViewButton {
    HelpButton(MainView mv) {
	super(mv, LabelMgr.getString("HELP"));
    }

    public void clicked(ActionEvent e) {
	// Opening the help is left to `MainView.helpClicked`.
	mainView.helpClicked();
    }
}
