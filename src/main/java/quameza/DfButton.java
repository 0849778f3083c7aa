package quameza;

/**
 * Port button of the 4-port DF panel ("0A", "0B", "1A", "1B"); it shows the letter only, two under
 * each CHA.
 */
class DfButton extends SubPortButton {

    /**
     * Keeps the inherited width, twice that of a DfButton2.
     */
    DfButton(String id, LineView lv) {
        super(id, lv);
    }
}
