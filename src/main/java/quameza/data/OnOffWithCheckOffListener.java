/*
 * Enables the remove-type box and its first label while the Off button is not selected, and
 * disables both while Off is selected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  Off Button
//=========================================================================
class OnOffWithCheckOffListener implements ItemListener {
    OnOffWithCheckOffListener(SetupDialog.OnOffWithCheck _onOffWithCheck) {
	onOffWithCheck = _onOffWithCheck;
    }

    public void itemStateChanged(ItemEvent e) {
	// Both components are set from the same check, so the box and its label stay in step after
	// each event.
	onOffWithCheck.removeTypeBox.setEnabled(!onOffWithCheck.OffButton.isSelected());
	onOffWithCheck.removeTypeLabel1.setEnabled(!onOffWithCheck.OffButton.isSelected());
    }

    private final SetupDialog.OnOffWithCheck onOffWithCheck;
}
