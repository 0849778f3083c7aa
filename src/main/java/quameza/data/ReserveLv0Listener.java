/*
 * Enables the dialog's apply button after an item event, but only if the reserve box's lv0 button
 * is not selected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  First Reserve Button
//=========================================================================
class ReserveLv0Listener implements ItemListener {
    ReserveLv0Listener(SetupDialog.ReserveBox _reserveBox) {
	reserveBox = _reserveBox;
    }

    public void itemStateChanged(ItemEvent e) {
	// While lv0 is still selected the event is ignored, so the apply button keeps whatever state
	// it had.
	if (!reserveBox.lv0Button.isSelected()) {
	    reserveBox.dialog.applyButton.setEnabled(true);
	}
    }

    private final SetupDialog.ReserveBox reserveBox;
}
