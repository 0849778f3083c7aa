package quameza;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <p>Description: This class implements  a listener of List View.</p>
 *
 */
class PathListSelectionListener implements ListSelectionListener {

  private PathList pathList;

  PathListSelectionListener(PathList pl) {
    pathList = pl;
  }

  /**
   * Copies the table selection to the paths, then updates which control buttons are enabled.
   */
  public void valueChanged(ListSelectionEvent e) {

    pathList.setSelect(e);
    MainView.get().controlBoxChangeEnabled();
  }
}
