/*
 * Enables the dialog's apply button after an item event, but only if the reserve box's lv2 button
 * is not selected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  Third Reserve Button
//=========================================================================
class ReserveLv2Listener implements ItemListener {
    ReserveLv2Listener(SetupDialog.ReserveBox _reserveBox) {
	reserveBox = _reserveBox;
    }

    public void itemStateChanged(ItemEvent e) {
	// With lv2 still selected the event passes without effect, and the apply button keeps its
	// current state.
	if (!reserveBox.lv2Button.isSelected()) {
	    reserveBox.dialog.applyButton.setEnabled(true);
	}
    }

    private final SetupDialog.ReserveBox reserveBox;
}
