/*
 * Shows each path's ID padded with zeros to six digits.
 */
package quameza;

import quameza.data.PhyPathInfo;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * <p>Description: This class implements a class to render path list.</p>
 */
class PathIDRenderer extends PathListRenderer{

  /**
   * One label per path object, built on first use and reused after that.
   */
  Hashtable idHash = new Hashtable();

  /**
   * Get Path ID String
   */
  JLabel getLabel(PhyPathInfo path) {
	JLabel label = (JLabel)idHash.get(path);

    if(null == label){
      // Appending to six zeros and keeping the last six characters pads short IDs: "42" becomes
      // "00000042" then "000042". Longer IDs lose leading digits, and a non-numeric ID throws
      // NumberFormatException.
      int num = Integer.parseInt(path.getPathID());
      StringBuffer idSrc = new StringBuffer("000000");
      idSrc.append(num);
      String id = idSrc.substring(idSrc.length() -6);
      label = new JLabel("  ".concat(id), SwingConstants.LEFT);
      label.setBorder(this.border);
      idHash.put(path, label);
    }
    return label;
  }
}
