/*
 * Shows a modal options dialog and writes what the user changes back through DLMInfoMgr. The
 * constructor lays out three framed sections with the static helpers grid, put, caption and
 * section, and the nested OnOffBox family builds the ON/OFF rows. showInfo fills every control
 * with setValues and then blocks while the dialog is open. OK and Apply both run applyValues,
 * which calls checkValues, then getValues, then setInfo, and finally stores the auto refresh in
 * static fields. dlmInfo holds the values as read, and it is the fallback for every field that was
 * not checked or could not be parsed.
 */
package quameza.data;

import quameza.AutoRefleshThread;
import quameza.IconMgr;
import quameza.LinePanel;
import quameza.PathView;
import quameza.StripedPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;

/**
 * The Options dialog (modal). It shows the 18 options read through DLMInfoMgr and the GUI's own
 * auto refresh, checks the numeric fields, and writes the options back through
 * DLMInfoMgr.setDLMInfoDM. Its listeners and Actions are top-level classes of this package.
 */
public class SetupDialog extends JDialog {

    /**
     * The GUI's auto refresh. Nothing can read it back from AutoRefleshThread, so the dialog keeps
     * it; the defaults are the ones QUAMEZA starts the thread with.
     */
    static boolean s_bAutoRefresh = false;
    /**
     * The interval is in minutes and must be 1 to 1440 when auto refresh is on. Both fields are
     * static, so they outlive any one dialog, and applyValues is the only place that changes them.
     */
    static int s_iRefreshIntvl = 30;

    /**
     * This is used for the write in setInfo, and for the version queries in applyValues and
     * showComponentInfo.
     */
    DLMInfoMgr infoMgr;
    /** The options as read (after a successful apply: as written). */
    DLMInfo dlmInfo;

    /**
     * Field initializers run before the constructor body, so these buttons already exist when the
     * constructor lays them out. Each button keeps this dialog so its click can call back into it.
     */
    DlgOk okButton = new DlgOk(this);
    DlgCancel cancelButton = new DlgCancel(this);
    DlgApply applyButton = new DlgApply(this);
    DlgComp m_btnCompornent = new DlgComp(this);

    /**
     * This is not created here. OnOffWithComboBox's constructor assigns it, so it stays null until
     * loadBalanceBox has been built.
     */
    JComboBox algorithmBox;
    OnOffWithComboBox loadBalanceBox;
    OnOffWithTime healthCheckBox;
    OnOffForFailback failbackBox;
    /** Null when the intermittent error monitor is not supported (-1). */
    OnOffWith2TimeFields errorMonitor;
    /**
     * The GUI's own auto refresh is not part of DLMInfo. It is restored from the static fields in
     * showInfo.
     */
    JRadioButton autoRefreshOn = new JRadioButton(LabelMgr.getString("ON"));
    JRadioButton autoRefreshOff = new JRadioButton(LabelMgr.getString("OFF"));
    JTextField autoRefreshInterval = new JTextField(5);
    ReserveBox reserveBox;
    OnOffWithCheck removeLUBox;
    /**
     * The five entries come from the keys LOG_LEVEL0 to LOG_LEVEL4, and the selected index is the
     * level that gets written.
     */
    JComboBox logLevelBox = new JComboBox(labels("LOG_LEVEL", 5));
    JComboBox traceLevelBox = new JComboBox(labels("TRACE_LEVEL", 5));
    /**
     * These four sizes and counts are always validated by checkValues, whatever else is switched
     * on.
     */
    JTextField logFileSizeField = new JTextField(7);
    JTextField logFileNumField = new JTextField(7);
    JTextField traceFileSizeField = new JTextField(7);
    JTextField traceFileNumField = new JTextField(7);

