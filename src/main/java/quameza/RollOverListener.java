/*
 * Single shared mouse-motion listener that tracks which RollOver source the pointer last moved
 * over. When a move comes from a different source, it sends onMouseOut to the previous one and
 * onMouseOver to the new one if that is a RollOver, and forgets it otherwise.
 */
package quameza;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

public class RollOverListener extends MouseMotionAdapter {

    private static RollOverListener singleInstance = new RollOverListener();
    private List rollOverList = new ArrayList();
    private RollOver pointing = null;

    private RollOverListener() {
    }

    public static RollOverListener get() {
        return singleInstance;
    }

    public void mouseMoved(MouseEvent e) {
        Object obj = e.getSource();

        // Moves within the same source send nothing, so each RollOver gets one over and one out
        // per visit.
        if (obj != pointing) {
            if (pointing != null) pointing.onMouseOut(e);
            if (obj instanceof RollOver) {
                pointing = (RollOver) obj;
                pointing.onMouseOver(e);
            } else {
                pointing = null;
            }
        }
    }
}
