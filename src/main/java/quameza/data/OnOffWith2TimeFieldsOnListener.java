/*
 * On each item event, the interval and frequency fields and their four labels are enabled or
 * disabled as one group, following whether the On button is selected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  On Button
//=========================================================================
class OnOffWith2TimeFieldsOnListener implements ItemListener {
    OnOffWith2TimeFieldsOnListener(SetupDialog.OnOffWith2TimeFields _onOffWith2TimeFields) {
	onOffWith2TimeFields = _onOffWith2TimeFields;
    }

    public void itemStateChanged(ItemEvent e) {
	// The On button is re-read instead of the event, so a call with On selected enables all six
	// components and a call with On cleared disables all six, keeping the fields and labels in
	// step.
	onOffWith2TimeFields.interval.setEnabled(onOffWith2TimeFields.OnButton.isSelected());
	onOffWith2TimeFields.frequency.setEnabled(onOffWith2TimeFields.OnButton.isSelected());

	onOffWith2TimeFields.checkIntervalLabel.setEnabled(onOffWith2TimeFields.OnButton.isSelected());
	onOffWith2TimeFields.checkFrequencyLabel.setEnabled(onOffWith2TimeFields.OnButton.isSelected());

	onOffWith2TimeFields.secondIntervalLabel.setEnabled(onOffWith2TimeFields.OnButton.isSelected());
	onOffWith2TimeFields.secondFrequencyLabel.setEnabled(onOffWith2TimeFields.OnButton.isSelected());
    }

    private final SetupDialog.OnOffWith2TimeFields onOffWith2TimeFields;
}
