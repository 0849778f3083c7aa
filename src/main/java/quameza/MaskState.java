/*
 * Applies the inherited state to a check box's enabled flag, not to its check mark.
 */
package quameza;

import javax.swing.JCheckBox;

class MaskState extends DLMCheckState {

  void update(JCheckBox checkBox) {
    checkBox.setEnabled(state);
  }
}
