package quameza;

/**
 * Port button of the 32-port RAID panel ("1A" to "2R"); it shows the letter only, four under each
 * CHA.
 */
class RaidButton extends SubPortButton {

    /**
     * Width, text and click handling all come from SubPortButton unchanged.
     */
    RaidButton(String text, LineView lv) {
        super(text, lv);
    }
}