    /**
     * Builds the dialog; showInfo fills and shows it.
     */
    SetupDialog(DLMInfoMgr a_infoMgr, DLMInfo a_dlmInfo, JFrame owner) {
        // The dialog is modal, so setVisible(true) in showInfo does not return until OK or Cancel
        // hides it.
        super(owner, DLMInfoMgr.getProductName() + LabelMgr.getString("OPTION_TITLE"), true);
        infoMgr = a_infoMgr;
        dlmInfo = a_dlmInfo;
        addWindowListener(new SetupDialogWindowListener(this));

        // Version
        JPanel ver = grid();
        // put takes a column, a row and a width. The caption sits at (0,0), the version at (1,0),
        // and the component button at (2,0) beside the first version row.
        put(ver, caption("DLM_VER"), 0, 0, 1);
        put(ver, new JLabel(DLMInfoMgr.getQUAMEZAVerDM()), 1, 0, 1);
        put(ver, caption("DLM_SP_VER"), 0, 1, 1);
        put(ver, new JLabel(DLMInfoMgr.getQUAMEZAPatchVerDM()), 1, 1, 1);
        put(ver, m_btnCompornent, 2, 0, 1);

        // Basic functions
        loadBalanceBox = new OnOffWithComboBox(this, "LOAD_BALANCE");
        healthCheckBox = new OnOffWithTime(this, "PATH_HELTH_CK");
        failbackBox = new OnOffForFailback(this, "AUTO_FAIL_BACK");
        // The value -1 marks the monitor as unsupported. errorMonitor then stays null, and every
        // later use either skips it or copies the values that were read.
        if (a_dlmInfo.getIsErrorMonitored() != -1) {
            errorMonitor = new OnOffWith2TimeFields(this, "ERROR_MONITOR_LABEL_1");
        }
        JPanel refresh = grid();
        // The ButtonGroup keeps On and Off exclusive, so selecting one deselects the other.
        ButtonGroup group = new ButtonGroup();
        group.add(autoRefreshOn);
        group.add(autoRefreshOff);
        autoRefreshOn.addItemListener(new AutoRefreshOnListener(this));
        autoRefreshOff.addItemListener(new AutoRefreshOffListener(this));
        autoRefreshInterval.setAction(new AutoRefreshIntervalAction(LabelMgr.getString("AUTO_REFRESH_CH_IN")));
        put(refresh, caption("AUTO_REFRESH"), 0, 0, 1);
        put(refresh, autoRefreshOn, 1, 0, 1);
        put(refresh, autoRefreshOff, 2, 0, 1);
        put(refresh, new JLabel(LabelMgr.getString("CHECK_IN")), 3, 0, 1);
        put(refresh, autoRefreshInterval, 4, 0, 1);
        put(refresh, new JLabel(LabelMgr.getString("MINUTES")), 5, 0, 1);
        reserveBox = new ReserveBox(this);
        removeLUBox = new OnOffWithCheck(this, "REMOVE_LU");
        JPanel basic = grid();
        // The array index is the grid row. A null errorMonitor is skipped, so row 3 gets no
        // component, while refresh still goes in row 4.
        Component[] rows = {loadBalanceBox, healthCheckBox, failbackBox, errorMonitor, refresh, reserveBox, removeLUBox};
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != null) {
                put(basic, rows[i], 0, i, 1);
            }
        }

        // Error management: the text fields get no-op Actions, so Enter in them does not press OK.
        logFileSizeField.setAction(new LogFileSizeAction(LabelMgr.getString("ERROR_LOG_FILE_SIZE")));
        logFileNumField.setAction(new LogFileNumAction(LabelMgr.getString("ERROR_LOG_FILE_NUM")));
        traceFileSizeField.setAction(new TraceFileSizeAction(LabelMgr.getString("TRACE_LOG_FILE_SIZE")));
        traceFileNumField.setAction(new TraceFileNumAction(LabelMgr.getString("TRACE_LOG_FILE_NUM")));
        JPanel err = grid();
        put(err, caption("LOG_GET_LV"), 0, 0, 1);
        // REMAINDER lets each level combo span every column to the right of its caption.
        put(err, logLevelBox, 1, 0, GridBagConstraints.REMAINDER);
        put(err, caption("TRACE_LV"), 0, 1, 1);
        put(err, traceLevelBox, 1, 1, GridBagConstraints.REMAINDER);
        // Each heading spans two columns, so "file size" covers a field and its unit label, and
        // "file number" covers columns 3 and 4.
        put(err, new JLabel(LabelMgr.getString("FILE_SIZE")), 1, 2, 2);
        put(err, new JLabel(LabelMgr.getString("FILE_NUM")), 3, 2, 2);
        put(err, caption("ERROR_LOG"), 0, 3, 1);
        put(err, logFileSizeField, 1, 3, 1);
        put(err, new JLabel(LabelMgr.getString("KBYTES") + " " + LabelMgr.getString("LOG_FILE_SIZE")), 2, 3, 1);
        put(err, logFileNumField, 3, 3, 1);
        put(err, new JLabel(LabelMgr.getString("LOG_FILE_VALUE")), 4, 3, 1);
        put(err, caption("TRACE"), 0, 4, 1);
        put(err, traceFileSizeField, 1, 4, 1);
        put(err, new JLabel(LabelMgr.getString("KBYTES") + " " + LabelMgr.getString("TRACE_FILE_SIZE")), 2, 4, 1);
        put(err, traceFileNumField, 3, 4, 1);
        put(err, new JLabel(LabelMgr.getString("TRACE_FILE_VALUE")), 4, 4, 1);

        JPanel center = new JPanel();
        // The Y_AXIS BoxLayout stacks the version, basic and error sections from top to bottom.
        center.setLayout(new BoxLayout(center, BoxLayout.Y_AXIS));
        center.add(section("DLM_VER_INFO", ver));
        center.add(section("INFO_SET", basic));
        center.add(section("E_INFO_SET", err));
        StripedPanel buttons = new StripedPanel();
        buttons.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        buttons.add(applyButton);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // When focus is on a control that does not consume Enter, Enter presses OK, which applies
        // and then closes on success.
        getRootPane().setDefaultButton(okButton);
        setResizable(false);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Fills the dialog from info and the kept auto refresh, then shows it; returns when it closes.
     */
    void showInfo(DLMInfo info) {
        // dlmInfo is replaced before setValues runs, because isRmLUSupported and
        // ReserveBox.getLevel read dlmInfo rather than the controls.
        dlmInfo = info;
        // If filling fails, the error is reported and the dialog is not shown at all.
        try {
            setValues(info);
        } catch (Exception e) {
            RASMgr.Get().OutputMsg("ID_KAPL02033", "s", LabelMgr.getString("DLMINFO_GET"), "", "", "", "");
            RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s", "SetupDialog:showInfo() " + LabelMgr.getExceptionString(e), "", "", "", "");
            return;
        }
        (s_bAutoRefresh ? autoRefreshOn : autoRefreshOff).setSelected(true);
        autoRefreshInterval.setText(String.valueOf(s_iRefreshIntvl));
        // Apply is disabled only after setValues, because the selections made there can fire the
        // change listeners that enable it.
        applyButton.setEnabled(false);
        setVisible(true);
    }

    /**
     * Sets every control from info. Selecting On from the start state fires no Off listener, so
     * the dependent enabled states are set here as well.
     */
    void setValues(DLMInfo info) {
        // setOn selects On or Off. Since no Off listener fires from the start state, the enabled
        // state of the algorithm box is set explicitly on the next line.
        loadBalanceBox.setOn(info.isLoadBalance());
        algorithmBox.setSelectedIndex(info.getLbtype());
        algorithmBox.setEnabled(info.isLoadBalance());
        healthCheckBox.setOn(info.isPathHealthChk());
        healthCheckBox.interval.setText(String.valueOf(info.getHealthCheckIntvl()));
        healthCheckBox.interval.setEnabled(info.isPathHealthChk());
        failbackBox.setOn(info.isAutoFailBack());
        failbackBox.interval.setText(String.valueOf(info.getFailBackIntvl()));
        failbackBox.interval.setEnabled(info.isAutoFailBack());
        if (errorMonitor != null) {
            // Only 1 selects On; any other value selects Off.
            errorMonitor.setOn(info.getIsErrorMonitored() == 1);
            errorMonitor.interval.setText(String.valueOf(info.getErrorMonitorInterval()));
            errorMonitor.frequency.setText(String.valueOf(info.getErrorMonitorFrequency()));
            // The monitor's buttons follow auto failback. For example, with failback off and the
            // monitor read as 1, the monitor stays On but its buttons and fields are all disabled.
            errorMonitor.setCheckEnabled(info.isAutoFailBack());
        }
        // setLevel ignores values outside 0 to 2. In that case no button may be selected, and
        // getLevel then returns the value that was read.
        reserveBox.setLevel(info.getReserveLv());
        removeLUBox.setOn(info.getRmLU() == 1);
        removeLUBox.removeTypeBox.setSelected(info.getRmLUType() == 1);
        // The removal-type check box and its label can be used only while Remove LU is 1.
        removeLUBox.removeTypeBox.setEnabled(info.getRmLU() == 1);
        removeLUBox.removeTypeLabel1.setEnabled(info.getRmLU() == 1);
        // When the feature is unsupported, every child of the row is disabled, including its
        // caption and ON/OFF buttons.
        if (!isRmLUSupported()) {
            // Any other value means the host does not support it; it is written back unchanged.
            for (Component c : removeLUBox.getComponents()) {
                c.setEnabled(false);
            }
        }
        // An index outside 0 to 4 makes JComboBox.setSelectedIndex throw IllegalArgumentException.
        // showInfo catches it, reports it, and does not show the dialog.
        logLevelBox.setSelectedIndex(info.getLogLv());
        traceLevelBox.setSelectedIndex(info.getTraceLv());
        logFileSizeField.setText(String.valueOf(info.getLogFileSize()));
        logFileNumField.setText(String.valueOf(info.getLogFileNum()));
        traceFileSizeField.setText(String.valueOf(info.getTraceFileSize()));
        traceFileNumField.setText(String.valueOf(info.getTraceFileNum()));
    }

    /**
     * This reads the stored values, not the controls. Only 0 and 1 count as supported, so a read
     * value of 2 disables the row.
     */
    boolean isRmLUSupported() {
        return dlmInfo.getRmLU() == 0 || dlmInfo.getRmLU() == 1;
    }

    /**
     * Checks the numeric fields in screen order; the first bad one gets its message and the focus.
     */
    boolean checkValues() {
        // The && chain stops at the first false, so only one message appears per click. A field
        // that is off is skipped, and its text may be anything, because getValues falls back to
        // the read value. The error monitor fields are checked only when both auto failback and
        // the monitor are on.
        return (!healthCheckBox.isOn() || checkNumber(healthCheckBox.interval, "PATH_HELTH_CK_IN", 1, 1440))
            && (!failbackBox.isOn() || checkNumber(failbackBox.interval, "AUTO_FAIL_CH_IN", 1, 1440))
            && (errorMonitor == null || !failbackBox.isOn() || !errorMonitor.isOn()
                || checkNumber(errorMonitor.interval, "ERROR_MON_INT", 1, 1440)
                && checkNumber(errorMonitor.frequency, "ERROR_MON_FREQ", 1, 99))
            && (!autoRefreshOn.isSelected() || checkNumber(autoRefreshInterval, "AUTO_REFRESH_CH_IN", 1, 1440))
            && checkNumber(logFileSizeField, "ERROR_LOG_FILE_SIZE", 100, 2000000)
            && checkNumber(logFileNumField, "ERROR_LOG_FILE_NUM", 2, 16)
            && checkNumber(traceFileSizeField, "TRACE_LOG_FILE_SIZE", 100, 16000)
            && checkNumber(traceFileNumField, "TRACE_LOG_FILE_NUM", 2, 64);
    }

    /**
     * Shows KAPL02014 (empty), 02015 (not a number) or 02016 (out of range) naming the field, and
     * focuses it; returns whether the field holds a number from min to max.
     */
    boolean checkNumber(JTextField field, String labelKey, int min, int max) {
        // Empty text yields ID_KAPL02014. Any character other than 0 to 9 yields ID_KAPL02015, so
        // "-5" or " 5" is reported as not a number.
        String text = field.getText();
        String id = text.length() == 0 ? "ID_KAPL02014" : null;
        for (int i = 0; id == null && i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                id = "ID_KAPL02015";
            }
        }
        if (id == null) {
            // All digits, so parsing fails only when the value is too large.
            int value = number(field, -1);
            if (value < min || value > max) {
                id = "ID_KAPL02016";
            }
        }
        if (id == null) {
            return true;
        }
        // After the message, the field takes the focus and its whole text is selected, so the user
        // can retype it at once.
        RASMgr.Get().OutputMsg(id, "s", LabelMgr.getString(labelKey), "", "", "", "");
        field.requestFocus();
        field.selectAll();
        return false;
    }

    /**
     * The number in field, or otherwise (a disabled field that was not checked) the given value.
     */
    static int number(JTextField field, int otherwise) {
        // parseInt also accepts a leading sign here, which matters only for fields that
        // checkValues skipped.
        try {
            return Integer.parseInt(field.getText());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * The options as the controls show them; unsupported options keep the values read.
     */
    DLMInfo getValues() {
        // The result is a fresh DLMInfo, and every option is set below, either from a control or
        // from the read values.
        DLMInfo info = new DLMInfo();
        info.setLoadBalance(loadBalanceBox.isOn());
        // Index 0 is ROUND_ROBIN and index 1 is ROUND_ROBIN_EXT1, in the order the combo was
        // filled.
        info.setLbtype(algorithmBox.getSelectedIndex());
        info.setPathHealthChk(healthCheckBox.isOn());
        // If health check is off and its field holds "abc", number returns the read interval, so
        // the stored value is written back unchanged.
        info.setHealthCheckIntvl(number(healthCheckBox.interval, dlmInfo.getHealthCheckIntvl()));
        info.setAutoFailBack(failbackBox.isOn());
        info.setFailBackIntvl(number(failbackBox.interval, dlmInfo.getFailBackIntvl()));
        info.setLogLv(logLevelBox.getSelectedIndex());
        info.setTraceLv(traceLevelBox.getSelectedIndex());
        info.setLogFileSize(number(logFileSizeField, dlmInfo.getLogFileSize()));
        info.setReserveLv(reserveBox.getLevel());
        // For an unsupported value, for example a read value of 2, that 2 is written back,
        // whatever the disabled buttons show.
        info.setRmLU(isRmLUSupported() ? (removeLUBox.isOn() ? 1 : 0) : dlmInfo.getRmLU());
        // The check box is read even while it is disabled, so the removal type written is whatever
        // it last showed.
        info.setRmLUType(removeLUBox.removeTypeBox.isSelected() ? 1 : 0);
        if (errorMonitor == null) {
            // Without a monitor row, the flag, interval and frequency that were read are copied
            // through unchanged.
            info.setErrorMonitored(dlmInfo.getIsErrorMonitored());
            info.setErrorMonitorInterval(dlmInfo.getErrorMonitorInterval());
            info.setErrorMonitorFrequency(dlmInfo.getErrorMonitorFrequency());
        } else {
            info.setErrorMonitored(errorMonitor.isOn() ? 1 : 0);
            info.setErrorMonitorInterval(number(errorMonitor.interval, dlmInfo.getErrorMonitorInterval()));
            info.setErrorMonitorFrequency(number(errorMonitor.frequency, dlmInfo.getErrorMonitorFrequency()));
        }
        info.setLogFileNum(number(logFileNumField, dlmInfo.getLogFileNum()));
        info.setTraceFileSize(number(traceFileSizeField, dlmInfo.getTraceFileSize()));
        info.setTraceFileNum(number(traceFileNumField, dlmInfo.getTraceFileNum()));
        return info;
    }

    /**
     * Checks and writes the options, asking KAPL02080 first when the trace files would be
     * deleted, then sets the auto refresh. Returns false when nothing (or not all) was written.
     */
    boolean applyValues() {
        // A failed check writes nothing and leaves the dialog open with the focus on the bad
        // field.
        if (!checkValues()) {
            return false;
        }
        DLMInfo info = getValues();
        RASMgr.Get().OutputMsg("ID_KAPL02012", "s", LabelMgr.getString("DLM_SET"), "", "", "", "");
        try {
            // The first write passes traceCheck=true. The retry passes false, so the trace change
            // goes through once the user has confirmed it.
            String rc = setInfo(info, true);
            if (rc.equals("HSP_ETRCHG")) {
                // A new trace file size or count deletes the trace files; nothing was set yet.
                RASMgr.Get().OutputMsg("ID_KAPL02080", "", "", "", "", "", "");
                // On cancel the method returns false, so okClicked keeps the dialog open and the
                // auto refresh stays unchanged.
                if (RASMgr.Get().isDialogCancel()) {
                    return false;
                }
                rc = setInfo(info, false);
            }
            // DLMAccess has shown the message of the codes it knows; HSP_ERROR is told as
            // DLMSetups tells it.
            if (rc.equals("HSP_ERROR")) {
                // The manager version query sets a fresh DLMAccess return code. Only if that query
                // succeeds is a message chosen: ID_KAPL02007 when the manager's second field is
                // "Dead", and ID_KAPL02029 otherwise.
                String[] mgr = infoMgr.getDLMMgrVerDM(false);
                if (DLMAccess.Get().getRTNcode().equals("HSP_NORMAL")) {
                    if (mgr[1].equals("Dead")) {
                        RASMgr.Get().OutputMsg("ID_KAPL02007", "s", LabelMgr.getString("DLMINFO_SET"), "", "", "", "");
                    } else {
                        RASMgr.Get().OutputMsg("ID_KAPL02029", "s", LabelMgr.getString("DLMINFO_SET"), "s", "JHSPSetOption", "", "");
                    }
                }
            }
            // rc was captured before the version query, so any code other than HSP_NORMAL still
            // returns false.
            if (!rc.equals("HSP_NORMAL")) {
                return false;
            }
        } catch (Exception e) {
            RASMgr.Get().OutputMsg("ID_KAPL02033", "s", LabelMgr.getString("DLMINFO_SET"), "", "", "", "");
            RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s", "SetupDialog:apply() " + LabelMgr.getExceptionString(e), "", "", "", "");
            return false;
        }
        // The auto refresh is stored only after the options were written. If the interval text is
        // unparsable, which can happen only while auto refresh is off, the previous interval is
        // kept.
        s_bAutoRefresh = autoRefreshOn.isSelected();
        s_iRefreshIntvl = number(autoRefreshInterval, s_iRefreshIntvl);
        // The settings reach AutoRefleshThread before startThread is called, and this happens on
        // every successful apply, even when auto refresh is off.
        AutoRefleshThread.setAutoReflesh(s_bAutoRefresh, s_iRefreshIntvl);
        AutoRefleshThread.startThread();
        // The written values become the new fallback for getValues, isRmLUSupported and
        // ReserveBox.getLevel.
        dlmInfo = info;
        applyButton.setEnabled(false);
        RASMgr.Get().OutputMsg("ID_KAPL02013", "s", LabelMgr.getString("DLM_SET"), "", "", "", "", false);
        return true;
    }

    /**
     * Writes info through DLMInfoMgr; SetDLMInfo's own result is not the options' result, so the
     * return code of DLMAccess is returned.
     */
    String setInfo(DLMInfo info, boolean traceCheck) throws Exception {
        // The two KAPL02200-I messages bracket the write. The return code is read afterwards,
        // because it is not the result of setDLMInfoDM.
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "SetupDialog:apply Call DLMInfoMgr:setDLMInfoDM()", "", "", "", "");
        infoMgr.setDLMInfoDM(info, traceCheck);
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "SetupDialog:apply Return DLMInfoMgr:setDLMInfoDM()", "", "", "", "");
        return DLMAccess.Get().getRTNcode();
    }

    void okClicked() {
        // The dialog hides only on success, so a check failure, a cancelled confirmation or a
        // failed write keeps it open for correction.
        if (applyValues()) {
            setVisible(false);
        }
    }

    void cancelClicked() {
        // Cancel only hides the dialog. The static auto refresh fields and dlmInfo are untouched,
        // and the next showInfo refills every control.
        setVisible(false);
    }

    /**
     * Shows the manager, alert driver and driver status in DLMCompornentDlg.
     */
    void showComponentInfo() {
        try {
            // The three queries run in order: manager, alert driver, then driver. Each later query
            // runs only while the previous return code is HSP_NORMAL.
            String[][] comps = {infoMgr.getDLMMgrVerDM(false), null, null};
            if (DLMAccess.Get().getRTNcode().equals("HSP_NORMAL")) {
                comps[1] = infoMgr.getDLMAdrvVerDM(false);
            }
            if (DLMAccess.Get().getRTNcode().equals("HSP_NORMAL")) {
                comps[2] = infoMgr.getDLMDrvVerDM(false);
            }
            // DLMAccess has already told a failure.
            if (!DLMAccess.Get().getRTNcode().equals("HSP_NORMAL")) {
                return;
            }
            for (int i = 0; i < comps.length; i++) {
                // Every entry is brought to exactly three elements. A shorter array is padded with
                // nulls, and a longer one is cut.
                comps[i] = Arrays.copyOf(comps[i], 3);
            }
            // Each click builds a new component dialog, which is disposed once setVisible returns.
            DLMCompornentDlg dlg = new DLMCompornentDlg(comps, this);
            dlg.setLocationRelativeTo(this);
            dlg.setVisible(true);
            dlg.dispose();
        } catch (Exception e) {
            RASMgr.Get().OutputMsg("ID_KAPL02033", "s", LabelMgr.getString("HCOMP"), "", "", "", "");
            RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s", "SetupDialog:showComponentInfo() " + LabelMgr.getExceptionString(e), "", "", "", "");
        }
    }

    /** The labels key0 .. key(n-1). */
    static String[] labels(String key, int n) {
        // For example, labels("TRACE_LEVEL", 5) looks up TRACE_LEVEL0 to TRACE_LEVEL4.
        String[] s = new String[n];
        for (int i = 0; i < n; i++) {
            s[i] = LabelMgr.getString(key + i);
        }
        return s;
    }

    /** A transparent panel laid out by put. */
    static JPanel grid() {
        // The panel is not opaque, so the background of the section around it shows through.
        JPanel p = new JPanel(new GridBagLayout());
        p.setOpaque(false);
        return p;
    }

    /** Adds c at column x, row y, w columns wide, left aligned, in the caption font. */
    static void put(Container p, Component c, int x, int y, int w) {
        // A JPanel keeps its own font, because the components inside it already got the caption
        // font when they were put.
        if (!(c instanceof JPanel)) {
            c.setFont(PathView.getFont("CAPTION_FONT"));
        }
        if (c instanceof JToggleButton) {
            ((JToggleButton) c).setOpaque(false);
        }
        // With weights of 0 and fill NONE, each cell keeps its preferred size, anchored to the
        // left, with 2 pixels above and below and 3 pixels at the sides.
        p.add(c, new GridBagConstraints(x, y, w, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(2, 3, 2, 3), 0, 0));
    }

    /** A row caption of fixed width, so the controls after it line up. */
    static JLabel caption(String key) {
        JLabel l = new JLabel(LabelMgr.getString(key));
        l.setFont(PathView.getFont("CAPTION_FONT"));
        // Only the width is fixed at 190 pixels; the height stays the label's own preferred
        // height.
        l.setPreferredSize(new Dimension(190, l.getPreferredSize().height));
        return l;
    }

    /** A framed part of the dialog: a bold caption above content. */
    static LinePanel section(String captionKey, JPanel content) {
        LinePanel p = new LinePanel();
        p.setColorMode(1);
        p.setLayout(new BorderLayout());
        p.setBorder(new EmptyBorder(8, 15, 8, 15));
        JLabel l = new JLabel(LabelMgr.getString(captionKey));
        l.setFont(PathView.getFont("CAPTION_FONT_B"));
        p.add(l, BorderLayout.NORTH);
        // Placing the content at WEST keeps it at its preferred width on the left, instead of
        // stretching it across the section.
        p.add(content, BorderLayout.WEST);
        return p;
    }

    /**
     * A caption with an exclusive ON/OFF pair; changing it enables Apply.
     */
    static class OnOffBox extends JPanel {
        /**
         * The listeners of the row reach the dialog through this field.
         */
        SetupDialog dialog;
        JRadioButton OnButton = new JRadioButton(new OnAction(LabelMgr.getString("ON")));
        JRadioButton OffButton = new JRadioButton(new OffAction(LabelMgr.getString("OFF")));

        OnOffBox(SetupDialog d, String captionKey) {
            super(new GridBagLayout());
            dialog = d;
            setOpaque(false);
            ButtonGroup group = new ButtonGroup();
            group.add(OnButton);
            group.add(OffButton);
            // The Off and On listeners registered here are the common ones. Subclasses add their
            // own listeners to the same buttons afterwards.
            OffButton.addItemListener(new OnOffBoxOffListener(this));
            OnButton.addItemListener(new OnOffBoxOnListener(this));
            put(this, caption(captionKey), 0, 0, 1);
            put(this, OnButton, 1, 0, 1);
            put(this, OffButton, 2, 0, 1);
        }

        /**
         * Off is selected when isOn is false. When neither button is selected yet, isOn is also
         * false.
         */
        boolean isOn() {
            return OnButton.isSelected();
        }

        void setOn(boolean on) {
            (on ? OnButton : OffButton).setSelected(true);
        }
    }

    /**
     * ON/OFF with an interval in minutes, editable while not OFF.
     */
    static class OnOffWithTime extends OnOffBox {
        /**
         * This field is named like the monitor's interval but is a separate field. checkValues and
         * getValues read it directly.
         */
        JTextField interval = new JTextField(5);

        OnOffWithTime(SetupDialog d, String captionKey) {
            super(d, captionKey);
            // This is a second Off listener, added to the one that OnOffBox registered.
            OffButton.addItemListener(new OnOffWithTimeOffListener(this));
            interval.setAction(new CheckIntervalAction(LabelMgr.getString("CHECK_IN")));
            put(this, new JLabel(LabelMgr.getString("CHECK_IN")), 3, 0, 1);
            put(this, interval, 4, 0, 1);
            put(this, new JLabel(LabelMgr.getString("MINUTES")), 5, 0, 1);
        }
    }

    /**
     * Auto failback: its ON/OFF also allows or forbids the intermittent error monitor.
     */
    static class OnOffForFailback extends OnOffWithTime {
        OnOffForFailback(SetupDialog d, String captionKey) {
            super(d, captionKey);
            // These listeners are added after those of OnOffWithTime, so each failback button
            // carries three or two listeners.
            OffButton.addItemListener(new OnOffForFailbackOffListener(this));
            OnButton.addItemListener(new OnOffForFailbackOnListener(this));
        }
    }

    /**
     * The intermittent error monitor: ON/OFF with an interval and a number of times.
     */
    static class OnOffWith2TimeFields extends OnOffBox {
        /**
         * checkValues accepts 1 to 1440 for the interval and 1 to 99 for the frequency, and only
         * while failback and the monitor are both on.
         */
        JTextField interval = new JTextField(5);
        JTextField frequency = new JTextField(5);
        JLabel checkIntervalLabel = new JLabel(LabelMgr.getString("ERROR_MONITOR_INTERVAL_TEXT"));
        JLabel checkFrequencyLabel = new JLabel(LabelMgr.getString("ERROR_MONITOR_FREQUENCY_TEXT"));
        JLabel secondIntervalLabel = new JLabel(LabelMgr.getString("MINUTES"));
        JLabel secondFrequencyLabel = new JLabel(LabelMgr.getString("TIMES"));

        OnOffWith2TimeFields(SetupDialog d, String captionKey) {
            super(d, captionKey);
            OffButton.addItemListener(new OnOffWith2TimeFieldsOffListener(this));
            OnButton.addItemListener(new OnOffWith2TimeFieldsOnListener(this));
            // The interval and frequency fields share a single Action instance.
            OnOffWith2TimeFieldsAction action = new OnOffWith2TimeFieldsAction(LabelMgr.getString("ERROR_MONITOR_LABEL_1"));
            interval.setAction(action);
            frequency.setAction(action);
            put(this, checkIntervalLabel, 3, 0, 1);
            put(this, interval, 4, 0, 1);
            put(this, secondIntervalLabel, 5, 0, 1);
            // The frequency goes in row 1 of the same panel, directly under the interval, in the
            // same columns.
            put(this, checkFrequencyLabel, 3, 1, 1);
            put(this, frequency, 4, 1, 1);
            put(this, secondFrequencyLabel, 5, 1, 1);
        }

        /**
         * The monitor can be set only while auto failback is ON; its fields also need its own ON.
         */
        void setCheckEnabled(boolean enabled) {
            OnButton.setEnabled(enabled);
            OffButton.setEnabled(enabled);
            // For example, failback On with the monitor Off enables the buttons but disables both
            // fields and all four labels.
            boolean fields = enabled && OnButton.isSelected();
            interval.setEnabled(fields);
            frequency.setEnabled(fields);
            checkIntervalLabel.setEnabled(fields);
            checkFrequencyLabel.setEnabled(fields);
            secondIntervalLabel.setEnabled(fields);
            secondFrequencyLabel.setEnabled(fields);
        }
    }

    /**
     * Load balancing: ON/OFF with the algorithm (dialog.algorithmBox), selectable while not OFF.
     */
    static class OnOffWithComboBox extends OnOffBox {
        OnOffWithComboBox(SetupDialog d, String captionKey) {
            super(d, captionKey);
            // This assigns the dialog's field, which is why the dialog's constructor must build
            // this row before anything reads algorithmBox.
            d.algorithmBox = new JComboBox(new String[] {LabelMgr.getString("ROUND_ROBIN"), LabelMgr.getString("ROUND_ROBIN_EXT1")});
            OffButton.addItemListener(new OnOffWithComboBoxOffListener(this));
            d.algorithmBox.addItemListener(new AlgorithmBoxListener(this));
            put(this, new JLabel(LabelMgr.getString("ALGORITHM")), 3, 0, 1);
            put(this, d.algorithmBox, 4, 0, 1);
        }
    }

    /**
     * The reservation level: one of three exclusive buttons, level 0, 1 or 2.
     */
    static class ReserveBox extends JPanel {
        SetupDialog dialog;
        /**
         * The buttons stand for levels 0, 1 and 2, from top to bottom, each in its own row.
         */
        JRadioButton lv0Button = new JRadioButton(new ReserveLv0Action(LabelMgr.getString("RESERVE_LV0")));
        JRadioButton lv1Button = new JRadioButton(new ReserveLv1Action(LabelMgr.getString("RESERVE_LV1")));
        JRadioButton lv2Button = new JRadioButton(new ReserveLv2Action(LabelMgr.getString("RESERVE_LV2")));

        ReserveBox(SetupDialog d) {
            super(new GridBagLayout());
            dialog = d;
            setOpaque(false);
            ButtonGroup group = new ButtonGroup();
            group.add(lv0Button);
            group.add(lv1Button);
            group.add(lv2Button);
            lv0Button.addItemListener(new ReserveLv0Listener(this));
            lv1Button.addItemListener(new ReserveLv1Listener(this));
            lv2Button.addItemListener(new ReserveLv2Listener(this));
            put(this, caption("RESERVE_LV"), 0, 0, 1);
            put(this, lv0Button, 1, 0, 1);
            put(this, lv1Button, 1, 1, 1);
            put(this, lv2Button, 1, 2, 1);
        }

        /** The selected level, or the level read when it matched no button. */
        int getLevel() {
            // The buttons are tested in order 0, 1, 2. When none is selected, the level last read
            // or written is returned.
            return lv0Button.isSelected() ? 0 : lv1Button.isSelected() ? 1
                : lv2Button.isSelected() ? 2 : dialog.dlmInfo.getReserveLv();
        }

        void setLevel(int level) {
            if (level >= 0 && level <= 2) {
                // The range check above keeps the index inside the three-element array.
                new JRadioButton[] {lv0Button, lv1Button, lv2Button}[level].setSelected(true);
            }
        }
    }

    /**
     * Remove LU: ON/OFF with the "even if Offline(C) paths" check, usable while not OFF.
     */
    static class OnOffWithCheck extends OnOffBox {
        /**
         * The check box has no text of its own; its meaning is shown by removeTypeLabel1 next to
         * it.
         */
        JCheckBox removeTypeBox = new JCheckBox(new RemoveTypeBoxAction(""));
        JLabel removeTypeLabel1 = new JLabel(LabelMgr.getString("REMOVE_TYPE_LABEL1"));

        OnOffWithCheck(SetupDialog d, String captionKey) {
            super(d, captionKey);
            OffButton.addItemListener(new OnOffWithCheckOffListener(this));
            removeTypeBox.addItemListener(new RemoveTypeBoxListener(this));
            put(this, removeTypeBox, 3, 0, 1);
            put(this, removeTypeLabel1, 4, 0, 1);
        }
    }

    /** OK: apply, and close on success. */
    static class DlgOk extends DlgButton {
        /**
         * The OK button keeps its dialog so that its click calls back into okClicked.
         */
        private final SetupDialog dialog;

        DlgOk(SetupDialog d) {
            dialog = d;
            setText(LabelMgr.getString("OK"));
            setFont(PathView.getFont("CAPTION_FONT"));
        }

        String getButtonIconName() {
            return IconMgr.SETUP_OK;
        }

        public void clicked(ActionEvent e) {
            dialog.okClicked();
        }
    }

    /** Cancel: close without writing. */
    static class DlgCancel extends DlgButton {
        /**
         * The Cancel button keeps its dialog so that its click calls back into cancelClicked.
         */
        private final SetupDialog dialog;

        DlgCancel(SetupDialog d) {
            dialog = d;
            setText(LabelMgr.getString("CANCEL"));
            setFont(PathView.getFont("CAPTION_FONT"));
        }

        String getButtonIconName() {
            return IconMgr.SETUP_CANCEL;
        }

        public void clicked(ActionEvent e) {
            dialog.cancelClicked();
        }
    }

    /** Apply: write and stay open. */
    static class DlgApply extends DlgButton {
        /**
         * The Apply button keeps its dialog so that its click calls back into applyValues.
         */
        private final SetupDialog dialog;

        DlgApply(SetupDialog d) {
            dialog = d;
            setText(LabelMgr.getString("APPLY"));
            setFont(PathView.getFont("CAPTION_FONT"));
        }

        String getButtonIconName() {
            return IconMgr.SETUP_APPLY;
        }

        public void clicked(ActionEvent e) {
            // The result is ignored: the dialog stays open whether or not the write succeeded.
            dialog.applyValues();
        }
    }

    /** Component information. */
    static class DlgComp extends DlgButton {
        /**
         * This button sits beside the version rows and opens the component information.
         */
        private final SetupDialog dialog;

        DlgComp(SetupDialog d) {
            dialog = d;
            setText(LabelMgr.getString("COMP"));
            setFont(PathView.getFont("CAPTION_FONT"));
        }

        public void clicked(ActionEvent e) {
            dialog.showComponentInfo();
        }
    }
}
