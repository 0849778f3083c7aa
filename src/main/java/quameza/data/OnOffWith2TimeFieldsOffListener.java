/*
 * On each item event, enables or disables the interval and frequency fields and their four labels
 * together, all following whether the Off button is still selected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  Off Button
//=========================================================================
class OnOffWith2TimeFieldsOffListener implements ItemListener {
    OnOffWith2TimeFieldsOffListener(SetupDialog.OnOffWith2TimeFields _onOffWith2TimeFields) {
	onOffWith2TimeFields = _onOffWith2TimeFields;
    }

    /**
     * The Off button's state is read on every call instead of the event's, so all six components
     * are set afresh each time: with Off selected all six are disabled, and otherwise all six are
     * enabled.
     */
    public void itemStateChanged(ItemEvent e) {
	onOffWith2TimeFields.interval.setEnabled(!onOffWith2TimeFields.OffButton.isSelected());
	onOffWith2TimeFields.frequency.setEnabled(!onOffWith2TimeFields.OffButton.isSelected());

	onOffWith2TimeFields.checkIntervalLabel.setEnabled(!onOffWith2TimeFields.OffButton.isSelected());
	onOffWith2TimeFields.checkFrequencyLabel.setEnabled(!onOffWith2TimeFields.OffButton.isSelected());

	onOffWith2TimeFields.secondIntervalLabel.setEnabled(!onOffWith2TimeFields.OffButton.isSelected());
	onOffWith2TimeFields.secondFrequencyLabel.setEnabled(!onOffWith2TimeFields.OffButton.isSelected());
    }

    private final SetupDialog.OnOffWith2TimeFields onOffWith2TimeFields;
}
