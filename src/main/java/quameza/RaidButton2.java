package quameza;

/**
 * Port button of the 64-port RAID450 panel; it shows the letter only, eight under each CHA, so it
 * is half as wide as a RaidButton.
 */
class RaidButton2 extends SubPortButton {

    RaidButton2(String text, LineView lv) {
        super(text, lv);
    }

    /**
     * Example: a default height of 20 gives (20 + 4) / 2 = 12 pixels.
     */
    int getDefaultWidth() {
        return (getDefaultHeight() + 4) / 2;
    }
}
