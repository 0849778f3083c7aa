package quameza;

import quameza.data.LabelMgr;
import quameza.data.PhyPathInfo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Geometry and look of the lines of a LineView: each visible path is a line from its host port
 * button down to its storage port button of the subsystem panel shown (MainView's subsystem
 * panel).
 */
class PathStructureModel {
    /** Line colours by status: Online, Offline(C), Offline(E), Online(E). */
    private static final Color[] COLORS = {
        new Color(0, 153, 0), Color.gray, Color.red, new Color(255, 153, 0)};
    private static final Stroke NORMAL = new BasicStroke(1.5f);
    private static final Stroke SELECTED = new BasicStroke(4.0f);
    /** Area around a line in which the pointer counts as on the line. */
    private static final BasicStroke HIT = new BasicStroke(5.0f);

    private MainView mainView;
    private LineView lineView;
    private HostButtons hostButtons;
    private List visiblePaths = new ArrayList();

    PathStructureModel(MainView mv, LineView lv, HostButtons hb) {
        mainView = mv;
        lineView = lv;
        hostButtons = hb;
    }

    void updateVisibleState(List paths) {
        visiblePaths = paths;
    }

    /** The status colour; c1/d1 (intermittent error) share the colour of c/d. */
    Color getColor(PhyPathInfo path) {
        // The first letter 'a' to 'd' picks the colour, e.g. "c1" gives 'c' - 'a' = 2, red. Any
        // other letter is out of the array's range.
        return COLORS[path.getStatus().charAt(0) - 'a'];
    }

    /** Selected paths are drawn thicker. */
    Stroke getStroke(PhyPathInfo path) {
        return path.isSelected() ? SELECTED : NORMAL;
    }

    /**
     * The line from the path's host port to its storage port, or null when either is not shown.
     * The positions are read at each call, since they change with the layout.
     */
    Shape getLine(PhyPathInfo path) {
        // A non-numeric HBA port throws here. Ports above 15 get no line.
        int hba = Integer.parseInt(path.getHBAPort());
        SubButtons sub = currentCard();
        int index = portIndex(sub, path.getCha());
        // Checked before either port array is indexed.
        if (hba > 15 || index < 0) {
            return null;
        }
        double hostX = hostButtons.getPorts(lineView, sub.getPanelName())[hba];
        double subX = sub.getPorts(lineView)[index];
        // Runs from y 0 at the host row to the bottom edge at the storage row.
        return new Line2D.Double(hostX, 0, subX, lineView.getHeight());
    }

    /** The CHA number (0 to 15) of a RAID500 port name. */
    int allPorts(String chaName) {
        return currentRaid500().allPorts(chaName);
    }

    /** The visible paths whose line passes within a few pixels of (x, y), or null if none. */
    PhyPathInfo[] getPath(int x, int y) {
        List hits = new ArrayList();
        for (Iterator i = visiblePaths.iterator(); i.hasNext();) {
            PhyPathInfo path = (PhyPathInfo) i.next();
            Shape line = getLine(path);
            // The 5-pixel stroke is the hit area: 2.5 pixels on each side of the line.
            if (line != null && HIT.createStrokedShape(line).contains(x, y)) {
                hits.add(path);
            }
        }
        // Null rather than an empty array when nothing is hit.
        return hits.isEmpty() ? null : (PhyPathInfo[]) hits.toArray(new PhyPathInfo[0]);
    }

    String getToolTip(PhyPathInfo path) {
        // Drops the first two characters of the status, its sorting prefix, and any surrounding
        // blanks. A status shorter than two characters throws.
        return PathView.TOOLTIP_HTML_TAG
                + LabelMgr.getString("PATH_ID") + ": " + path.getPathID() + "<br>"
                + LabelMgr.getString("PATH_NAME") + ": " + path.getPathName() + "<br>"
                + LabelMgr.getString("STATUS") + " " + path.getStatus().substring(2).trim();
    }

    /** The card the subsystem panel shows; CardLayout keeps only that one visible. */
    private SubButtons currentCard() {
        Component[] cards = mainView.getSubSystemPanel().getComponents();
        for (int i = 0; i < cards.length; i++) {
            // Returns null when no card is visible.
            if (cards[i].isVisible()) {
                return (SubButtons) cards[i];
            }
        }
        return null;
    }

    /** Every subsystem panel holds a RAID500 card. */
    private RaidButtons3 currentRaid500() {
        Component[] cards = mainView.getSubSystemPanel().getComponents();
        // The loop has no bound; it ends only at a RaidButtons3 card.
        for (int i = 0; ; i++) {
            if (cards[i] instanceof RaidButtons3) {
                return (RaidButtons3) cards[i];
            }
        }
    }

    /**
     * Index of the port button of cha, the order getPorts uses. A RAID500 port that is not shown
     * by itself belongs to its CHA's entry; with a CHA expanded, the entries after the expanded
     * ports are shifted by 15.
     */
    private int portIndex(SubButtons sub, String cha) {
        // A port with its own button matches here first.
        for (int i = 0; i < sub.portButtons.length; i++) {
            if (sub.portButtons[i].getPortName().equals(cha)) {
                return i;
            }
        }
        if (!(sub instanceof RaidButtons3)) {
            return -1;
        }
        int chaNum = allPorts(cha);
        // E.g. with CHA 3 expanded, CHA 5 gives 5 + 15 = 20, while CHA 2 stays 2.
        return (sub.portClickedStatus && chaNum > sub.portClicked) ? chaNum + 15 : chaNum;
    }
}
