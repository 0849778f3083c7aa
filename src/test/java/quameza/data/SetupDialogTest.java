/*
 * Drives the Options dialog through the running main window. Each test opens it with the Options
 * button, compares or changes its controls, and closes it with OK, Apply or Cancel, checking the
 * result against the DLMInfo that DLMInfoMgr returns. The tests run in @Order sequence and share
 * the option values held in this JVM, so each one starts from what the earlier ones left. Test 1
 * sees the starting values only because it runs first, and test 5's writes stay in place for the
 * tests after it. Buttons that may open a modal message box are queued with invokeLater, which
 * leaves the test thread free to find that box with waitWindow and answer it.
 */
package quameza.data;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import quameza.AutoRefleshThread;
import quameza.TestSupport;

/**
 * The Options dialog, opened from the main window's Options button against the stand-in, whose
 * options live in this JVM's memory (the first test sees its defaults).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SetupDialogTest {

    @BeforeAll
    static void start() throws Exception {
        // TestSupport.start keeps a static started flag, so if another test class in this JVM
        // already started the program, this reuses that window and its option state.
        TestSupport.start();
    }

    /** Clicks the main window's Options button and returns the dialog it opens. */
    private static SetupDialog open() throws Exception {
        // Only the first showing JFrame is used. An empty title part matches any SetupDialog,
        // since every string contains "".
        for (Window w : Window.getWindows()) {
            if (w instanceof JFrame && w.isShowing()) {
                click(w, LabelMgr.getString("OPTION"));
                return (SetupDialog) TestSupport.waitWindow(SetupDialog.class, "");
            }
        }
        // Reached only when no showing JFrame exists at all.
        throw new AssertionError("no main window");
    }

    /**
     * Clicks a button without waiting, for buttons that may open a modal dialog. invokeLater
     * rather than TestSupport.later, so that the click is queued before waitIdle's event.
     */
    private static void click(Container c, String text) throws Exception {
        for (Component b : TestSupport.findAll(c, AbstractButton.class)) {
            if (text.equals(((AbstractButton) b).getText()) && b.isShowing()) {
                // If the click ran under invokeAndWait, the test thread would block until a modal
                // dialog it opens was closed. Queued this way, the following waitIdle event is
                // still run by the modal dialog's own event loop, so waitIdle returns once the
                // click has either finished or opened its dialog.
                SwingUtilities.invokeLater(((AbstractButton) b)::doClick);
                TestSupport.waitIdle();
                return;
            }
        }
        // The text is checked before isShowing, and only the first showing match is clicked.
        fail("no button " + text);
    }

    /** The options as the stand-in holds them now. */
    private static DLMInfo read() throws Exception {
        // A one-element array carries the result out of the lambda, which cannot assign a local.
        // The checked exception is wrapped because Runnable cannot throw it, and invokeAndWait
        // then reports it as an InvocationTargetException.
        DLMInfo[] info = new DLMInfo[1];
        TestSupport.onEdt(() -> {
            try {
                info[0] = DLMInfoMgr.get().getDLMInfoDM();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return info[0];
    }

    /** Waits for the message box of id, checks that it names op0, and presses button. */
    private static void answer(String id, String op0, String button) throws Exception {
        // The message box is matched by its message id in the title, for example "KAPL02014". An
        // empty op0, as used for KAPL02080, makes the text check always pass.
        Window m = TestSupport.waitWindow(JDialog.class, id);
        assertTrue(TestSupport.find(m, JTextArea.class).getText().contains(op0));
        TestSupport.press(m, button);
        TestSupport.waitIdle();
    }

    private static void set(JTextField f, String text) throws Exception {
        TestSupport.onEdt(() -> f.setText(text));
    }

    @Test
    @Order(1)
    void showsTheOptionsAsRead() throws Exception {
        DLMInfo info = read();
        SetupDialog d = open();
        // The expected title is the product name directly followed by the OPTION_TITLE label.
        assertEquals(DLMInfoMgr.getProductName() + LabelMgr.getString("OPTION_TITLE"), d.getTitle());
        assertEquals(info.isLoadBalance(), d.loadBalanceBox.isOn());
        assertEquals(info.getLbtype(), d.algorithmBox.getSelectedIndex());
        assertEquals(info.isPathHealthChk(), d.healthCheckBox.isOn());
        // Intervals and sizes are compared as text by prefixing "" to the int value.
        assertEquals("" + info.getHealthCheckIntvl(), d.healthCheckBox.interval.getText());
        assertEquals(info.isAutoFailBack(), d.failbackBox.isOn());
        assertEquals("" + info.getFailBackIntvl(), d.failbackBox.interval.getText());
        // The error monitor and remove-LU settings are ints, where 1 means on.
        assertEquals(info.getIsErrorMonitored() == 1, d.errorMonitor.isOn());
        assertEquals("" + info.getErrorMonitorInterval(), d.errorMonitor.interval.getText());
        assertEquals("" + info.getErrorMonitorFrequency(), d.errorMonitor.frequency.getText());
        assertEquals(info.getLogLv(), d.logLevelBox.getSelectedIndex());
        assertEquals(info.getTraceLv(), d.traceLevelBox.getSelectedIndex());
        assertEquals("" + info.getLogFileSize(), d.logFileSizeField.getText());
        assertEquals(info.getReserveLv(), d.reserveBox.getLevel());
        assertEquals(info.getRmLU() == 1, d.removeLUBox.isOn());
        assertEquals(info.getRmLUType() == 1, d.removeLUBox.removeTypeBox.isSelected());
        assertEquals("" + info.getLogFileNum(), d.logFileNumField.getText());
        assertEquals("" + info.getTraceFileSize(), d.traceFileSizeField.getText());
        assertEquals("" + info.getTraceFileNum(), d.traceFileNumField.getText());
        // the GUI's auto refresh as QUAMEZA starts it
        assertTrue(d.autoRefreshOff.isSelected());
        assertEquals("30", d.autoRefreshInterval.getText());
        // Apply stays disabled until a control changes, as test 2 shows after the first ON/OFF
        // press.
        assertFalse(d.applyButton.isEnabled());
        TestSupport.press(d, LabelMgr.getString("CANCEL"));
    }

    @Test
    @Order(2)
    void dependentFieldsFollowTheirButtonsAndAChangeEnablesApply() throws Exception {
        SetupDialog d = open();
        // stand-in defaults: load balance, health check and failback on, monitor and remove LU off
        assertTrue(d.algorithmBox.isEnabled() && d.healthCheckBox.interval.isEnabled());
        // The error monitor's On button is usable while monitoring is off, but its interval field
        // is not.
        assertTrue(d.errorMonitor.OnButton.isEnabled() && !d.errorMonitor.interval.isEnabled());
        assertFalse(d.removeLUBox.removeTypeBox.isEnabled());
        TestSupport.press(d.healthCheckBox, LabelMgr.getString("OFF"));
        assertFalse(d.healthCheckBox.interval.isEnabled());
        assertTrue(d.applyButton.isEnabled());
        TestSupport.press(d.loadBalanceBox, LabelMgr.getString("OFF"));
        assertFalse(d.algorithmBox.isEnabled());
        TestSupport.press(d.errorMonitor, LabelMgr.getString("ON"));
        assertTrue(d.errorMonitor.interval.isEnabled() && d.errorMonitor.checkFrequencyLabel.isEnabled());
        TestSupport.press(d.failbackBox, LabelMgr.getString("OFF"));
        assertFalse(d.failbackBox.interval.isEnabled());
        // Turning failback off also disables the error monitor's On button and frequency field, so
        // error monitoring depends on failback being on.
        assertFalse(d.errorMonitor.OnButton.isEnabled() || d.errorMonitor.frequency.isEnabled());
        TestSupport.press(d.removeLUBox, LabelMgr.getString("ON"));
        assertTrue(d.removeLUBox.removeTypeBox.isEnabled() && d.removeLUBox.removeTypeLabel1.isEnabled());
        // Cancel drops every change made here, so test 3 starts from the same values.
        TestSupport.press(d, LabelMgr.getString("CANCEL"));
    }

    @Test
    @Order(3)
    void cancelClosesWithoutWriting() throws Exception {
        DLMInfo before = read();
        SetupDialog d = open();
        TestSupport.press(d.healthCheckBox, LabelMgr.getString("OFF"));
        set(d.logFileSizeField, "5000");
        TestSupport.press(d, LabelMgr.getString("CANCEL"));
        // Cancel both closes the dialog and leaves the read values unchanged, as the two following
        // comparisons show.
        assertFalse(d.isShowing());
        DLMInfo info = read();
        assertEquals(before.isPathHealthChk(), info.isPathHealthChk());
        assertEquals(before.getLogFileSize(), info.getLogFileSize());
    }

    @Test
    @Order(4)
    void badNumbersAreNamedAndNothingIsWritten() throws Exception {
        int reserve = read().getReserveLv();
        SetupDialog d = open();
        // The reserve level is changed along with the bad fields. Its unchanged value at the end
        // shows that a rejected OK or Apply writes none of the fields, not even the valid ones.
        TestSupport.onEdt(() -> d.reserveBox.setLevel(1));
        set(d.logFileSizeField, "");
        click(d, LabelMgr.getString("OK"));
        // An empty log file size, a non-numeric trace file count ("6x") and a failback interval of
        // 1441 each produce a different message id that names the field. Each bad value is
        // corrected before the next one is tried, so only one fault is reported at a time.
        answer("KAPL02014", LabelMgr.getString("ERROR_LOG_FILE_SIZE"), "OK");
        set(d.logFileSizeField, "1000");
        set(d.traceFileNumField, "6x");
        click(d, LabelMgr.getString("APPLY"));
        answer("KAPL02015", LabelMgr.getString("TRACE_LOG_FILE_NUM"), "OK");
        set(d.traceFileNumField, "64");
        set(d.failbackBox.interval, "1441");
        click(d, LabelMgr.getString("OK"));
        // The label is trimmed because the message text may not include its padding spaces.
        answer("KAPL02016", LabelMgr.getString("AUTO_FAIL_CH_IN").trim(), "OK");
        // After an error message, even OK leaves the dialog open.
        assertTrue(d.isShowing());
        assertEquals(reserve, read().getReserveLv());
        TestSupport.press(d, LabelMgr.getString("CANCEL"));
    }

    @Test
    @Order(5)
    void applyAndOkWriteAndAskBeforeTheTraceFilesGo() throws Exception {
        SetupDialog d = open();
        TestSupport.onEdt(() -> d.reserveBox.setLevel(2));
        TestSupport.onEdt(() -> d.algorithmBox.setSelectedIndex(0));
        set(d.logFileSizeField, "5000");
        // Apply writes at once, keeps the dialog open and disables itself again.
        click(d, LabelMgr.getString("APPLY"));
        DLMInfo info = read();
        assertEquals(2, info.getReserveLv());
        assertEquals(0, info.getLbtype());
        assertEquals(5000, info.getLogFileSize());
        assertTrue(d.isShowing());
        assertFalse(d.applyButton.isEnabled());

        set(d.traceFileSizeField, "8000");
        click(d, LabelMgr.getString("OK"));
        // Changing the trace file size makes OK ask through KAPL02080. Answering Cancel keeps the
        // dialog open and leaves the stored size at its previous 16000.
        answer("KAPL02080", "", LabelMgr.getString("CANCEL"));
        assertTrue(d.isShowing());
        assertEquals(16000, read().getTraceFileSize());
        click(d, LabelMgr.getString("OK"));
        // Confirming with OK writes 8000 and closes the dialog. Reopening it then shows the values
        // from both this write and the earlier Apply.
        answer("KAPL02080", "", "OK");
        assertFalse(d.isShowing());
        assertEquals(8000, read().getTraceFileSize());

        SetupDialog again = open();
        assertEquals("8000", again.traceFileSizeField.getText());
        assertEquals("5000", again.logFileSizeField.getText());
        assertEquals(2, again.reserveBox.getLevel());
        assertEquals(0, again.algorithmBox.getSelectedIndex());
        TestSupport.press(again, LabelMgr.getString("CANCEL"));
    }

    /**
     * Reads a private field of AutoRefleshThread by reflection. get(null) works only because these
     * fields are static.
     */
    private static Object refresh(String field) throws Exception {
        Field f = AutoRefleshThread.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    @Order(6)
    void autoRefreshReachesTheThread() throws Exception {
        SetupDialog d = open();
        TestSupport.onEdt(() -> d.autoRefreshOn.setSelected(true));
        set(d.autoRefreshInterval, "5");
        click(d, LabelMgr.getString("OK"));
        assertFalse(d.isShowing());
        assertEquals(Boolean.TRUE, refresh("m_bAutoRefresh"));
        // The int field comes back boxed, so the value 5 is compared as Integer 5.
        assertEquals(5, refresh("m_iWaitTime"));
        assertTrue(((Thread) refresh("m_thdAutoReload")).isAlive());

        SetupDialog again = open();
        assertTrue(again.autoRefreshOn.isSelected());
        assertEquals("5", again.autoRefreshInterval.getText());
        TestSupport.onEdt(() -> again.autoRefreshOff.setSelected(true));
        click(again, LabelMgr.getString("OK"));
        // Switching auto refresh off and pressing OK clears the thread reference rather than just
        // stopping it.
        assertNull(refresh("m_thdAutoReload"));
    }

    @Test
    @Order(7)
    void componentInformationShowsTheThreeComponents() throws Exception {
        SetupDialog d = open();
        click(d, LabelMgr.getString("COMP"));
        Window c = TestSupport.waitWindow(DLMCompornentDlg.class, "");
        // The labels are joined with '|' so that the check below requires each component's name,
        // its version text and "Alive" to appear in three labels next to each other.
        StringBuilder texts = new StringBuilder();
        for (Component l : TestSupport.findAll(c, JLabel.class)) {
            texts.append(((JLabel) l).getText()).append('|');
        }
        String s = texts.toString();
        for (String key : new String[] {"MANAGER", "ADRIVER", "DRIVER"}) {
            assertTrue(s.contains(LabelMgr.getString(key) + "|05-60|Alive|"), s);
        }
        TestSupport.press(c, LabelMgr.getString("OK"));
        // The component dialog's OK closes only that dialog, so the Options dialog still has to be
        // cancelled.
        assertFalse(c.isShowing());
        TestSupport.press(d, LabelMgr.getString("CANCEL"));
    }
}
