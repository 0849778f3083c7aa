package quameza;

import java.awt.Image;

class RaidImageLabel extends SubImageLabel {
	Image getSystemImage() {
		// Image drawn below the RAID500 panel.
		return IconMgr.get().getIcon("struct/raidPanel.gif").getImage();

	}
}
