package quameza;

import java.awt.Image;

class RaidImageLabel extends SubImageLabel {
	Image getSystemImage() {
		// Image drawn below the RAID panels.
		return IconMgr.get().getIcon(IconMgr.STRUCT_RAID).getImage();

	}
}
