/*
 * Writes the GUI's log and trace records to two trace channels and exports path information as a
 * CSV file. get() builds one shared instance whose constructor initializes a RASMgr and starts a
 * JNI trace with no file name and a pure-Java trace that writes to the path from getLogFileName.
 * Log methods turn a message ID into text through DLMAccess; the first 11 characters of that text
 * become the record ID and the text from index 12 onward becomes the body. Every output method
 * writes only when its trace's start code is null, and otherwise calls startTrace again first. CSV
 * output goes through csvGen, which builds the text and hands it to outputCsv, while getPath only
 * picks the file.
 */
package quameza.data;

import quameza.DFileChooser;
import quameza.IconMgr;

import java.awt.Toolkit;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import jp.co.hitachi.soft.hntrlib2.HntrErrCode;
import jp.co.hitachi.soft.hntrlib2.HntrJniTrace;
import jp.co.hitachi.soft.hntrlib2.HntrPureTrace;

/**
 * Singleton that writes the GUI's log and trace records and exports the path list as CSV. Loading
 * the class also loads the quameza_jni native library, so a failed load makes the whole class
 * unusable.
 */
public class FileAccess {
    /**
     * Created by the first get() call and returned by every later call.
     */
    private static FileAccess singleInstance = null;

    public static FileAccess get() {
        if(singleInstance==null){
            singleInstance=new FileAccess();
        }
        return singleInstance;
    }

    private String isInitialize="INIT_ERROR";
    /**
     * When non-null, csvGen exports this list instead of its argument.
     */
    private List pathlist=null;
    /**
     * Returned by outPutCSV. It starts empty and only setCSVResult changes it.
     */
    private String csvResult="";
    public static final String DLM = "HDLM ";

    public static final String LOG_OUTPUT_PP_NAME = "DynamicLinkMGR";
    private HntrJniTrace traceobj = new HntrJniTrace();
    /**
     * Static, so this trace's thresholds and started state belong to the class, while the JNI
     * trace belongs to the instance.
     */
    private static HntrPureTrace traceobj_p = new HntrPureTrace();
    /**
     * A null code means the last startTrace succeeded. Any other value makes the output methods
     * try startTrace again before they write.
     */
    private HntrErrCode initCode;
    private HntrErrCode initCode_p;
    private static final int QUAMEZA_LOGFILE_NUM = 2;
    private static final String QUAMEZA_LOGFILE_NAME_WIN = "/log/quameza";
    /**
     * Not set in this class; getLogFileName puts it in front of the Windows log name.
     */
    public static String quamezaInstPathWin;
    private static final String QUAMEZA_LOGFILE_NAME_AIX = "/var/DynamicLinkManager/log/quameza";
    private static final String QUAMEZA_LOGFILE_NAME_UNIX = "/var/opt/DynamicLinkManager/log/quameza";

    static {
        // Runs once, when the class is first loaded. Windows finds the library through the library
        // search path, while AIX and every other OS load it from a fixed lib directory.
        String strOSName = System.getProperty("os.name");
        Runtime rt = Runtime.getRuntime();
        // This gives the platform file name for quameza_jni, which is appended to the fixed
        // directory on the non-Windows branches.
        String strJNIFileName = System.mapLibraryName("quameza_jni");
        if (strOSName.startsWith("Windows")) {
            System.loadLibrary("quameza_jni");
        } else if (strOSName.startsWith("AIX")) {
            rt.load(("/usr/DynamicLinkManager/lib/" + strJNIFileName));
        } else {
            rt.load(("/opt/DynamicLinkManager/lib/" + strJNIFileName));
        }
    }

