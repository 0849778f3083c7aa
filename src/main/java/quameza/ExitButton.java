/*
 * Implements the Exit button. A click shows a confirmation message through `RASMgr`, and if the
 * user does not cancel, it outputs a closing message and ends the JVM.
 */
package quameza;

import quameza.data.LabelMgr;
import quameza.data.RASMgr;

import java.awt.event.ActionEvent;

/**
 * 「終了」ボタンのクラス
 * ボタンを押すと、Javaを強制終了する
 */
@SuppressWarnings("serial")
class ExitButton extends MainViewButton {
    ExitButton(MainView a_mv) {
	super(a_mv, LabelMgr.getString("EXIT"));
    }

    public void clicked(ActionEvent e) {
        // 確認ダイアログの表示
        RASMgr.Get().OutputMsg("ID_KAPL02053", "", "", "", "", "", "");

        // `isDialogCancel` reflects the choice made in the confirmation dialog just shown, so the
        // two calls must stay in this order.
        if ( RASMgr.Get().isDialogCancel() ) {
            return;
        }

        RASMgr.Get().OutputMsg("ID_KAPL02002", "", "", "", "", "", "");

	// `System.exit` runs after the closing message is output.
	System.exit(0);
    }
}
