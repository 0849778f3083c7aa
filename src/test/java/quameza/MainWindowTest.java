/*
 * Drives the real main window as a user would: mouse and key events and button presses are sent on
 * the Swing event thread, and the test thread answers each message dialog by its message ID. The
 * program is started once with -jre_user, and its first state is captured at once because later
 * tests change the selection; a test that needs a known state calls fresh to reset the table,
 * refresh and select a node. A click that opens modal dialogs goes through later, which gives back
 * a thread, so the test can answer each dialog and then join that thread with done. Log checks
 * count matching lines in two log files before and after an action. The static helpers are
 * imported by the other window tests.
 */
package quameza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static quameza.TestSupport.*;

import quameza.data.DLMAccess;
import quameza.data.LabelMgr;
import quameza.data.PhyPathInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main window on the stand-in's 8-path table, used as a user would: the tree, the path list,
 * its filters and tabs, and the buttons with their dialogs. Also holds the helpers of the other
 * window tests.
 */
class MainWindowTest {

    /**
     * The tree node names of the two subsystems in the default table, each with four of the eight
     * paths.
     */
    static final String RAID = "ACME.OPEN-V.15001";
    static final String DF = "ACME.DF600F.85011299";
    /**
     * The count of KAPL02083 lines before start, so the start-up test can see that this start
     * added one even when earlier runs left such lines in the log.
     */
    private static int jreLines;
    /**
     * Captured in startProgram, before any test can change the selection, since the order in which
     * tests run is not fixed.
     */
    private static String firstNode;
    private static int firstRows;

    @BeforeAll
    static void startProgram() throws Exception {
        jreLines = logCount("KAPL02083");
        resetTable();
        start("-jre_user");
        // The tree and table are Swing components, so they are read on the event thread.
        onEdt(() -> {
            firstNode = TreeView.get().getCurrentNode().toString();
            firstRows = table().getRowCount();
        });
    }

    @Test
    void startShowsTreeTabsAndPathListAndLogsJavaVersion() throws Exception {
        Window frame = waitWindow(DLMFrame.class, "");
        assertSame(TreeView.get(), find(frame, TreeView.class));
        List<String> tabs = new ArrayList<>();
        for (Component c : findAll(frame, BreadCrumb.class))
            tabs.add(((BreadCrumb) c).getText().trim());
        assertTrue(tabs.containsAll(Arrays.asList("Configuration", "Path List")), tabs.toString());
        assertSame(MainView.get().getPathList(), MainView.get().getActiveView());
        assertTrue(table().isShowing());
        assertEquals(RAID, firstNode);   // the subsystem of the first path
        assertEquals(4, firstRows);
        assertTrue(logCount("KAPL02083") > jreLines, "no Java version in the log");
    }

    @Test
    void treeSelectionNarrowsPathListAndConfiguration() throws Exception {
        // At the host node the list shows all eight paths.
        fresh(null);
        assertEquals(8, table().getRowCount());
        selectNode(DF);
        assertEquals(Arrays.asList("000004", "000005", "000006", "000007"), sortedIds());
        // A child node of the subsystem narrows the list further, here to two of its four paths.
        selectNode("0001");
        assertEquals(Arrays.asList("000006", "000007"), sortedIds());

        tab("Configuration");
        assertTrue(port("0B").isEnabled());
        assertFalse(port("0A").isEnabled());
        // The configuration view cannot show the host: selecting it moves to a subsystem.
        selectNode(null);
        assertNotSame(TreeView.get().getCurrentNode().getRoot(), TreeView.get().getCurrentNode());
        tab("Path List");
    }

