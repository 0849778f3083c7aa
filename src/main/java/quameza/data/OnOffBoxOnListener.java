/*
 * Enables the owning dialog's apply button after an item event, but only when the pair's Off
 * button is not selected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  On
//=========================================================================
class OnOffBoxOnListener implements ItemListener {
    public void itemStateChanged(ItemEvent event) {
	// The Off button's current state decides the outcome, not the event; an event while Off is
	// still selected leaves the apply button as it is.
	if (!onOffBox.OffButton.isSelected()) {
	    onOffBox.dialog.applyButton.setEnabled(true);
	}
    }

    OnOffBoxOnListener(SetupDialog.OnOffBox _onOffBox) {
	onOffBox = _onOffBox;
    }

    private final SetupDialog.OnOffBox onOffBox;
}
