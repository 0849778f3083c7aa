package quameza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The configuration tab on the stand-in's 8-row table: port, label and line clicks, the line
 * tooltip, the DF and RAID500 panels with their lines, and RAID500 Expand / Minimize.
 */
class PathStructureTest {

    /**
     * Shared with PathStructureNotSupportedTest, which sets it to its own window.
     */
    static Window window;

    @BeforeAll
    static void startOnConfigurationTab() throws Exception {
        TestSupport.start();
        window = SwingUtilities.getWindowAncestor(MainView.get());
        showConfigurationTab();
    }

    /** Switches to the configuration tab the way the tab bar's key handler does. */
    static void showConfigurationTab() throws Exception {
        TestSupport.onEdt(() -> {
            if (!(MainView.get().getActiveView() instanceof PathStructure)) {
                // Runs only when another view is active, so the switch is never made while the
                // configuration tab already shows.
                TabPanel.get().changeSelectTab(null, false);
            }
        });
        // Lets the switch finish before tests look for its components.
        TestSupport.waitIdle();
    }

    @BeforeEach
    void collapsedAndNothingSelected() throws Exception {
        TestSupport.onEdt(() -> {
            // The tests share one program, so each starts collapsed (shownIndex 0) with no path
            // selected.
            if (PathStructure.shownIndex != 0) {
                click(showing(RaidButton3.class, "Minimize"));
            }
            for (Iterator i = PathObjMgr.get().getPhyPathInfo().iterator(); i.hasNext();) {
                ((PhyPathInfo) i.next()).setSelect(false);
            }
        });
    }

