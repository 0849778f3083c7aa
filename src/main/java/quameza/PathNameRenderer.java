/*
 * Supplies the path name as left-aligned cell text to PlaneRenderer.
 */
package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

class PathNameRenderer extends PlaneRenderer {

  String getString(PhyPathInfo path) {
    return path.getPathName();
  }

  int getPosition(){
    return SwingConstants.LEFT;
  }
}
