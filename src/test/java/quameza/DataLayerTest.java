/*
 * Tests call the data-layer managers directly, with no window, to check path loading, online and
 * offline operations, clearing the statistics, option changes, CSV export, message and label
 * lookup, and log output. A one-time start repeats the program's own start sequence. Each test
 * then begins from a freshly reset path table, so status changes made by earlier tests do not
 * carry over. The path helper reloads the path list before each lookup, so a status read after an
 * operation shows what that operation wrote. Results are checked as return-code strings and as
 * values read back through the same managers.
 */
package quameza;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import quameza.data.DLMAccess;
import quameza.data.DLMInfo;
import quameza.data.DLMInfoMgr;
import quameza.data.FileAccess;
import quameza.data.LabelMgr;
import quameza.data.OperationMgr;
import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;
import quameza.data.RASMgr;

/**
 * The data layer against the stand-in of the host's path manager: the default 8-row table, copied
 * to $DLM_STUB_TABLE before each test.
 */
class DataLayerTest {

    /**
     * Runs before every test because operations here change statuses and counters in the table;
     * without the reset, the expected statuses would depend on the order in which tests run.
     */
    @BeforeEach
    void table() throws Exception {
        TestSupport.resetTable();
    }

    @BeforeAll
    static void start() throws Exception {
        // the start sequence of QUAMEZA: the log and trace levels come with the options, and the
        // host's OS decides how the HBA ports are numbered
        IconMgr.init();
        DLMAccess.Get().initProperty();
        DLMInfoMgr.get().getDLMInfoDM();
        DLMAccess.Get().loadHostInfo();
    }

    /**
     * Reloads the path list and then returns the first path whose ID matches exactly, or null when
     * none does. Because of the reload, callers see the status as it was last written, not a list
     * cached by an earlier load. Callers dereference the result directly, so an unknown ID shows
     * up as a NullPointerException rather than as an assertion message.
     */
    private static PhyPathInfo path(String id) throws Exception {
        PathObjMgr.get().loadPhyPathInfo();
        for (Iterator it = PathObjMgr.get().getPhyPathInfo().iterator(); it.hasNext();) {
            PhyPathInfo p = (PhyPathInfo) it.next();
            if (p.getPathID().equals(id)) {
                return p;
            }
        }
        return null;
    }

    @Test
    void versionPrintsItsLine() throws Exception {
        // Runs the built jar's Version entry in a separate JVM, so the build.dir system property
        // must be set. Error output is merged into the same stream, so any error text also makes
        // the equality check fail.
        Process p = new ProcessBuilder("java", "-cp", System.getProperty("build.dir") + "/bin/DLMLocal.jar",
                                       "Version").redirectErrorStream(true).start();
        // The output is read to its end before waitFor, which drains the pipe so the child cannot
        // block on a full buffer. The bytes are decoded with the default charset.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        assertEquals("HDLM GUI Version : 05-60 ( Build 02 )", out);
    }

    @Test
    void authorizationPassesAsRoot() {
        // Passes only when the user running the tests has the OS permission that checkOSPermission
        // asks for.
        assertTrue(new Security().checkOSPermission());
    }

    @Test
    void loadsSubsystemsLusPortsAndStatuses() throws Exception {
        // Eight is the number of rows in the default table that the reset copies in.
        assertEquals(8, PathObjMgr.get().getTotalPathNum());
        PhyPathInfo raid = path("000002");
        assertEquals("ACME.OPEN-V.15001", raid.getSubSystem());
        assertEquals("0011", raid.getLun());
        assertEquals("0", raid.getHBAPort());
        assertEquals(PhyPathInfo.ONLINE_E_IEP, raid.getStatus());
        PhyPathInfo df = path("000007");
        assertEquals("ACME.DF600F.85011299", df.getSubSystem());
        assertEquals("1", df.getHBAPort());
        // I/O counts are kept as strings: 4294967295 is 2^32−1, the largest unsigned 32-bit value,
        // and it must come back unchanged rather than wrap to a negative int.
        assertEquals("4294967295", df.getIoCounts());
        assertEquals(PhyPathInfo.OFFLINE, path("000003").getStatus());
        assertEquals(PhyPathInfo.OFFLINE_E_IEP, path("000006").getStatus());
    }

    @Test
    void onlineAndOfflineChangeTheNextLoad() throws Exception {
        // Each operation returns a return-code string, and path() reloads to show the changed
        // status. The third call asks for a path that is already online and gets its own code, not
        // an error.
        assertEquals("HSP_NORMAL", OperationMgr.get().exeOfflineOM("000001"));
        assertEquals(PhyPathInfo.OFFLINE, path("000001").getStatus());
        assertEquals("HSP_NORMAL", OperationMgr.get().exeOnlineOM("000001"));
        assertEquals(PhyPathInfo.ONLINE, path("000001").getStatus());
        assertEquals("HSP_NORMAL_ENOONLN", OperationMgr.get().exeOnlineOM("000001"));
        // 000002 is the last Online(E) path of LU 0011: 000003 is Offline(C)
        assertEquals("HSP_ENOOFLN", OperationMgr.get().exeOfflineOM("000002"));
        // The refused offline leaves 000002 in the Online(E) state it had before.
        assertEquals(PhyPathInfo.ONLINE_E_IEP, path("000002").getStatus());
    }

