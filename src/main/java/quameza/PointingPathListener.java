package quameza;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Tells a LineView where the pointer is, so that it knows the paths under it for clicks and
 * tooltips.
 */
class PointingPathListener extends MouseMotionAdapter {

    private LineView lineView;

    PointingPathListener(LineView lv) {
        lineView = lv;
    }

    public void mouseMoved(MouseEvent e) {
        // Only plain moves update the pointed paths; drags do not, since mouseDragged is not
        // overridden.
        lineView.pointed(e);
    }
}
