package quameza;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * <p>Title: MessageDialogCloseAdapter Class</p>
 * <p>Description: Marks the dialog as cancelled when it is closed.</p>
 */
class MessageDialogCloseAdapter extends WindowAdapter {

    private final MessageDialog dialog;

	MessageDialogCloseAdapter(MessageDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Windowsが閉じられる場合のイベント
	 *
	 * @param e WindowEvent
	 */
	public void windowClosing(WindowEvent e) {

		// The owner reads cancelF to treat a closed window as cancel.
		dialog.cancelF = true;
	}
}
