/*
 * Forces a MessageDialog back to 440 by 170 after every resize, so the dialog keeps a fixed size
 * whatever the user or the layout does.
 */
package quameza;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * <p>Title: MessageDialogResizeAdapter </p>
 * <p>Description: MessageDialogResizeAdapter Class
 *    リサイズされた時にもう一度setSize()を呼び出す。
 * </p>
 */
class MessageDialogResizeAdapter extends ComponentAdapter {

    private final MessageDialog dialog;

	MessageDialogResizeAdapter(MessageDialog dialog) {
		this.dialog = dialog;
	}

    public void componentResized(ComponentEvent evt) {
        dialog.setSize(new Dimension(440, 170));
    }
}
