package quameza;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Single shared mouse listener that passes each click to its source when that source is
 * Clickable. It must be added to each component that should receive clicks.
 */
class ClickListener extends MouseAdapter {

    /**
     * Created when the class loads, so get() never returns null and every component shares this
     * one instance.
     */
    private static ClickListener singleInstance = new ClickListener();

    private ClickListener() {
    }

    static ClickListener get() {
        return singleInstance;
    }

    public void mouseClicked(MouseEvent e) {
        // Sources that are not Clickable are ignored, so adding this listener to them has no
        // effect.
        if (e.getSource() instanceof Clickable) {
            ((Clickable) e.getSource()).clicked(e);
        }
    }
}