    @Test
    void pathListColumnsSortBlinkAndTooltips() throws Exception {
        fresh(null);
        JTable t = table();
        assertEquals(Arrays.asList("Status", "Path ID", "Path Name", "Subsystem", "Emulation Type",
                "LUN", "CHA", "Type", "I/O Count", "I/O Errors", "Intermittent Error Path", "SLPR",
                "CLPR"), columnNames(t));

        // I/O counts sort as numbers: -1 is the largest unsigned count.
        Rectangle ioHeader = t.getTableHeader().getHeaderRect(8);
        // Column 8 is I/O Count. The first click sorts it in ascending numeric order, which puts
        // 000007 (4294967295) last; the second click reverses the order, so 000007 comes first and
        // 000003 last.
        click(t.getTableHeader(), ioHeader.x + 5, ioHeader.y + 5, 0);
        assertEquals(Arrays.asList("000003", "000005", "000006", "000002", "000004", "000001",
                "000000", "000007"), ids());
        click(t.getTableHeader(), ioHeader.x + 5, ioHeader.y + 5, 0);
        assertEquals("000007", ids().get(0));
        assertEquals("000003", ids().get(7));

        // The intermittent-error paths blink: MainView.pathlist toggles both ways.
        boolean seenOn = false, seenOff = false;
        // Polls up to 100 times at 50 ms, about 5 seconds, and stops as soon as both values of the
        // flag have been seen.
        for (int i = 0; i < 100 && !(seenOn && seenOff); i++) {
            if (MainView.get().pathlist) seenOn = true; else seenOff = true;
            Thread.sleep(50);
        }
        assertTrue(seenOn && seenOff, "no blink");

        // The tooltip of the status column is the HTML prefix plus the localized label; the
        // tooltip of the Path Name column ends with the full path name.
        int row = ids().indexOf("000002");
        assertEquals(PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("ONLINE_E_IME"), tooltip(t, row, 0));
        assertTrue(tooltip(t, row, 2).endsWith("0000.0000.0000000000000000.0001"));
    }

    @Test
    void ownerAndStatusFiltersHideAndShowPaths() throws Exception {
        fresh(null);
        // Six boxes: two owner filters first, then four status filters, in the order the indexes
        // below use. Each owner box is clicked again before the next check, so the filters do not
        // combine.
        List<Component> boxes = findAll(box(), DLMCheckBox.class);
        assertEquals(6, boxes.size());
        onEdt(() -> ((AbstractButton) boxes.get(0)).doClick());   // Owner path
        assertEquals(Arrays.asList("000005", "000007"), sortedIds());
        onEdt(() -> ((AbstractButton) boxes.get(0)).doClick());
        onEdt(() -> ((AbstractButton) boxes.get(1)).doClick());   // Non-owner path
        assertEquals(6, table().getRowCount());
        onEdt(() -> ((AbstractButton) boxes.get(1)).doClick());

        // The status boxes are not undone between steps, so each click hides one more status. The
        // eight paths hold 5 Online, 1 Offline, 1 Offline(E) and 1 Online(E), so the counts are 3,
        // 2, 1 and 0; the second loop clicks all four again to show all eight paths.
        int[] left = {3, 2, 1, 0};   // Online, Offline, Offline(E), Online(E) hidden in turn
        for (int i = 0; i < 4; i++) {
            Component b = boxes.get(2 + i);
            onEdt(() -> ((AbstractButton) b).doClick());
            assertEquals(left[i], table().getRowCount());
        }
        for (int i = 0; i < 4; i++) {
            Component b = boxes.get(2 + i);
            onEdt(() -> ((AbstractButton) b).doClick());
        }
        assertEquals(8, table().getRowCount());
    }

    @Test
    void tabSwitchByMouseAndCtrlPageKeys() throws Exception {
        MainView mv = MainView.get();
        tab("Configuration");
        assertTrue(mv.getActiveView() instanceof PathStructure);
        // The Configuration tab must have configT running and T stopped, and the switch back to
        // the path list reverses this.
        assertTrue(mv.configT.isRunning());
        assertFalse(mv.T.isRunning());
        // Ctrl+PageDown on the selected tab moves to the path list, and Ctrl+PageUp moves back to
        // Configuration.
        key(KeyEvent.VK_PAGE_DOWN);
        assertSame(mv.getPathList(), mv.getActiveView());
        assertTrue(mv.T.isRunning());
        key(KeyEvent.VK_PAGE_UP);
        assertTrue(mv.getActiveView() instanceof PathStructure);
        tab("Path List");
        assertSame(mv.getPathList(), mv.getActiveView());
    }

