/*
 * An item listener that enables the setup dialog's apply button on every state change; it never
 * reads the event, so selecting and deselecting act alike.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  Off
//=========================================================================
class AutoRefreshOffListener implements ItemListener {

    AutoRefreshOffListener(SetupDialog _dialog) {
	dialog = _dialog;
    }

    public void itemStateChanged(ItemEvent e) {
	dialog.applyButton.setEnabled(true);
    }

    private final SetupDialog dialog;
}
