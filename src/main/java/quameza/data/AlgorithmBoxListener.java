/*
 * Enables the owning dialog's apply button on every item event from the watched control, whether
 * an entry was selected or deselected.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AlgorithmBoxListener implements ItemListener {
    AlgorithmBoxListener(SetupDialog.OnOffWithComboBox _onOffWithComboBox) {
	onOffWithComboBox = _onOffWithComboBox;
    }

    public void itemStateChanged(ItemEvent e) {
	onOffWithComboBox.dialog.applyButton.setEnabled(true);
    }

    private final SetupDialog.OnOffWithComboBox onOffWithComboBox;
}
