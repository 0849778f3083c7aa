package quameza;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test support: the stand-in's path table, the program's start, and the modal dialogs that a test
 * must close itself.
 */
public final class TestSupport {

    /**
     * Static, so the program is started once per JVM; a later start call, even with other args,
     * does nothing.
     */
    private static boolean started;
    /**
     * Set by writeTable so that start keeps a table written beforehand rather than copying the
     * default over it.
     */
    private static boolean written;

    /** Copies the default 8-row table of the stand-in to $DLM_STUB_TABLE. */
    public static void resetTable() throws Exception {
        // Both paths come from outside: the source is relative to the working directory, and an
        // unset DLM_STUB_TABLE makes Paths.get throw NullPointerException.
        Files.copy(Paths.get("stubs/jni/paths.tbl"), Paths.get(System.getenv("DLM_STUB_TABLE")),
                   StandardCopyOption.REPLACE_EXISTING);
    }

    /** Writes a table of the given rows (18 columns a row) to $DLM_STUB_TABLE. */
    public static void writeTable(String rows) throws Exception {
        Files.write(Paths.get(System.getenv("DLM_STUB_TABLE")), rows.getBytes("UTF-8"));
        written = true;
    }

    /**
     * Starts the program once in this JVM, on the default table unless writeTable was called, and
     * waits for its window.
     */
    public static void start(String... args) throws Exception {
        if (!started) {
            started = true;
            if (!written) {
                resetTable();
            }
            QUAMEZA.main(args);
            waitWindow(DLMFrame.class, "");
            // Lets events queued by the window's startup run before a test reads its components.
            waitIdle();
        }
    }

    /** Runs r on the event thread and waits for it. */
    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Runs r on the event thread without waiting, for a click that opens a modal dialog. */
    public static Thread later(Runnable r) {
        // A click that opens a modal dialog does not return until the dialog closes, so
        // invokeAndWait on the test thread would block it. An exception here ends only this thread
        // and does not fail the test.
        Thread t = new Thread(() -> {
            try {
                SwingUtilities.invokeAndWait(r);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        return t;
    }

    /** Waits up to 10 s for a showing window of that type whose title contains titlePart. */
    public static Window waitWindow(Class<? extends Window> type, String titlePart) throws Exception {
        // 200 polls of 50 ms give the 10 s limit.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && title(w).contains(titlePart)) {
                    return w;
                }
            }
            Thread.sleep(50);
        }
        // fail throws, so the null return is never reached.
        fail("no window " + type.getSimpleName() + " \"" + titlePart + "\"");
        return null;
    }

    private static String title(Window w) {
        // Only dialogs and frames have titles; any other window, or a null title, counts as "",
        // which matches only an empty titlePart.
        String t = w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle()
                 : w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle() : "";
        return t == null ? "" : t;
    }

    /** Clicks the first showing button of c whose text equals text. */
    public static void press(Container c, String text) throws Exception {
        for (Component b : findAll(c, AbstractButton.class)) {
            // Buttons that are not showing are passed over. doClick is waited for, so a button
            // that opens a modal dialog needs later or a queued click instead.
            if (b.isShowing() && text.equals(((AbstractButton) b).getText())) {
                onEdt(() -> ((AbstractButton) b).doClick());
                return;
            }
        }
        fail("no button " + text);
    }

    /** The first component of that type in c, depth first, or null. */
    public static <T> T find(Container c, Class<T> type) {
        List<Component> all = findAll(c, type);
        return all.isEmpty() ? null : type.cast(all.get(0));
    }

    /** Every component of that type in c, depth first. */
    public static List<Component> findAll(Container c, Class<?> type) {
        List<Component> found = new ArrayList<>();
        // Pre-order: a child is listed before its descendants, then its next sibling.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(child);
            }
            if (child instanceof Container) {
                found.addAll(findAll((Container) child, type));
            }
        }
        return found;
    }

    /** Waits until the event thread has run all the events queued before. */
    public static void waitIdle() throws Exception {
        // An empty task that invokeAndWait returns from only after the events queued ahead of it.
        // Events those handlers queue later are not covered.
        onEdt(() -> { });
    }
}