    /**
     * Both start codes are stored without being checked, so a failed start is retried later by the
     * output methods. The size passed to startTrace is the DLMAccess log size times 1024, so 1000
     * becomes 1,024,000.
     */
    private FileAccess() {
        // This is a separate RASMgr from the one csvGen reaches through RASMgr.Get().
        RASMgr ras=new RASMgr();
        ras.init();
        traceobj.setFileThreshold(-1);
        traceobj_p.setFileThreshold(0);
        traceobj.setShmThreshold(1000);
        traceobj_p.setShmThreshold(-1);
        initCode = traceobj.startTrace(LOG_OUTPUT_PP_NAME, null,
                                     QUAMEZA_LOGFILE_NUM,
                                     DLMAccess.Get().GetLogSize() * 1024);
        // The file trace takes its path from getLogFileName. On Windows, quamezaInstPathWin must
        // therefore be set before the first get().
        initCode_p = traceobj_p.startTrace(LOG_OUTPUT_PP_NAME,
            getLogFileName(),
            QUAMEZA_LOGFILE_NUM,
            DLMAccess.Get().GetLogSize() * 1024);
    }

    /**
     * Writes only op0 to the pure-Java trace, under the ID cut from the DLMAccess message; the
     * rest of the formatted text is not written. op0 is not split into 1023-character chunks, and
     * a null op0 throws. For example, "a\nb\n" gives the records "a" and "b", and no empty third
     * record is written.
     */
    public void outPutExceptionLog(String MsgID,String op0,String op1, String op2){
        String msg="";
        try {
            DLMAccess dlmaccess=DLMAccess.Get();
            // The message must be at least 11 characters long, or the substring calls below throw.
            // If this lookup throws, nothing is logged at all.
            msg = dlmaccess.GetLogMsg(MsgID,op0,op1,op2);
        }
        catch (Exception e) {
            return;
        }

        String locale="";
        if(LabelMgr.getString("LANG").equals("JAPANESE")){
            locale="ja";
        } else {
            locale="en";
        }

 // When op0 contains newlines, each line, the last one also without a newline, becomes its own
 // record, and index marks the previous newline. A non-null initCode_p means the trace is not
 // running, so start is retried before each write and the write happens only if start now succeeds.
 boolean hasNewline=false;             for(int i =0 ;i< op0.length();i++){                 if (op0.charAt(i)=='\n'){                     hasNewline=true;                 }             }  int index = -1;             if (hasNewline){                 for (int i = 0; i <= op0.length(); i++) {                     if (i == op0.length() ? index + 1 < i : op0.charAt(i) == '\n') {                         if (initCode_p == null) {                             traceobj_p.putWithIdExMb(0, LOG_OUTPUT_PP_NAME,                                                    msg.substring(0, 11),                                                    op0.substring(index + 1,i));                         } else {                             initCode_p = traceobj_p.startTrace(LOG_OUTPUT_PP_NAME,                                 getLogFileName(),                                 QUAMEZA_LOGFILE_NUM,                                 DLMAccess.Get().GetLogSize() * 1024);                             if (initCode_p == null) {                                 traceobj_p.putWithIdExMb(0, LOG_OUTPUT_PP_NAME,                                                        msg.substring(0, 11),                                                        op0.substring(index + 1,i));                             }                         }                          index=i;                     }                 }             } else{         if (initCode_p == null) {         traceobj_p.putWithIdExMb(0, LOG_OUTPUT_PP_NAME,                                msg.substring(0, 11),                                op0);     } else {         initCode_p = traceobj_p.startTrace(LOG_OUTPUT_PP_NAME,             getLogFileName(),             QUAMEZA_LOGFILE_NUM,             DLMAccess.Get().GetLogSize() *
                1024);         if (initCode_p == null) {             traceobj_p.putWithIdExMb(0, LOG_OUTPUT_PP_NAME,                                    msg
                        .substring(0, 11),                                    op0);         }     } }    }

