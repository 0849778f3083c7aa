/*
 * After each item event, enables the failback interval field only while the Off button is not
 * selected; the error monitor check follows the same rule unless monitoring is excluded.
 */
package quameza.data;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//=========================================================================
//  Failback Off Button
//=========================================================================
class OnOffForFailbackOffListener implements ItemListener {
    OnOffForFailbackOffListener(SetupDialog.OnOffForFailback _onOffForFailback) {
	onOffForFailback = _onOffForFailback;
    }

    public void itemStateChanged(ItemEvent e) {
	onOffForFailback.interval.setEnabled(!onOffForFailback.OffButton.isSelected());

	// When getIsErrorMonitored returns -1, the error monitor is skipped and its check keeps its
	// enabled state.
	if (onOffForFailback.dialog.dlmInfo.getIsErrorMonitored() !=  -1) {
	    onOffForFailback.dialog.errorMonitor.setCheckEnabled(!onOffForFailback.OffButton.isSelected());
	}
    }

    private final SetupDialog.OnOffForFailback onOffForFailback;
}
