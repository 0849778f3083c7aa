/*
 * After each item event, enables the failback interval field exactly while the On button is
 * selected; the error monitor check follows the same rule unless monitoring is excluded.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  Failback On Button
//=========================================================================
class OnOffForFailbackOnListener implements ItemListener {
    OnOffForFailbackOnListener(SetupDialog.OnOffForFailback _onOffForFailback) {
	onOffForFailback = _onOffForFailback;
    }

    public void itemStateChanged(ItemEvent e) {
	onOffForFailback.interval.setEnabled(onOffForFailback.OnButton.isSelected());

	// A return of -1 from getIsErrorMonitored leaves the error monitor's check enabling untouched.
	if (onOffForFailback.dialog.dlmInfo.getIsErrorMonitored() !=  -1) {
	    onOffForFailback.dialog.errorMonitor.setCheckEnabled(onOffForFailback.OnButton.isSelected());
	}
    }

    private final SetupDialog.OnOffForFailback onOffForFailback;
}
