/*
 * Enables the owning dialog's apply button after an item event, but only when the pair's On button
 * is not selected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  Off
//=========================================================================
class OnOffBoxOffListener implements ItemListener {
    public void itemStateChanged(ItemEvent event) {
	// The On button's current state decides the outcome, not the event; an event while On is still
	// selected leaves the apply button untouched.
	if (!onOffBox.OnButton.isSelected()) {
	    onOffBox.dialog.applyButton.setEnabled(true);
	}
    }

    OnOffBoxOffListener(SetupDialog.OnOffBox _onOffBox) {
	onOffBox = _onOffBox;
    }

    private final SetupDialog.OnOffBox onOffBox;
}