    /**
     * Writes the same record to both traces, and each trace is handled on its own, so a failed JNI
     * start does not block the pure write. For example, "KAPL02200-I Done" gives the ID
     * "KAPL02200-I" and the body "Done", and the character at index 11 is dropped. Messages
     * shorter than 12 characters throw.
     */
    public void outPutLog(String MsgID,String op0,String op1, String op2){
        String msg="";
        try {
            DLMAccess dlmaccess=DLMAccess.Get();
            msg = dlmaccess.GetLogMsg(MsgID,op0,op1,op2);
        }
        catch (Exception e) {
            return;
        }

        String locale="";
        if(LabelMgr.getString("LANG").equals("JAPANESE")){
            locale="ja";
        } else {
            locale="en";
        }

        // If the JNI trace has not started, it is started again here. The record is written only
        // if this new start succeeds; otherwise it is silently lost.
        if (initCode == null) {
            outPutLogWrapperHntrJniTrace(0, LOG_OUTPUT_PP_NAME,
                                        msg.substring(0, 11), msg.substring(12));
        }
        else {
                initCode = traceobj.startTrace(LOG_OUTPUT_PP_NAME, null,
                                             QUAMEZA_LOGFILE_NUM,
                                             DLMAccess.Get().GetLogSize() * 1024);
            if (initCode == null) {
                outPutLogWrapperHntrJniTrace(0, LOG_OUTPUT_PP_NAME,
                                            msg.substring(0, 11), msg.substring(12));
            }
        }

        // The same retry-then-write rule as above, applied to the pure-Java trace.
        if (initCode_p == null) {
            outPutLogWrapperHntrPureTrace(0, LOG_OUTPUT_PP_NAME,
                                        msg.substring(0, 11), msg.substring(12));
        } else {
            initCode_p = traceobj_p.startTrace(LOG_OUTPUT_PP_NAME,
                getLogFileName(),
                QUAMEZA_LOGFILE_NUM,
                DLMAccess.Get().GetLogSize() * 1024);

            if (initCode_p == null) {
                outPutLogWrapperHntrPureTrace(0, LOG_OUTPUT_PP_NAME,
                                            msg.substring(0, 11), msg.substring(12));
            }
        }

    }

    /**
     * Writes MsgID and msgFmt unchanged to the pure-Java trace only. There is no DLMAccess lookup,
     * no newline replacement and no chunking.
     */
    public void outPutTrace(String MsgID,String msgFmt){
        String locale="";
        if(LabelMgr.getString("LANG").equals("JAPANESE")){
            locale="ja";
        } else {
            locale="en";
        }

        if (initCode_p == null) {
            traceobj_p.putWithIdExMb(0, LOG_OUTPUT_PP_NAME,
                                   MsgID,
                                   msgFmt);
        } else {
            initCode_p = traceobj_p.startTrace(LOG_OUTPUT_PP_NAME,
                getLogFileName(),
                QUAMEZA_LOGFILE_NUM,
                DLMAccess.Get().GetLogSize() * 1024);

            if (initCode_p == null) {
                traceobj_p.putWithIdExMb(0, LOG_OUTPUT_PP_NAME,
                                       MsgID,
                                         msgFmt);
            }
        }
    }

    /**
     * The path chosen in getPath is thrown away here. The return value is csvResult as last stored
     * by setCSVResult, which is empty until that method is called.
     */
    public String outPutCSV(List list) throws Exception {
        getPath(list);
        return csvResult;
    }

