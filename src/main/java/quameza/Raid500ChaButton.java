package quameza;

import quameza.data.LabelMgr;

/**
 * CHA button of the RAID500 panel ("CHA 1" to "CHA 16"); it holds the paths of all ports of its
 * CHA.
 */
class Raid500ChaButton extends ChaButton {

    Raid500ChaButton(int num, LineView lv) {
        super(lv);
        // E.g. num 1 gives the CHA2 label followed by 1.
        init(LabelMgr.getString("CHA2") + num);
    }

    int getDefaultWidth() {
        // Twice the default width, e.g. (20 + 4) * 2 = 48 with a height of 20.
        return (getDefaultHeight() + 4) * 2;
    }
}
