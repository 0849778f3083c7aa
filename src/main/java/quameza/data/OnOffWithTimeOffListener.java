/*
 * Makes the interval field editable only while the Off button is unselected; each item event
 * re-reads the button, so clearing Off enables the field and selecting Off disables it.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  Off Button
//=========================================================================
class OnOffWithTimeOffListener implements ItemListener {
    OnOffWithTimeOffListener(SetupDialog.OnOffWithTime _onOffWithTime) {
	onOffWithTime = _onOffWithTime;
    }

    public void itemStateChanged(ItemEvent e) {
	onOffWithTime.interval.setEnabled(!onOffWithTime.OffButton.isSelected());
    }

    private final SetupDialog.OnOffWithTime onOffWithTime;
}