    /** Selects the subsystem node whose name contains part, through the tree. */
    static void selectSubsystem(String part) throws Exception {
        TestSupport.onEdt(() -> {
            JTree tree = TestSupport.find(TreeView.get(), JTree.class);
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
            for (int i = 0; i < root.getChildCount(); i++) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) root.getChildAt(i);
                // There is no break: if several children match, the last one stays selected. The
                // assertion below checks the name.
                if (n.toString().contains(part)) {
                    tree.setSelectionPath(new TreePath(n.getPath()));
                }
            }
        });
        TestSupport.waitIdle();
        assertTrue(TreeView.get().getCurrentNode().toString().contains(part));
    }

    /** A click as ClickListener receives it. */
    static void click(Component c) {
        // Only MOUSE_CLICKED is sent, at 2,2 with one click. There is no press or release.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false,
                MouseEvent.BUTTON1));
    }

    /** The showing component of that type whose text (button or label) equals text. */
    static <T extends Component> T showing(Class<T> type, String text) {
        for (Component c : TestSupport.findAll(window, type)) {
            // Anything that is not a JLabel is cast to AbstractButton, so type must be one of
            // these.
            String t = c instanceof JLabel ? ((JLabel) c).getText()
                    : ((javax.swing.AbstractButton) c).getText();
            if (c.isShowing() && text.equals(t)) {
                return type.cast(c);
            }
        }
        // Returns null when nothing of that text shows.
        return null;
    }

    static LineView lineView() {
        return TestSupport.find(window, LineView.class);
    }

    /** IDs of the selected paths, in order. */
    static String selectedIds() {
        // The TreeSet sorts the IDs, and its toString gives the "[a, b]" form the tests compare.
        TreeSet ids = new TreeSet();
        for (Iterator i = PathObjMgr.get().getPhyPathInfo().iterator(); i.hasNext();) {
            PhyPathInfo p = (PhyPathInfo) i.next();
            if (p.isSelected()) {
                ids.add(p.getPathID());
            }
        }
        return ids.toString();
    }

    /**
     * x centres of the line ends on the LineView's bottom edge, with the blinking paths shown. The
     * lines are painted into an image, so this reads what the tab draws: the centres on two rows
     * near the bottom, carried on to the edge, since slanted lines still move on the way.
     */
    static List<Integer> lineEnds() throws Exception {
        List<Integer> ends = new ArrayList<>();
        TestSupport.onEdt(() -> {
            LineView lv = lineView();
            // Both fields stay set after the call: configuration off and blinkingaction on, so the
            // blinking paths are drawn.
            MainView.get().configuration = false;
            lv.blinkingaction = true;
            BufferedImage img = new BufferedImage(lv.getWidth(), lv.getHeight(),
                    BufferedImage.TYPE_INT_RGB);
            lv.paint(img.getGraphics());
            // The two rows are 2 and 6 px above the height, 4 px apart.
            List<Integer> low = runCentres(img, lv.getHeight() - 2);
            List<Integer> high = runCentres(img, lv.getHeight() - 6);
            for (int k = 0; k < low.size(); k++) {
                // Half the shift between the rows carries a slant on to the edge: high 100 and low
                // 104 give 106. This applies only when both rows have the same number of runs;
                // otherwise the low centres are used as they are.
                ends.add(low.size() == high.size() ? low.get(k) + (low.get(k) - high.get(k)) / 2
                        : low.get(k));
            }
        });
        return ends;
    }

    /** x centres of the runs of non-white pixels on row y. */
    private static List<Integer> runCentres(BufferedImage img, int y) {
        List<Integer> centres = new ArrayList<>();
        int start = -1;
        // x runs up to the width itself, so a run reaching the right edge is closed too.
        for (int x = 0; x <= img.getWidth(); x++) {
            // The mask drops the top byte, and every pixel that is not pure white counts as line.
            boolean line = x < img.getWidth() && (img.getRGB(x, y) & 0xffffff) != 0xffffff;
            if (line && start < 0) {
                start = x;
            } else if (!line && start >= 0) {
                // This is the integer centre of start..x-1: a run over 10..13 gives 11.
                centres.add((start + x - 1) / 2);
                start = -1;
            }
        }
        return centres;
    }

    /** x centre of c in LineView coordinates. */
    static int centreInLineView(Component c) {
        // Converts from the parent's coordinates, in which getBounds is given, to the LineView's.
        Rectangle r = SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), lineView());
        return r.x + r.width / 2;
    }

    @Test
    void portAndLabelClicksToggleTheirPaths() throws Exception {
        selectSubsystem("OPEN-V");
        TestSupport.onEdt(() -> {
            // The collapsed CHA label holds the HBA-filtered paths of ports 1A..7D.
            click(showing(PortSelectLabel.class, "1A-7D"));
            assertEquals("[000000, 000002]", selectedIds());
            HostPortButton hba1 = showing(HostPortButton.class, "1");
            click(hba1);
            // HBA 1 adds 000001 and 000003, and a second click takes them off again.
            assertEquals("[000000, 000001, 000002, 000003]", selectedIds());
            click(hba1);
            assertEquals("[000000, 000002]", selectedIds());
            click(showing(PortSelectLabel.class, "1A-7D"));
            assertEquals("[]", selectedIds());
        });
    }

    @Test
    void lineUnderPointerHasTooltipAndClickSelectsIt() throws Exception {
        selectSubsystem("DF600F");
        TestSupport.onEdt(() -> {
            LineView lv = lineView();
            String tip = null;
            int x = 0;
            int y = lv.getHeight() / 2;
            // When the loop stops, x is one past the found column, hence x - 1 below.
            for (; x < lv.getWidth() && tip == null; x++) {
                lv.dispatchEvent(new MouseEvent(lv, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
                tip = lv.getToolTipText();
            }
            assertNotNull(tip, "no line crosses the middle of the view");
            // The leftmost line is the path 0000.. -> 0A.
            assertTrue(tip.contains("000004") && tip.contains("Online"), tip);
            // The same click twice selects the path, then deselects it.
            lv.dispatchEvent(new MouseEvent(lv, MouseEvent.MOUSE_CLICKED, 0, 0, x - 1, y, 1,
                    false, MouseEvent.BUTTON1));
            assertEquals("[000004]", selectedIds());
            lv.dispatchEvent(new MouseEvent(lv, MouseEvent.MOUSE_CLICKED, 0, 0, x - 1, y, 1,
                    false, MouseEvent.BUTTON1));
            assertEquals("[]", selectedIds());
        });
    }

    /** The lines end, left to right, at the centres of the shown labels or ports of these names. */
    static void assertLinesMeetTheirPorts(String... names) throws Exception {
        List<Integer> ends = lineEnds();
        assertEquals(names.length, ends.size(), "line ends " + ends);
        for (int k = 0; k < names.length; k++) {
            // A label of that name wins. Otherwise the showing SubPortButton of that port name is
            // used.
            Component c = showing(PortSelectLabel.class, names[k]);
            for (Component b : TestSupport.findAll(window, SubPortButton.class)) {
                if (c == null && b.isShowing() && names[k].equals(((SubPortButton) b).getPortName())) {
                    c = b;
                }
            }
            // Each end must lie within 3 px of the centre.
            assertTrue(Math.abs(ends.get(k) - centreInLineView(c)) <= 3,
                    names[k] + ": line ends at " + ends.get(k) + ", not " + centreInLineView(c));
        }
    }

    @Test
    void dfAndRaidSubsystemsDrawTheirPanelAndLines() throws Exception {
        selectSubsystem("DF600F");
        assertLinesMeetTheirPorts("0A", "0B", "1A", "1B");
        // the lines follow the ports when the window is resized
        TestSupport.onEdt(() -> {
            // The window is set to 1400 by 768 and then validated, so the ports move before the
            // lines are read again.
            window.setSize(1400, 768);
            window.validate();
        });
        TestSupport.waitIdle();
        assertLinesMeetTheirPorts("0A", "0B", "1A", "1B");

        // RAID500 with 000001 moved to CHA AA, on the right of CL2
        TestSupport.writeTable(new String(Files.readAllBytes(Paths.get("stubs/jni/paths.tbl")),
                "UTF-8").replaceFirst("(000001 \\S+ +\\S+ +\\S+ +)2A", "$1AA"));
        try {
            // Refresh rereads the changed table. The finally restores it and refreshes again for
            // later tests.
            TestSupport.press(MainView.get(), "Refresh");
            selectSubsystem("OPEN-V");
            // collapsed: one label per CHA; the two paths of 1A-7D overlap
            assertLinesMeetTheirPorts("1A-7D", "2A-8D", "AA-GD");
            // Expanding splits the first label into port 1A, while the other two labels stay.
            TestSupport.onEdt(() -> click(showing(RaidButton3.class, "Expand")));
            TestSupport.waitIdle();
            assertLinesMeetTheirPorts("1A", "2A-8D", "AA-GD");
        } finally {
            TestSupport.resetTable();
            TestSupport.press(MainView.get(), "Refresh");
        }
    }

    @Test
    void raid500PanelWithNoChaExpandedNamesItsLabelsAsTheCollapsedOne() throws Exception {
        selectSubsystem("OPEN-V");
        TestSupport.onEdt(() -> {
            List<String> shown = new ArrayList<>();
            for (Component c : TestSupport.findAll(window, PortSelectLabel.class)) {
                if (c.isShowing()) {
                    shown.add(((JLabel) c).getText());
                }
            }
            List<String> built = new ArrayList<>();
            // -1 builds the panel with no CHA expanded. It must name its labels as the shown
            // collapsed panel does.
            for (Component c : TestSupport.findAll(new RaidButtons3(lineView(), -1), PortSelectLabel.class)) {
                built.add(((JLabel) c).getText());
            }
            assertEquals(shown, built);
        });
    }

    @Test
    void raid500ExpandShowsThePortsOfThatChaAndMinimizeReturns() throws Exception {
        selectSubsystem("OPEN-V");
        TestSupport.onEdt(() -> click(showing(RaidButton3.class, "Expand")));
        TestSupport.waitIdle();
        TestSupport.onEdt(() -> {
            assertEquals(1, PathStructure.shownIndex);
            // Equal string literals are one interned object, so assertSame checks the exact value.
            assertSame("t", UIDetails.clickedStatus[0]);
            RaidButton3 port1A = showing(RaidButton3.class, "1A");
            assertTrue(port1A.isEnabled());
            // 1A carries the two paths 000000 and 000002.
            assertEquals(2, port1A.getPathList().size());
            assertNotNull(showing(RaidButton3.class, "7D"));
            assertFalse(showing(RaidButton3.class, "3A").isEnabled());
            assertNull(showing(PortSelectLabel.class, "1A-7D"));
            // A port of the expanded CHA selects its paths like any port.
            click(port1A);
            assertEquals("[000000, 000002]", selectedIds());
        });
        assertEquals(2, lineEnds().size());

        TestSupport.onEdt(() -> click(showing(RaidButton3.class, "Minimize")));
        TestSupport.waitIdle();
        TestSupport.onEdt(() -> {
            assertEquals(0, PathStructure.shownIndex);
            assertSame("f", UIDetails.clickedStatus[0]);
            assertNull(showing(RaidButton3.class, "1A"));
            assertNotNull(showing(PortSelectLabel.class, "1A-7D"));
        });
    }
}

/**
 * The configuration tab on a table whose RAID subsystem is a RAID600 (a class of its own, so that
 * it starts the program in its own JVM on that table).
 */
class PathStructureNotSupportedTest {

    @Test
    void raid600SubsystemShowsTheNotSupportedText() throws Exception {
        TestSupport.writeTable(new String(Files.readAllBytes(Paths.get("stubs/jni/paths.tbl")),
                "UTF-8").replace("RAID500MC", "RAID600FC"));
        TestSupport.start();
        PathStructureTest.window = SwingUtilities.getWindowAncestor(MainView.get());
        PathStructureTest.showConfigurationTab();
        PathStructureTest.selectSubsystem("OPEN-V");
        TestSupport.onEdt(() -> {
            MessageArea text = null;
            // The last showing MessageArea is taken.
            for (Component c : TestSupport.findAll(PathStructureTest.window, MessageArea.class)) {
                if (c.isShowing()) {
                    text = (MessageArea) c;
                }
            }
            assertNotNull(text);
            assertTrue(text.getText().contains("KAPL02087")
                    && text.getText().contains("RAID600FC"), text.getText());
            // For a RAID600 the line view is hidden, and the text names the type with KAPL02087.
            assertFalse(lineView().isShowing());
            // A panel whose first node is a RAID600 keeps the card it shows first.
            SubSystemPanel panel = new SubSystemPanel(lineView());
            // The panel is built fresh on the current node with an empty path list.
            panel.updatePathInfo(TreeView.get().getCurrentNode(), new ArrayList());
            assertEquals("RAID64", panel.getPanelName());
        });
    }

    static LineView lineView() {
        return TestSupport.find(PathStructureTest.window, LineView.class);
    }
}
