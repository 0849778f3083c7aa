package quameza;

import quameza.data.DLMSetups;
import quameza.data.LabelMgr;

import java.awt.event.ActionEvent;

/**
 * <p>Title: Option</p>
 * <p>Description: This class implements the option button.</p>
 *
 */
class OptionButton extends MainViewButton {

  /**
   * Opens the DLM option dialog.
   */
  OptionButton(MainView mainView) {
    super(mainView, LabelMgr.getString("OPTION"));
  }

  public void clicked(ActionEvent event) {
    DLMSetups.get().showDLMOption();
  }
}