    @Test
    void refreshRereadsTheTable() throws Exception {
        fresh(RAID);
        // The regex keeps the ID and the four fields after it and swaps "Online" plus four spaces
        // for "Offline(C)". Both are ten characters wide, so the columns of the table file stay
        // aligned. The file is read from a path relative to the working folder.
        String table = new String(Files.readAllBytes(Paths.get("stubs/jni/paths.tbl")), "UTF-8");
        writeTable(table.replaceFirst("(000001 \\S+ +\\S+ +\\S+ +\\S+ +)Online    ", "$1Offline(C)"));
        // The list still shows the old status until Refresh rereads the table; status strings in
        // the list begin with a one-letter prefix.
        assertEquals("a Online", path("000001").getStatus());
        press(MainView.get(), "Refresh");
        assertEquals("b Offline(C)", path("000001").getStatus());
    }

    @Test
    void onlineAndOfflineOfSelectedPathsWithConfirmations() throws Exception {
        fresh(RAID);
        selectRow("000003");
        // Online with a row selected asks KAPL02017 and then reports the result with KAPL02021.
        // Offline asks two questions, KAPL02019 and KAPL02020, before the same result message.
        Thread t = later(() -> button(box(), "Online").doClick());
        answer("KAPL02017", "OK");
        answer("KAPL02021", "OK");
        done(t);
        assertEquals("a Online", path("000003").getStatus());

        selectRow("000000");
        t = later(() -> button(box(), "Offline").doClick());
        answer("KAPL02019", "OK");
        answer("KAPL02020", "OK");
        answer("KAPL02021", "OK");
        done(t);
        assertEquals("b Offline(C)", path("000000").getStatus());

        // 000001 is now the last online path of its LU.
        selectRow("000001");
        // 000000 went offline just before, so this offline is refused with KAPL02027 and the path
        // stays online.
        t = later(() -> button(box(), "Offline").doClick());
        answer("KAPL02019", "OK");
        answer("KAPL02020", "OK");
        answer("KAPL02027", "OK");
        done(t);
        assertEquals("a Online", path("000001").getStatus());
        // Leaves no row selected for the tests that follow.
        onEdt(() -> table().clearSelection());
    }

    @Test
    void nodeChangeDeselectsThePathsItDoesNotShow() throws Exception {
        fresh(null);
        // 000006 belongs to the other subsystem, so moving to RAID hides it, and it must be
        // deselected; with no selection, Offline is disabled.
        selectRow("000006");
        selectNode(RAID);
        assertFalse(button(box(), "Offline").isEnabled());
        // With nothing selected, Online acts on the node's own paths only.
        Thread t = later(() -> button(box(), "Online").doClick());
        // With nothing selected, Online asks KAPL02018 instead of KAPL02017. It brings 000003 of
        // RAID online, while 000006, outside the node, stays offline and unselected.
        answer("KAPL02018", "OK");
        answer("KAPL02021", "OK");
        done(t);
        assertEquals("a Online", path("000003").getStatus());
        assertFalse(path("000006").isSelected());
        assertFalse(path("000006").isOnLine());
    }

    @Test
    void operationsThatEndEarlyRestartAutoRefresh() throws Exception {
        // Each operation below is cancelled at one of its questions, and after each one the auto
        // refresh thread must still be running.
        AutoRefleshThread.setAutoReflesh(true, 30);
        try {
            fresh(RAID);
            AutoRefleshThread.startThread();
            endsEarly(() -> button(box(), "Online").doClick(), "KAPL02018");
            selectRow("000003");
            endsEarly(() -> button(box(), "Online").doClick(), "KAPL02017");
            Thread t = later(() -> button(box(), "Offline").doClick());
            answer("KAPL02019", "OK");
            endsEarly(t, "KAPL02020");
            endsEarly(() -> button(box(), "Clear Data").doClick(), "KAPL02011");
            // a path ID too long for an int makes the Refresh throw
            String table = new String(Files.readAllBytes(Paths.get("stubs/jni/paths.tbl")), "UTF-8");
            writeTable(table.replace("000007 ", "99999999999 "));
            t = later(() -> button(MainView.get(), "Refresh").doClick());
            answer("KAPL02033", "OK");
            done(t);
            assertTrue(autoRefreshRuns(), "after the failed Refresh");
        } finally {
            // Runs even when an assertion fails: auto refresh is turned off, its thread is stopped
            // and the default table is restored, so the other tests do not run alongside a
            // refreshing thread.
            AutoRefleshThread.setAutoReflesh(false, 30);
            AutoRefleshThread.stopThread();
            fresh(null);
        }
    }

