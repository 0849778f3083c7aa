/*
 * Supplies the DF structure icon as the system image for the DF port panels.
 */
package quameza;

import java.awt.Image;

class DfImageLabel extends SubImageLabel {
    Image getSystemImage() {
        return
        IconMgr.get().getIcon(IconMgr.STRUCT_DF).getImage();
    }
}
