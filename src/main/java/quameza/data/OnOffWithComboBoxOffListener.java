/*
 * Disables the owning dialog's algorithm combo box while the Off button is selected and enables it
 * otherwise, re-checking the button on each item event.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OnOffWithComboBoxOffListener implements ItemListener {
    OnOffWithComboBoxOffListener(SetupDialog.OnOffWithComboBox _onOffWithComboBox) {
	onOffWithComboBox = _onOffWithComboBox;
    }

    public void itemStateChanged(ItemEvent e) {
	onOffWithComboBox.dialog.algorithmBox.setEnabled(!onOffWithComboBox.OffButton.isSelected());
    }

    private final SetupDialog.OnOffWithComboBox onOffWithComboBox;
}
