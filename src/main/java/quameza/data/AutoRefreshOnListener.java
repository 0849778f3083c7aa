/*
 * Enables the setup dialog's apply button on each item event it receives; the event's state is
 * never read, so both selection and deselection enable it.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
// On
//=========================================================================
class AutoRefreshOnListener implements ItemListener {
    AutoRefreshOnListener(SetupDialog _dialog) {
	dialog = _dialog;
    }

    public void itemStateChanged(ItemEvent e) {
	dialog.applyButton.setEnabled(true);
    }

    private final SetupDialog dialog;
}