        /**
         * Builds the whole CSV in memory: a title row holding the time from getTimeString, a
         * header with 13 columns, then one row for each path, each ending with the platform line
         * separator. Every element must be a PhyPathInfo, or a ClassCastException is thrown.
         * Returns the code from outputCsv, or "" when writing throws; each known code is reported
         * through RASMgr, and HSP_ERONLY names the file.
         */
        public String csvGen(String name, List list) { String strLS = System.
            getProperty("line.separator");
                String str = "PathListCSV," + "time," +
                             getTimeString() + strLS; str += "PathID," +
                                                  "PathName," +
                                                  "Subsystem," +
                                                  "EmulationType," +
                                                  "LUN," +
                                                  "CHA," +
                                                  "Status," +
                                                  "Type," +
                                                  "I/Ocount," +
                                                  "I/OErrorCount,"+
                                                  "IntermittentErrorPath,"+
                                                  "SLPR,"+
                                                  "CLPR" + strLS;

                        Iterator i; if (pathlist != null) {         i =
                                        pathlist.iterator();     }     else {
                                                                    i = list.iterator();     } while
            (i.hasNext()) {         PhyPathInfo path = (PhyPathInfo) i.next();
                                                        // Values are joined with commas and never quoted, so
                                                        // a comma inside a value shifts the columns after
                                                        // it. Status drops its first two characters before
                                                        // trimming, so a status shorter than two characters
                                                        // throws.
                                                        str += getPathID(path) +
                                                               ","
                + path.getPathName() +
                "," +
                path.
                getSubSystem() +
                "," +
                path.getEmulatePID() +
                "," +
                path.getLun() +
                "," +
                path.getCha() + "," +
                path.getStatus().substring(2).
                trim() +
                "," +
                getPathType(path) +
                "," + path.getIoCounts() + "," +
                path.getIoErr() +
                "," +
                path.getAfb() +
                "," +
                path.getSlprNum() + "," +
                path.getClprNum();
                        str += strLS; }

        // copy the file name character by character
        String fileSt = "";
        for (int n = 0; n < name.length(); n++) {
            char c = name.charAt(n);
            fileSt += c;
        }
        // The start of CSV output is reported before the file is touched, so this message appears
        // even when the write later fails.
        RASMgr.Get().OutputMsg("ID_KAPL02012",
            "s",
            LabelMgr.getString("CSV_OUTPUT"),
            "",
            "",
            "",
            "");
        String result="";
        try{
            result = outputCsv( fileSt, str );

            RASMgr.Get().OutputMsg("KAPL02200-I","s","HDLM FileAccess:csvGen result = "+result,"","","","");
        }catch(Exception e){
            RASMgr.Get().OutputMsg("ID_KAPL02033","s",LabelMgr.getString("CSV_OUTPUT"),"","","","");
            String exstr=LabelMgr.getExceptionString(e);
            RASMgr.Get().OutputExceptionMsg("ID_KAPL02033","s","HDLM FileAccess:csvGen() "+exstr,"","","","");
            return "";
        }
        // Any code other than these three is returned without its own message.
        if (result.equals("HSP_NORMAL")) {
            RASMgr.Get().OutputMsg("ID_KAPL02013","s",LabelMgr.getString("CSV_OUTPUT"),"","","","",false);
        }
        else if (result.equals("HSP_ENOSPC")) {
            RASMgr.Get().OutputMsg("ID_KAPL02032","s",LabelMgr.getString("CSV_OUTPUT"),"","","","");
        }
        else if (result.equals("HSP_ERONLY")) {
            RASMgr.Get().OutputMsg("ID_KAPL02028","s",name,"","","","");
        }
        return result;
    }

    /**
     * Returns HSP_ERONLY when an existing file is read-only, or when the file cannot be opened
     * (for example a directory or a missing folder), and HSP_ENOSPC when the write fails.
     * Otherwise any existing file is overwritten. Text is encoded in the platform default
     * charset, and the only success value is HSP_NORMAL.
     */
    public String outputCsv(String a_strFpath, String a_strCsvData){
        File csvFile=new File(a_strFpath);
        PrintWriter pw=null;
        FileOutputStream fos = null;

        // Checked before opening, so a read-only file gets HSP_ERONLY without any attempt to open
        // it.
        if( csvFile.exists() && csvFile.canWrite() == false )
        {
            return "HSP_ERONLY";
        }

        try{
            // Opening the stream truncates an existing file, so a write that fails after this
            // point can leave the file empty or partial.
            fos = new FileOutputStream(csvFile);
            pw=new PrintWriter( fos );
        }catch (FileNotFoundException e) {
            return "HSP_ERONLY";
        }

        pw.write( a_strCsvData );
        pw.flush();
        pw.close();
        // PrintWriter keeps its write errors, such as a full disk, until checkError.
        if (pw.checkError()) return "HSP_ENOSPC";
        try{
            fos.close(); fos = null;
        }catch(Exception e){}
        return "HSP_NORMAL";
    }



