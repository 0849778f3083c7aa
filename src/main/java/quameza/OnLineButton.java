package quameza;

import quameza.data.LabelMgr;

import java.awt.event.ActionEvent;

/**
 * <p>Title: Online</p>
 * <p>Description: This class implements the online button.</p>
 *
 */
class OnLineButton extends OperationButton{

  /**
   * Labelled with the ONLINE text; clicking delegates to MainView.
   */
  OnLineButton(MainView mainView) {
    super(mainView, LabelMgr.getString("ONLINE"));
  }


  public void clicked(ActionEvent event) {
    mainView.onlineClicked();
  }

}
