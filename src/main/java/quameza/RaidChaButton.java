/*
 * CHA button whose default width is (default height + 4) × 4, so a height of 20 gives 96.
 */
package quameza;

class RaidChaButton extends ChaButton {

    RaidChaButton(LineView lv) {
        super(lv);
    }

    int getDefaultWidth() {
        return (getDefaultHeight() + 4) * 4;
    }
}
