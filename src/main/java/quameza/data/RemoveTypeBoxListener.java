/*
 * Reaches the dialog through the given on/off-with-check group and enables its apply button on
 * every item event, selected or deselected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RemoveTypeBoxListener implements ItemListener {
    RemoveTypeBoxListener(SetupDialog.OnOffWithCheck _onOffWithCheck) {
	onOffWithCheck = _onOffWithCheck;
    }

    public void itemStateChanged(ItemEvent e) {
	onOffWithCheck.dialog.applyButton.setEnabled(true);
    }

    private final SetupDialog.OnOffWithCheck onOffWithCheck;
}