    /**
     * Pads the ID to six characters by putting six zeros in front and keeping the last six. For
     * example, 12 becomes "000012", and 1234567 becomes "234567", losing its leading digit.
     */
    public String getPathID(PhyPathInfo path) {
        StringBuffer value = new StringBuffer("000000").append(path.getPathID());
        return value.substring(value.length() - 6);
    }
    /**
     * Returns the localized owner or non-owner label; a missing label key gives "".
     */
    public String getPathType(PhyPathInfo path) {
        if (path.isOwner()) {
            return LabelMgr.getString("OWNER");
        }
        else {
            return LabelMgr.getString("NON_OWNER");
        }
    }
    /**
     * Shows a modal save dialog whose parent is a temporary frame carrying the setup icon, and
     * disposes the frame as soon as the dialog returns. Returns the absolute path of the chosen
     * file, or "" on cancel or error.
     */
    public String getPath(List list) {

        String dname = "";
        int result = 0;

        DFileChooser chooser = new DFileChooser();

        chooser.setDialogTitle(LabelMgr.getString("CSV_OUTPUT"));

        chooser.setList(list);

        JFrame frame = new JFrame();

        frame.setIconImage(Toolkit.getDefaultToolkit().
                           getImage(IconMgr.get().getFrameImage(IconMgr.SETUP_KIDOU_16)));

        result = chooser.showSaveDialog(frame);
        frame.dispose();

        if (result != JFileChooser.APPROVE_OPTION) {
            dname = "";
        }
        else {
            dname = chooser.getSelectedFile().getAbsolutePath();
        }
        return dname;
    }

    /**
     * Formats the local time as year/MM/dd,HH:mm with no seconds. MONTH counts from zero, so month
     * index 2 is written as "03", and the comma puts date and time into two separate CSV fields of
     * the title row.
     */
    private String getTimeString() {
        GregorianCalendar calender = new GregorianCalendar();
        String timeString = "";
        timeString += Integer.toString(calender.get(calender.YEAR));
        timeString += "/";
        if ( (calender.get(calender.MONTH) + 1) < 10) {
            timeString += "0" +
                Integer.toString(calender.get(calender.MONTH) + 1);
        }
        else {
            timeString += Integer.toString(calender.get(calender.MONTH) + 1);
        }
        timeString += "/";
        if ( (calender.get(calender.DAY_OF_MONTH)) < 10) {
            timeString += "0" +
                Integer.toString(calender.get(calender.DAY_OF_MONTH));
        }
        else {
            timeString += Integer.toString(calender.get(calender.DAY_OF_MONTH));
        }
        timeString += ",";
        if ( (calender.get(calender.HOUR_OF_DAY)) < 10) {
            timeString += "0" +
                Integer.toString(calender.get(calender.HOUR_OF_DAY));
        }
        else {
            timeString += Integer.toString(calender.get(calender.HOUR_OF_DAY));
        }
        timeString += ":";
        if ( (calender.get(calender.MINUTE)) < 10) {
            timeString += "0" +
                Integer.toString(calender.get(calender.MINUTE));
        }
        else {
            timeString += Integer.toString(calender.get(calender.MINUTE));
        }
        return timeString;
    }

    /**
     * The only method that writes csvResult, which outPutCSV returns.
     */
    public void setCSVResult(String result){
        csvResult=result;
    }

    /**
     * The Windows path is relative to quamezaInstPathWin; if that is still null, the result starts
     * with "null". The other systems use fixed absolute paths.
     */
    private String getLogFileName() {
        String strOSName = System.getProperty("os.name");
        if (strOSName.startsWith("Windows")) {
            return quamezaInstPathWin + QUAMEZA_LOGFILE_NAME_WIN;
        } else if (strOSName.startsWith("AIX")) {
            return QUAMEZA_LOGFILE_NAME_AIX;
        } else {
            return QUAMEZA_LOGFILE_NAME_UNIX;
        }
    }

    /**
     * These native methods have no Java body and are not called anywhere in this class.
     */
    public native String JcsvGen(String fileName, String csvData, String message);

    public native String JHNTR_PutLog(String logOutputPP, String mesgID, String mesg);

    public native void JHNTR_PutTrace(String mesgID, String mesg);

    public native String JHNTR_Initialize();