    @Test
    void clearStatisticsZeroesTheCounts() throws Exception {
        // The loop reads getPhyPathInfo without a reload, unlike path(), so it checks the entries
        // of the list as it stands after the clear.
        assertEquals("HSP_NORMAL", OperationMgr.get().exeClearIOOM());
        for (Iterator it = PathObjMgr.get().getPhyPathInfo().iterator(); it.hasNext();) {
            PhyPathInfo p = (PhyPathInfo) it.next();
            assertEquals("0", p.getIoCounts());
            assertEquals("0", p.getIoErr());
        }
    }

    @Test
    void changedOptionsReadBack() throws Exception {
        DLMInfoMgr mgr = DLMInfoMgr.get();
        DLMInfo info = mgr.getDLMInfoDM();
        assertTrue(info.isLoadBalance());
        assertEquals(1, info.getLbtype());
        info.setLbtype(0);
        info.setFailBackIntvl(5);
        info.setErrorMonitored(1);
        info.setErrorMonitorInterval(40);
        info.setErrorMonitorFrequency(7);
        info.setTraceFileNum(8);
        // With the second argument true, the changed trace file count is refused and none of the
        // changed fields are stored, as the read of the load-balance type just below shows.
        mgr.setDLMInfoDM(info, true);
        // a new trace file count is refused while the trace check is on, and nothing is written
        assertEquals("HSP_ETRCHG", DLMAccess.Get().getRTNcode());
        assertEquals(1, mgr.getDLMInfoDM().getLbtype());
        // The same object is written again with the check off, and every changed field must read
        // back from a fresh getDLMInfoDM.
        mgr.setDLMInfoDM(info, false);
        DLMInfo back = mgr.getDLMInfoDM();
        assertTrue(back.isLoadBalance());
        assertEquals(0, back.getLbtype());
        assertEquals(5, back.getFailBackIntvl());
        assertEquals(1, back.getIsErrorMonitored());
        assertEquals(40, back.getErrorMonitorInterval());
        assertEquals(7, back.getErrorMonitorFrequency());
        assertEquals(8, back.getTraceFileNum());
        // back already carries the stored trace file count, so this write with the check on goes
        // through. Turning load balancing off leaves the stored type at 0.
        back.setLoadBalance(false);
        mgr.setDLMInfoDM(back, true);
        DLMInfo off = mgr.getDLMInfoDM();
        assertFalse(off.isLoadBalance());
        assertEquals(0, off.getLbtype());
    }

    @Test
    void writesTheCsvOfAPathList() throws Exception {
        PathObjMgr.get().loadPhyPathInfo();
        List list = new ArrayList(PathObjMgr.get().getPhyPathInfo());
        File csv = File.createTempFile("paths", ".csv");
        assertEquals("HSP_NORMAL", FileAccess.get().csvGen(csv.getPath(), list));
        List lines = Files.readAllLines(csv.toPath());
        assertTrue(((String) lines.get(0)).startsWith("PathListCSV,time,"));
        assertTrue(((String) lines.get(1)).startsWith("PathID,PathName,Subsystem,"));
        // Two header lines come first, then one line for each of the eight paths, with 000002 as
        // the first data line.
        assertEquals(2 + 8, lines.size());
        assertTrue(((String) lines.get(2)).contains("ACME.OPEN-V.15001"));
        csv.delete();
    }

    @Test
    void everyOccurrenceOfAPlaceholderIsReplaced() {
        // The third argument appears twice in the expected text, so each occurrence of its
        // placeholder must be replaced, not only the first.
        assertEquals("KAPL02021-I 3 path(s) were successfully placed Online. 0 path(s) could not be placed Online.",
                     LabelMgr.getMsgString("ID_KAPL02021", "3", "0", "Online"));
    }

    @Test
    void aJapaneseLabelLeadsBackToItsKey() {
        // The default locale is global to the JVM, so it is restored in finally; otherwise later
        // tests would get Japanese labels. getLabelKey must map the Japanese text back to the key
        // it came from.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.JAPANESE);
        try {
            assertEquals("OFFLINE_E", LabelMgr.getLabelKey(LabelMgr.getString("OFFLINE_E")));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void aMessageAtTheLogLevelReachesTheLogFile() throws Exception {
        // The message may land in either of the two rotating log files, so both are read and
        // joined, and a missing file is skipped. The joined text is passed as the failure message,
        // so a failing run shows what the log held.
        RASMgr.Get().OutputMsg("ID_KAPL02012", "s", "DataLayerTest", "", "", "", "");
        String log = "";
        for (int i = 1; i <= 2; i++) {
            Path f = Paths.get("/var/opt/DynamicLinkManager/log/quameza" + i + ".log");
            if (Files.exists(f)) {
                log += new String(Files.readAllBytes(f), "UTF-8");
            }
        }
        assertTrue(log.contains("KAPL02012-I DataLayerTest has started."), log);
    }
}