    private static void endsEarly(Runnable click, String question) throws Exception {
        // Starts the click through later, then cancels as the overload below does.
        endsEarly(later(click), question);
    }

    /** Cancels the question of the click's thread, which must leave auto refresh running. */
    private static void endsEarly(Thread click, String question) throws Exception {
        answer(question, "Cancel");
        done(click);
        assertTrue(autoRefreshRuns(), "after " + question);
    }

    private static boolean autoRefreshRuns() {
        // Scans every live thread of the JVM for an AutoRefleshThread, since the test holds no
        // reference to the one that is running.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof AutoRefleshThread && t.isAlive())
                return true;
        return false;
    }

    @Test
    void clearDataZeroesTheIoCounts() throws Exception {
        fresh(null);
        Thread t = later(() -> button(box(), "Clear Data").doClick());
        // Clear Data asks KAPL02011 first, and each row of the list must show a count of 0 after
        // OK.
        answer("KAPL02011", "OK");
        done(t);
        for (int r = 0; r < table().getRowCount(); r++)
            assertEquals("0", ((PhyPathInfo) table().getValueAt(r, 0)).getIoCounts());
    }

    @Test
    void csvExportWritesTheVisiblePathsAndAsksBeforeOverwriting(@TempDir Path dir) throws Exception {
        fresh(DF);
        // Node 0000 of the DF600F subsystem shows 000004 and 000005, so the CSV holds two header
        // lines and two data lines.
        selectNode("0000");
        File csv = dir.resolve("paths.csv").toFile();
        exportCsv(csv);
        List<String> lines = Files.readAllLines(csv.toPath());
        assertEquals(4, lines.size());
        assertTrue(lines.get(2).startsWith("000004,") && lines.get(3).startsWith("000005,"), lines.toString());

        Files.write(csv.toPath(), "old".getBytes());
        // The file now exists, so the export asks KAPL02044 before overwriting, and after OK the
        // old content is replaced by the four lines.
        exportCsv(csv, "KAPL02044");
        assertEquals(4, Files.readAllLines(csv.toPath()).size());

        // a write that fails, here on a full device, is told as no space
        Path full = Files.createSymbolicLink(dir.resolve("full.csv"), Paths.get("/dev/full"));
        // The link exists, so the overwrite question comes first; writing to /dev/full then fails
        // with no space, which is reported as KAPL02032.
        exportCsv(full.toFile(), "KAPL02044", "KAPL02032");
    }

    @Test
    void helpStartsTheBrowserOnTheEnglishPage() throws Exception {
        // The parent folder of the table given in DLM_STUB_TABLE is used as the install folder,
        // and the jar URL of QUAMEZA.class under its bin folder is where Help finds its pages
        // from.
        String build = new File(System.getenv("DLM_STUB_TABLE")).getParent();
        Help.Get().init("jar:file:" + build + "/bin/DLMLocal.jar!/quameza/QUAMEZA.class");
        helpEnds();
    }

    @Test
    void aBrowserThatWritesMoreThanAPipeHoldsEnds(@TempDir Path dir) throws Exception {
        Path browser = dir.resolve("browser");
        // The script writes 200000 bytes to its error output, more than a pipe buffer holds, so
        // the browser can only end if HelpProcessMonitor drains that output.
        Files.write(browser, "#!/bin/sh\nyes page | head -c 200000 >&2\n".getBytes());
        browser.toFile().setExecutable(true);
        int before = logCount("KAPL02081");
        new HelpProcessMonitor().start(browser + " file:///index.htm", "browser", 3);
        // Waits up to 200 × 50 ms, about 10 seconds, for a new KAPL02081 line, which is logged
        // once the browser ends well.
        for (int i = 0; i < 200 && logCount("KAPL02081") == before; i++)
            Thread.sleep(50);
        assertTrue(logCount("KAPL02081") > before, "the browser did not end");
    }