    /**
     * Has the same two-trace retry and write flow as the four-argument outPutLog, but takes an
     * extra op3 and does no LANG lookup.
     */
    public void outPutLog(String MsgID, String op0, String op1, String op2, String op3) {
        String msg = "";
        try {
            DLMAccess dlmaccess = DLMAccess.Get();
            msg = dlmaccess.GetLogMsg(MsgID, op0, op1, op2, op3);
        }
        catch (Exception e) {
            return;
        }

        if (initCode == null) {
            outPutLogWrapperHntrJniTrace(0, LOG_OUTPUT_PP_NAME,
                                        msg.substring(0, 11), msg.substring(12));
        }
        else {
                initCode = traceobj.startTrace(LOG_OUTPUT_PP_NAME, null,
                                             QUAMEZA_LOGFILE_NUM,
                                             DLMAccess.Get().GetLogSize() * 1024);
            if (initCode == null) {
                outPutLogWrapperHntrJniTrace(0, LOG_OUTPUT_PP_NAME,
                                            msg.substring(0, 11), msg.substring(12));
            }
        }

        if (initCode_p == null) {
            outPutLogWrapperHntrPureTrace(0, LOG_OUTPUT_PP_NAME,
                                        msg.substring(0, 11), msg.substring(12));
        } else {
            initCode_p = traceobj_p.startTrace(LOG_OUTPUT_PP_NAME,
                getLogFileName(),
                QUAMEZA_LOGFILE_NUM,
                DLMAccess.Get().GetLogSize() * 1024);

            if (initCode_p == null) {
                outPutLogWrapperHntrPureTrace(0, LOG_OUTPUT_PP_NAME,
                                            msg.substring(0, 11), msg.substring(12));
            }
        }
    }

    /**
     * Multibyte message output by JniTrace, split into chunks of at most 1023 characters
     * @param mesgLev int        : Message level
     * @param logOutputPP String : Log output program name
     * @param mesgID String      : Message ID
     * @param mesg String        : Log message
     */
    public void outPutLogWrapperHntrJniTrace(int mesgLev,
                               String logOutputPP,
                               String mesgID,
                               String mesg){

      int l_mesgLev = mesgLev;
      String l_logOutputPP = logOutputPP;
      String l_mesgID = mesgID;
      String l_mesg = mesg;
      String l_logMesg = null;
      // Newlines become spaces, so every record stays on one line. For example, a 2500-character
      // body gives chunks of 1023, 1023 and 454 characters, all under the same ID, and an empty
      // body writes nothing.
      l_mesg = l_mesg.replace( '\n', ' ');

      while (l_mesg.length() > 0)
      {
       // max length check of tracefile
       if(l_mesg.length() > 1023){
         l_logMesg = l_mesg.substring(0, 1023);
         l_mesg = l_mesg.substring(1023);
       }else{
         l_logMesg = l_mesg;
         l_mesg = "";
       }
       traceobj.putWithIdExMb(l_mesgLev,
                              l_logOutputPP,
                              l_mesgID,
                              l_logMesg );
     }
    }

    /**
     * Multibyte message output by PureTrace, split into chunks of at most 1023 characters
     * @param mesgLev int        : Message level
     * @param logOutputPP String : Log output program name
     * @param mesgID String      : Message ID
     * @param mesg String        : Log message
     */
    public void outPutLogWrapperHntrPureTrace(int mesgLev,
                               String logOutputPP,
                               String mesgID,
                               String mesg){

      int l_mesgLev = mesgLev;
      String l_logOutputPP = logOutputPP;
      String l_mesgID = mesgID;
      String l_mesg = mesg;
      String l_logMesg = null;
      // Splits the body exactly as the JNI wrapper does, but writes the chunks through the static
      // pure-Java trace.
      l_mesg = l_mesg.replace( '\n', ' ');

      while (l_mesg.length() > 0)
      {
       // max length check of tracefile
       if(l_mesg.length() > 1023){
         l_logMesg = l_mesg.substring(0, 1023);
         l_mesg = l_mesg.substring(1023);
       }else{
         l_logMesg = l_mesg;
         l_mesg = "";
       }
       traceobj_p.putWithIdExMb(l_mesgLev,
                              l_logOutputPP,
                              l_mesgID,
                              l_logMesg );
     }
    }
}
