package quameza;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Flat button of a host port, storage port or CHA in the configuration view. It holds the paths
 * that run through it and is enabled only while it has some; a click selects those paths, or
 * deselects them when all are already selected.
 */
abstract class PortSelectButton extends JButton implements Clickable {
    /** The 16 Expand buttons of the last collapsed RAID500 panel built. */
    static PortSelectButton[] reducedClickBtn = new PortSelectButton[16];
    /** [k] is the Minimize button of the RAID500 panel with CHA k expanded. */
    static PortSelectButton[] currClickedBtn = new PortSelectButton[16];

    /** Background of a button whose paths are all selected. */
    static final Color SELECTED_COLOR = new Color(255, 204, 102);

    /** The port name, matched against the paths' HBA port or CHA. */
    String name;
    LineView lineView;
    private List pathList = new ArrayList();

    /**
     * Sets the name before init, which may use it, and starts disabled without calling the
     * overridable setEnabled.
     */
    PortSelectButton(String text, LineView lv) {
        name = text;
        lineView = lv;
        setBorder(BorderFactory.createEmptyBorder());
        // Unfilled and transparent, so paintComponent alone paints the background.
        setContentAreaFilled(false);
        setOpaque(false);
        setFocusPainted(false);
        setFont(PathView.getFont("CAPTION_FONT"));
        init(text);
        super.setEnabled(false);
        // Clicks arrive at clicked through ClickListener, not through an ActionListener.
        addMouseListener(ClickListener.get());
    }

    /** Sets the text and tooltip from the name given to the constructor. */
    abstract void init(String text);

    int getDefaultWidth() {
        // 24 with the default height of 20.
        return getDefaultHeight() + 4;
    }

    int getDefaultHeight() {
        return 20;
    }

    public Dimension getPreferredSize() {
        return new Dimension(getDefaultWidth(), getDefaultHeight());
    }

    public Dimension getMinimumSize() {
        // Minimum equals preferred, so layouts never shrink the button.
        return getPreferredSize();
    }

    String getPortName() {
        return name;
    }

    List getPathList() {
        return pathList;
    }

    /** Keeps a copy of the list, since callers reuse theirs. */
    void setPathList(List l) {
        pathList = new ArrayList(l);
        // Enabled only while it holds paths; an empty list disables it.
        setEnabled(!pathList.isEmpty());
    }

    void addPathList(List l) {
        // Appends, so a path added twice appears twice.
        pathList.addAll(l);
        setEnabled(!pathList.isEmpty());
    }

    void clearPathList() {
        pathList.clear();
        setEnabled(false);
    }

    /** Selects or deselects the paths of this button, then refreshes the controls and the view. */
    public void clicked(MouseEvent e) {
        // A button without paths ignores the click.
        if (isEnabled() && !pathList.isEmpty()) {
            selectPaths(lineView, pathList, this);
        }
    }

    /** Toggles the paths through lv, then refreshes the control box and the configuration view. */
    static void selectPaths(LineView lv, List paths, java.awt.Component source) {
        lv.selectedPort(paths);
        MainView.get().controlBoxChangeEnabled();
        // The source must sit inside a PathStructure. The whole tab repaints so every button and
        // line shows the new selection.
        SwingUtilities.getAncestorOfClass(PathStructure.class, source).repaint();
    }

    /** True when the list is not empty and all of its paths are selected. */
    static boolean isAllSelected(List paths) {
        for (Iterator i = paths.iterator(); i.hasNext();) {
            if (!((quameza.data.PhyPathInfo) i.next()).isSelected()) {
                return false;
            }
        }
        // An empty list counts as not all selected, so a button without paths is never
        // highlighted.
        return !paths.isEmpty();
    }

    /** White when enabled, light grey when disabled, highlighted when all its paths are selected. */
    protected void paintComponent(Graphics g) {
        // The background is filled first, then the button paints its text on top.
        g.setColor(!isEnabled() ? Color.lightGray
                : isAllSelected(pathList) ? SELECTED_COLOR : Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paintComponent(g);
    }
}