    @Test
    void exitAsksAndCancelKeepsTheWindow() throws Exception {
        // Exit asks KAPL02053 before it closes anything; Cancel must leave the frame showing.
        Thread t = later(() -> button(MainView.get(), "Exit").doClick());
        answer("KAPL02053", "Cancel");
        done(t);
        assertTrue(waitWindow(DLMFrame.class, "").isShowing());
    }

    // ---- helpers, also used by the other window tests

    /** Presses Help and waits for the browser stand-in to end well (it fails on a missing page). */
    static void helpEnds() throws Exception {
        // The count is taken before the press, so only a KAPL02081 line from this Help run counts.
        int before = logCount("KAPL02081");
        press(MainView.get(), "Help");
        for (int i = 0; i < 200 && logCount("KAPL02081") == before; i++)
            Thread.sleep(50);
        assertTrue(logCount("KAPL02081") > before, "the help browser did not end well");
    }

    /** Waits for the thread of a click that opened dialogs: all of them must have been answered. */
    static void done(Thread t) throws Exception {
        // Waits at most 10 seconds; a thread still alive after that is blocked in a modal dialog
        // that nobody answered.
        t.join(10000);
        assertFalse(t.isAlive(), "a dialog is still open");
    }

    /** Exports CSV to the file, answering OK to the messages given; a chooser left open is cancelled. */
    private static void exportCsv(File file, String... messages) throws Exception {
        Thread t = later(() -> button(box(), "Export CSV").doClick());
        // The chooser's dialog is found by its title. approveSelection runs through later because
        // it may open modal messages, which the loop below answers in the given order.
        JDialog d = (JDialog) waitWindow(JDialog.class, "Export CSV");
        DFileChooser chooser = find(d, DFileChooser.class);
        onEdt(() -> chooser.setSelectedFile(file));
        Thread approve = later(chooser::approveSelection);
        for (String m : messages)
            answer(m, "OK");
        done(approve);
        // After a failed write the chooser can still be showing; cancelling it lets the click
        // thread end so done can join it.
        if (chooser.isShowing())
            onEdt(chooser::cancelSelection);
        done(t);
    }

    /** Resets the stand-in's table, presses Refresh and selects the node (null: the host). */
    static void fresh(String node) throws Exception {
        // The table is reset before Refresh so that the Refresh reads the default rows.
        resetTable();
        press(MainView.get(), "Refresh");
        selectNode(node);
    }

