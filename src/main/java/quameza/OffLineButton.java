package quameza;

import quameza.data.LabelMgr;

import java.awt.event.ActionEvent;

/**
 * <p>Title: Offline</p>
 * <p>Description: This class implements the offline button.</p>
 *
 */
class OffLineButton extends OperationButton{

  /**
   * Labelled with the OFFLINE text; clicking delegates to MainView.
   */
  OffLineButton(MainView mainView) {
    super(mainView, LabelMgr.getString("OFFLINE"));
  }

  public void clicked(ActionEvent event) {
    mainView.offlineClicked();
  }
}
