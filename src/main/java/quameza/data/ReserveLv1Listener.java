/*
 * Enables the dialog's apply button after an item event, but only when the reserve box's lv1
 * button is not selected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  Second Reserve Button
//=========================================================================
class ReserveLv1Listener implements ItemListener {
    ReserveLv1Listener(SetupDialog.ReserveBox _reserveBox) {
	reserveBox = _reserveBox;
    }

    public void itemStateChanged(ItemEvent e) {
	// An event arriving while lv1 is still selected does nothing, leaving the apply button's
	// enabled state unchanged.
	if (!reserveBox.lv1Button.isSelected()) {
	    reserveBox.dialog.applyButton.setEnabled(true);
	}
    }

    private final SetupDialog.ReserveBox reserveBox;
}
