/*
 * A labelled AbstractAction whose actionPerformed has an empty body, so performing the action
 * changes no state.
 */
package quameza.data;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//=========================================================================
// One Button 
//=========================================================================
class OnAction extends AbstractAction {
    OnAction(String str) {
	super(str);
    }

    public void actionPerformed(ActionEvent e) {
    }

}