    /** Selects the tree node of that name (null: the host). */
    static void selectNode(String name) throws Exception {
        onEdt(() -> {
            JTree tree = find(TreeView.get(), JTree.class);
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
            // Breadth-first from the root; the first node whose text matches is selected, and null
            // matches only the root itself.
            Enumeration e = root.breadthFirstEnumeration();
            while (e.hasMoreElements()) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
                if (name == null ? n == root : n.toString().equals(name)) {
                    tree.setSelectionPath(new TreePath(n.getPath()));
                    return;
                }
            }
            fail("no node " + name);
        });
    }

    /** Presses the mouse on the tab of that label. */
    static void tab(String label) throws Exception {
        for (Component c : findAll(TabPanel.get(), BreadCrumb.class)) {
            if (((BreadCrumb) c).getText().trim().equals(label)) {
                // Sends only a button-1 press at (5, 5) of the first tab whose trimmed text
                // matches the label.
                onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), InputEvent.BUTTON1_MASK, 5, 5, 1, false,
                        MouseEvent.BUTTON1)));
                return;
            }
        }
        fail("no tab " + label);
    }

    /** Ctrl + the key on the selected tab. */
    private static void key(int code) throws Exception {
        onEdt(() -> {
            Component tab = null;
            // The last focusable crumb counts as the selected tab.
            for (Component c : findAll(TabPanel.get(), BreadCrumb.class))
                if (c.isFocusable()) tab = c;
            tab.dispatchEvent(new KeyEvent(tab, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                    InputEvent.CTRL_MASK, code, KeyEvent.CHAR_UNDEFINED));
        });
    }

    /** A mouse click (press, release, click) at x, y of the component. */
    static void click(Component c, int x, int y, int modifiers) throws Exception {
        onEdt(() -> {
            // Press, release and click are sent in that order, each with button 1 added to the
            // given modifiers.
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
                        modifiers | InputEvent.BUTTON1_MASK, x, y, 1, false, MouseEvent.BUTTON1));
        });
    }

    /** Clicks the path list row of that path. */
    private static void selectRow(String id) throws Exception {
        // Column 1 is Path ID, and the row is found by the path's place in the list's current
        // order.
        Rectangle r = table().getCellRect(ids().indexOf(id), 1, true);
        click(table(), r.x + 5, r.y + 5, 0);
    }

    /** Waits for the message dialog of that ID and presses the button. */
    static void answer(String msgId, String buttonText) throws Exception {
        press(waitWindow(MessageDialog.class, msgId), buttonText);
    }

    /** The first showing button of c with that text. */
    static AbstractButton button(Container c, String text) {
        // Takes the first showing button in findAll's order whose text matches exactly, so hidden
        // buttons with the same text are passed over.
        for (Component b : findAll(c, AbstractButton.class))
            if (b.isShowing() && text.equals(((AbstractButton) b).getText()))
                return (AbstractButton) b;
        throw new AssertionError("no button " + text);
    }

    /** The control box of the path list. */
    static ControlBox box() {
        return MainView.get().getPathList().getControlBox();
    }

    static JTable table() {
        return find(MainView.get().getPathList(), JTable.class);
    }

    /** The path IDs of the path list, in its order. */
    static List<String> ids() throws Exception {
        List<String> ids = new ArrayList<>();
        onEdt(() -> {
            // Column 0 holds the PhyPathInfo of each row, so the ID is read from it. The rows are
            // read on the event thread, in display order.
            for (int r = 0; r < table().getRowCount(); r++)
                ids.add(((PhyPathInfo) table().getValueAt(r, 0)).getPathID());
        });
        return ids;
    }

    private static List<String> sortedIds() throws Exception {
        // Sorted so that a check does not depend on the list's current sort order.
        List<String> ids = ids();
        java.util.Collections.sort(ids);
        return ids;
    }

    private static PhyPathInfo path(String id) throws Exception {
        // Selects the host first so that every path is in the list before the lookup.
        selectNode(null);
        return (PhyPathInfo) table().getValueAt(ids().indexOf(id), 0);
    }

    private static List<String> columnNames(JTable t) {
        List<String> names = new ArrayList<>();
        for (int c = 0; c < t.getColumnCount(); c++)
            names.add(t.getColumnName(c));
        return names;
    }

    private static String tooltip(JTable t, int row, int column) throws Exception {
        Rectangle r = t.getCellRect(row, column, true);
        String[] tip = new String[1];
        // The tooltip is asked for with a mouse-moved event two pixels inside the cell; the result
        // is carried out of the event thread through the array.
        onEdt(() -> tip[0] = t.getToolTipText(new MouseEvent(t, MouseEvent.MOUSE_MOVED, 0, 0,
                r.x + 2, r.y + 2, 0, false)));
        return tip[0];
    }

    /** The storage port button of that name in the configuration view. */
    private static PortSelectButton port(String name) {
        for (Component c : findAll(MainView.get().getTabPanel(), PortSelectButton.class))
            if (c.isShowing() && name.equals(((PortSelectButton) c).getPortName()))
                return (PortSelectButton) c;
        throw new AssertionError("no port " + name);
    }

    /** Lines of the trace log (both files) that contain the text. */
    static int logCount(String text) throws Exception {
        int n = 0;
        for (String f : new String[] {"quameza1.log", "quameza2.log"}) {
            // Both files are read as ISO-8859-1, so any byte decodes without error, and a file
            // that does not exist yet counts as zero lines.
            Path p = Paths.get("/var/opt/DynamicLinkManager/log", f);
            if (Files.exists(p))
                for (String line : Files.readAllLines(p, java.nio.charset.StandardCharsets.ISO_8859_1))
                    if (line.contains(text)) n++;
        }
        return n;
    }
}
