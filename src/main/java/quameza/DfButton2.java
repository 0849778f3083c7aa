package quameza;

/**
 * Port button of the 8-port DF600H and DF700H panels ("0A" to "1D"); it shows the letter only,
 * four under each CHA, so it is half as wide as a DfButton.
 */
class DfButton2 extends SubPortButton {

    DfButton2(String id, LineView lv) {
        super(id, lv);
    }

    int getDefaultWidth() {
        // Half the default width, e.g. a height of 20 gives (20 + 4) / 2 = 12.
        return (getDefaultHeight() + 4) / 2;
    }
}
