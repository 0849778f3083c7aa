/*
 * Handles the setup dialog's window events: opening places the focus and makes the dialog
 * ShowMessage's parent while saving the previous parent, closing restores that parent, and
 * activation repaints the dialog.
 */
package quameza.data;

import quameza.ShowMessage;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//=========================================================================
// This class
//	- window Listner(WindowAdapter)
//=========================================================================
class SetupDialogWindowListener extends WindowAdapter {

    /**
     * Parent saved in windowOpened; it is null until then, so a close with no prior open restores
     * null.
     */
    private Window	m_wndParent;

    SetupDialogWindowListener(SetupDialog _dialog) {
	dialog = _dialog;

	m_wndParent = null;
    }

    public void windowActivated(WindowEvent e) {
	dialog.repaint();
    }

    public void windowClosed(WindowEvent e) {
	ShowMessage.setParentWnd(m_wndParent);
    }
    
    public void windowOpened(WindowEvent e) {

	Component defaultFocusComponent = dialog.m_btnCompornent;

	// With no focus button set, the root pane's default focus is used instead.
	if ( defaultFocusComponent == null ) {
	    dialog.getRootPane().requestDefaultFocus();
	} else {
	    defaultFocusComponent.requestFocus();
	}

	// The old parent must be read before setParentWnd(dialog), or windowClosed would have nothing
	// to restore.
	m_wndParent = ShowMessage.getParentWnd();
	ShowMessage.setParentWnd(dialog);
    }

    private final SetupDialog dialog;
}
