package quameza;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/**
 * Label of a collapsed RAID500 CHA, showing its port range (e.g. "1A-7D"). It holds the paths of
 * that CHA; a click selects or deselects them like a PortSelectButton.
 */
class PortSelectLabel extends JLabel implements Clickable {
    private LineView lineView;
    private List pathList = new ArrayList();

    PortSelectLabel(String text, LineView lv) {
        super(text, JLabel.CENTER);
        lineView = lv;
        addMouseListener(ClickListener.get());
    }

    /** Keeps a copy of the list, since callers reuse theirs. */
    void setPathList(List l) {
        pathList = new ArrayList(l);
    }

    void clearPathList() {
        pathList.clear();
    }

    public void clicked(MouseEvent e) {
        // Unlike the button it is never disabled; with an empty list a click does nothing.
        if (!pathList.isEmpty()) {
            PortSelectButton.selectPaths(lineView, pathList, this);
        }
    }

    /** Highlighted when all its paths are selected; otherwise the panel behind shows through. */
    protected void paintComponent(Graphics g) {
        // A JLabel is not opaque by default, so nothing is filled unless all its paths are
        // selected.
        if (PortSelectButton.isAllSelected(pathList)) {
            g.setColor(PortSelectButton.SELECTED_COLOR);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        super.paintComponent(g);
    }
}
