/*
 * A button captioned from the CSV_OUTPUT label that hands its click to MainView.csvClicked.
 */
package quameza;

import quameza.data.LabelMgr;

import java.awt.event.ActionEvent;

/******************************************************************************
 * CSV Button
 * 
 ******************************************************************************
 */
class CSVOutputButton extends OperationButton {

    /**************************************************************************
     * Constructor
     * 
     * @param mv MainViw
     **************************************************************************
     */
	CSVOutputButton(MainView mv) {
		// The caption is looked up in LabelMgr, so the shown text follows the label resources.
		super(mv, LabelMgr.getString("CSV_OUTPUT"));
	}

    /**************************************************************************
     *  @see quameza.ControlButton#clicked(java.awt.event.ActionEvent)
     **************************************************************************
     */
	public void clicked(ActionEvent e) {
		// All CSV work is left to the main view; this button only forwards the click.
		mainView.csvClicked();
	}
}
