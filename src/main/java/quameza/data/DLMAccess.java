/*
 * Wraps a native library of path-management calls behind one shared instance that caches path
 * rows, option values and status arrays for the rest of the program. Each query method calls a
 * JHSP native method, which returns a status string such as HSP_NORMAL. The method stores that
 * string in RTNcode, logs it through RASMgr, picks a message by code and by whether this is a
 * first call, and returns the cached data. GetPathInfo and GetDLMInfo clear their arrays before
 * the native call, and SetPathInfo and SetDLMInfoContents grow them one row or one value at a
 * time. initProperty should run before GetPathInfo, because it loads the vendor and product
 * overrides that transPathInfo applies to each path row.
 */
package quameza.data;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class DLMAccess {
    /** Singleton Instance */
    private static DLMAccess singleInstance;

    /** JHSP return code */

    private static final String HSP_NORMAL = "HSP_NORMAL";
    /**
     * These constants and HSP_NORMAL above are the status strings the methods below compare
     * against with equals; a native return value that matches none of them falls into each
     * method's final else branch.
     */
    private static final String HSP_BADPARM = "HSP_BADPARM";
    private static final String HSP_ERR = "HSP_ERROR";
    private static final String HSP_ENOPATH = "HSP_ENOPATH";
    private static final String HSP_ENOSPC = "HSP_ENOSPC";
    private static final String HSP_ECLCONF = "HSP_ECLCONF";
    private static final String HSP_ENOPGR = "HSP_ENOPGR";
    private static final String HSP_EPATHCONF = "HSP_EPATHCONF";
    private static final String HSP_EIEMCONF = "HSP_EIEMCONF";
    private static final String HSP_ETRCHG = "HSP_ETRCHG";
    private static final String HSP_W_NO_LB_SUPPORT_STORAGE = "HSP_W_NO_LB_SUPPORT_STORAGE";
    /**
     * Unlike the constants around it, this one is an option name passed to JHSPSetOption in
     * SetDLMInfo, not a status code.
     */
    private static final String HSP_OPT_LBALGORITHM = "HSP_OPT_LBALGORITHM";
    /**
     * Column count of one path row; transPathInfo copies exactly this many columns and the empty
     * tables in GetPathInfo are sized with it, so every row must hold at least 18 cells.
     */
    public static final int NUM_PATHINFO = 18;
    /**
     * Number of options GetDLMInfo queries and SetDLMInfo walks; each option's position matches
     * the switch case numbers in both methods and the indexes read by GetLogLV through
     * GetTraceNum.
     */
    private static final int NUM_DLMINFO = 18;
    /**
     * Fallbacks returned by the log and trace getters when DLMInfo is missing or too short;
     * GetLogSize also uses the log size fallback as an upper bound.
     */
    private static final int QUAMEZA_LOGFILE_DEFAULT_SIZE = 9900;
    private static final int QUAMEZA_LOGFILE_DEFAULT_NUM = 16;
    private static final int QUAMEZA_TRACEFILE_DEFAULT_SIZE = 16000;
    private static final int QUAMEZA_TRACEFILE_DEFAULT_NUM = 64;

    /** Native Library Interface */

    static {
    	// Load Library of quameza
        String strOSName = System.getProperty("os.name");
        Runtime rt = Runtime.getRuntime();
        // mapLibraryName adds the platform's prefix and suffix, for example libquameza_jni.so on
        // Linux, so the absolute paths below name the same library that loadLibrary finds on
        // Windows.
        String strJNIFileName = System.mapLibraryName("quameza_jni");

        //  Divide OS
        if (strOSName.startsWith("Windows")) {
            // Windows resolves the library through java.library.path; other systems load it from a
            // fixed directory, and a load failure throws UnsatisfiedLinkError during class
            // initialization, which makes the class fail to initialize.
            System.loadLibrary("quameza_jni");
        } else if (strOSName.startsWith("AIX")) {
            rt.load("/usr/DynamicLinkManager/lib/" + strJNIFileName);
        } else {
            rt.load("/opt/DynamicLinkManager/lib/" + strJNIFileName);
        }
    }

    /** Information of DLM */
    private String[] DLMInfo = null;

    /** DLM Manager status */
    private String[] DLMMgrStatus = null;

    /** DLM Driver status */
    private String[] DLMDrvStatus = null;

    /** DLM API Driver status */
    private String[] DLMADrvStatus = null;

    /** Information of Path */
    private Object[][] PathInfo = null;

    /** LogMsg */
    private String LogMsg;
    private String OSPermission;

    /** HDLM Version */
    private String HDLMVersion = "";

    /** Patch Version */
    private String patchVersion = "";
    /**
     * Set to "FE" by getHDLMVer and getPatchVer when the native call returns HSP_VRERROR_JNI;
     * otherwise it keeps its last value, starting empty.
     */
    private String subCode = "";

    /** Total Number of Path */
    private int TotalPathNum;

    /** Instance of RASMgr */
    private RASMgr InstRASMgr;

    /**    OS    */
    private String osName;

    /** The host name  */
    private String hostName = "host";

    /** The constant count of the getPathInfo and getDLMInfo */
    private int getpathCount = 0;
    /**
     * Both counters stop at 2, so a value of 1 marks the first call and 2 marks any later one;
     * capping them keeps them from overflowing however many refreshes run.
     */
    private int getdlmInfoCount = 0;

    /**
     * Last status string; each native wrapper overwrites it and callers read it back with
     * getRTNcode, which matters for SetDLMInfo because that method returns HSP_NORMAL even when an
     * option write failed.
     */
    private String RTNcode = "";
    private String m_strHDLMInstDir = null;
    /**
     * Appended to m_strHDLMInstDir in initProperty; the leading slash supplies the path separator.
     */
    private final String m_sysPropFileName = "/quameza.properties";
    /**
     * Filtered overrides keyed as <column 13 value>.<short code>.vendor or .pid; null means no
     * overrides, and transPathInfo then builds device names from the raw columns.
     */
    private Properties m_sysProp = null;
    /**
     * Maps the product name in path column 11 to the short code used in override keys; filled from
     * m_aaProduct at the end of a successful initProperty.
     */
    private Hashtable m_hshDiskType = null;
    /**
     * Pairs of product name and short code; several names share one code, so they also share the
     * same override keys in quameza.properties.
     */
    private static final String m_aaProduct[][] = {
        { "DF350",      "D350" },
        { "DF400",      "D400" },
        { "DF500",      "D500" },
        { "DF600",      "D600" },
        { "DF600H",     "D600" },
        { "DF700",      "D700" },
        { "DF700H",     "D700" },
        { "DF800",      "D800" },
        { "RAID300MC",  "R300" },
        { "RAID300SC",  "R300" },
        { "RAID400MC",  "R400" },
        { "RAID400SC",  "R400" },
        { "RAID450MC",  "R450" },
        { "RAID450SC",  "R450" },
        { "RAID500RM",  "R500" },
        { "RAID500MC",  "R500" },
        { "RAID500NS",  "R500" },
        { "RAID600FC",  "R600" },
        { "RAID600NS",  "R600" },
        { "RAID600SV",  "R600" }
    };
    /**
     * Key suffixes that select which override a property supplies; initProperty drops every key
     * that ends in neither.
     */
    private static final String SFX_VENDER = ".vendor";
    private static final String SFX_PID    = ".pid";
    private static final String TOKEN_DEFAULT_VALUE = "-";
    /**
     * Column indexes inside one path row as used by transPathInfo: column 2 is rewritten into the
     * combined device name, column 3 is trimmed, and columns 11, 12 and 13 feed the name and the
     * override lookup.
     */
    private static final int NUM_VENDER = 2;
    private static final int NUM_LUN = 3;
    private static final int NUM_DISKTYPE = 11;
    private static final int NUM_PID = 12;
    private static final int NUM_DISKSNO = 13;

    /**
     * Singleton initialize method.
     * Create 1 instance of DLMAccess.
     **/
    public static void init(){
        // Replaces any existing instance unconditionally, dropping its cached path and option
        // data; Get only creates an instance when none exists yet.
        singleInstance = new DLMAccess();
    }

    /**
     * Get the Instance of DLMAccess
     * @return singleInstance an Instance of DLMAccess
     **/
    public static DLMAccess Get(){
        // Lazily creates the instance on first use; the constructor is public too, so instances
        // made directly do not share this cached state.
        if(singleInstance == null){
            singleInstance = new DLMAccess();
        }
        return singleInstance;
    }

    /**
     * The Constructor of DLMAccess.
     * 初期化を行う。
     **/
    public DLMAccess(){
        /** RASMgr の Instance を取得する。 */
        InstRASMgr = RASMgr.Get();
        /** Manager Status */
        DLMMgrStatus = new String[0];
        /** Driver Status */
        DLMDrvStatus = new String[0];
        /** API Driver Status */
        DLMADrvStatus = new String[0];
    }

    /**
     * Get quameza property file information.
     **/
    public void initProperty() {
        // Every early return leaves m_sysProp null, since it is cleared first, so a failed load
        // turns off vendor and product overrides rather than keeping earlier ones; m_hshDiskType
        // is only rebuilt at the very end.
        try{
            // Read property file.
            Properties prop = new Properties();

            // Initialize "quameza.properties" load setting
            m_sysProp = null;

            String strLocale;
            // The locale passed to the registry lookup follows the LANG label: "ja" only for
            // JAPANESE, "en" for anything else.
            if(LabelMgr.getString("LANG").equals("JAPANESE")) {
                strLocale = "ja";
            } else {
                strLocale = "en";
            }

            //  Divide OS
            String strOSName = System.getProperty("os.name");
            // On these systems the install directory comes from the native registry lookup and the
            // file sits in its config subdirectory; HP and Linux use a fixed directory, and any
            // other system reads no file.
            if (strOSName.startsWith("Windows") ||
                    strOSName.startsWith("AIX") ||
                    strOSName.startsWith("Solaris") ||
                    strOSName.startsWith("SunOS")) {
                // Get location of installed in Registory from Hspi DLL
                String strRetCode = JHSPGetRegistry(strLocale);
                // A failed lookup returns before the file is opened, leaving m_sysProp null.
                if (!strRetCode.equals(HSP_NORMAL)) {
                    return;
                }
                // The property file is in the config directory
                m_strHDLMInstDir = m_strHDLMInstDir + "/config";
            } else if (strOSName.startsWith("HP") ||
                       strOSName.startsWith("Linux")) {
                // Here the property file path becomes
                // /etc/opt/DynamicLinkManager/quameza.properties.
                m_strHDLMInstDir = "/etc/opt/DynamicLinkManager";
            } else {
                return;
            }

            // Open the property file of quameza
            FileInputStream fioSysProp;
            try{
                // A missing or unreadable file ends loading quietly; no message is logged and no
                // overrides apply.
                fioSysProp = new FileInputStream(m_strHDLMInstDir + m_sysPropFileName);
            }catch(Exception e){
                return;
            }

            try{
                prop.load(fioSysProp);
            }catch(Exception e) {
                return;
            }finally{
                // The stream is closed whether or not load succeeded, and a close failure is
                // ignored because the loaded values are already in prop.
                try{ fioSysProp.close(); }catch(Exception e){}
            }

            // Management of property
            m_sysProp = new Properties();
            // Each key passes three filters before it is kept: an allowed-character check on the
            // key, a suffix check, and a length and character check on the trimmed value.
            Enumeration enumKey = prop.propertyNames();
            while(enumKey.hasMoreElements()) {
                // Analyze key
                String strProductKey = (String)enumKey.nextElement();
                boolean bFind = false;
                int i;
                // Keys may hold only ASCII letters, digits, spaces and dots; one other character,
                // such as a hyphen or underscore, skips the whole key.
                for(i=0;i < strProductKey.length(); i++) {
                    char ch = strProductKey.charAt(i);
                    if( !(('0' <= ch && ch <= '9')
                            || ('a' <= ch && ch <= 'z')
                            || ('A' <= ch && ch <= 'Z')
                            || (' ' == ch)
                            || ('.' == ch)) ) {
                        bFind = true;
                        break;
                    }
                }
                if(bFind)
                    continue;

                // Keys ending in .vendor take the else branch with an 8-character value limit;
                // keys ending in .pid take this branch with a 16-character limit; all other keys
                // are dropped.
                if(!strProductKey.endsWith(SFX_VENDER)) {
                    // if key name is not ended with .vendor
                    if(!strProductKey.endsWith(SFX_PID)) {
                        continue;
                    }
                    // Get value
                    String strProductValue = prop.getProperty(strProductKey);
                    // Trim the value
                    strProductValue = strProductValue.trim();
                    // Analyze value
                    if(strProductValue.length()==0 || strProductValue.length()>16)
                        continue;
                    // Values may hold only ASCII letters, digits and spaces, so unlike keys a dot
                    // is rejected; for example "AB 12" is kept while "AB-12" or "AB.12" is
                    // skipped.
                    bFind = false;
                    for(i=0; i<strProductValue.length(); i++) {
                        char ch = strProductValue.charAt(i);
                        if( !(('0' <= ch && ch <= '9')
                                || ('a' <= ch && ch <= 'z')
                                || ('A' <= ch && ch <= 'Z')
                                || (' ' == ch)) ) {
                            bFind = true;
                            break;
                        }
                    }
                    if(bFind)
                        continue;
                    // Put to properties
                    m_sysProp.setProperty(strProductKey, strProductValue);
                } else {
                    // Get value
                    String strProductValue = prop.getProperty(strProductKey);
                    // Trimming happens before the length check, so " VND " counts as 3 characters
                    // and is stored as "VND"; a value of only spaces becomes empty and is skipped.
                    strProductValue = strProductValue.trim();
                    // Analyze value
                    if(strProductValue.length()==0 || strProductValue.length()>8)
                        continue;
                    bFind = false;
                    for(i=0; i<strProductValue.length(); i++) {
                        char ch = strProductValue.charAt(i);
                        if( !(('0' <= ch && ch <= '9')
                                || ('a' <= ch && ch <= 'z')
                                || ('A' <= ch && ch <= 'Z')
                                || (' ' == ch)) ) {
                            bFind = true;
                            break;
                        }
                    }
                    if(bFind)
                        continue;

                    // Put to properties
                    m_sysProp.setProperty(strProductKey, strProductValue);
                }
            }
            // Rebuilt on every successful load; reaching this point also means m_sysProp is
            // non-null, which together with this table is what transPathInfo checks before
            // applying overrides.
            m_hshDiskType = new Hashtable();
            for(int i = 0; i < m_aaProduct.length; i++) {
                m_hshDiskType.put(m_aaProduct[i][0], m_aaProduct[i][1]);
            }
        }catch(Throwable t) {
            throw t;
        }
    }

    /**
     * Set Registry
     **/
    private void SetRegistry(String a_strHDLMInstDir) {
        // Stores the directory that initProperty extends with "/config" after a successful
        // registry lookup.
        m_strHDLMInstDir = a_strHDLMInstDir;
    }

    /**
     * Get the HDLM install directory.
     **/
    public String getHDLMInstDir() {
        // Returns null before any directory has been set; after initProperty it already carries
        // "/config" on the registry-based systems.
        return m_strHDLMInstDir;
    }

    /**
     * Replace the product name with the vendor. and product id.
     **/
    private Object[][] transPathInfo(Object[][] a_aaPathInfo) {
        // Builds a new String table rather than changing the input rows, so the rows stored by
        // SetPathInfo keep their native values. Every cell must be a String or null, or the cast
        // throws ClassCastException, and columns 2, 3 and, in the override branch, 13 must be
        // non-null because they are trimmed.
        String aaPathInfoAfter[][];
        // Initialize aaPathInfoAfter[][]
        if(a_aaPathInfo == null)
            return null;
        // Output rows always have 18 columns even if input rows are longer; shorter input rows
        // throw ArrayIndexOutOfBoundsException in the copy loops.
        aaPathInfoAfter = new String[a_aaPathInfo.length][NUM_PATHINFO];
        // Make Object[][] contains String
        if(m_sysProp != null && m_hshDiskType != null) {
            // Override branch: for example, column 11 "DF600" maps to "D600"; with column 13 " X1
            // " the lookup keys are "X1.D600.vendor" and "X1.D600.pid". If only the vendor key is
            // set to "VND", column 2 becomes "VND." plus column 12 plus "." plus the untrimmed "
            // X1 ".
            for(int i = 0; i < a_aaPathInfo.length; i++) {
                for(int j = 0; j < NUM_PATHINFO; j++) {
                    if(NUM_VENDER == j) {
                        // Get the key.
                        String strValueProduct = (String)m_hshDiskType.get(a_aaPathInfo[i][NUM_DISKTYPE]);
                        // A product name absent from the table takes the same vendor.pid.column13
                        // form as the branch without properties, with no lookups.
                        if(strValueProduct == null) {
                            // Set the device name
                            aaPathInfoAfter[i][j] = ((String)a_aaPathInfo[i][NUM_VENDER]).trim()
                                                    + '.' + (String)a_aaPathInfo[i][NUM_PID]
                                                    + '.' + (String)a_aaPathInfo[i][NUM_DISKSNO];
                        } else {
                            // Get the vender key
                            String strKeyNameVendor = ((String)a_aaPathInfo[i][NUM_DISKSNO]).trim()
                                                      + '.' + strValueProduct
                                                      + SFX_VENDER;
                            // Get the value for vendor
                            String strValueVendor = m_sysProp.getProperty(strKeyNameVendor);
                            // A missing override falls back to the native column, so vendor and
                            // pid can each be overridden on their own.
                            if(strValueVendor == null)
                                strValueVendor = (String)a_aaPathInfo[i][NUM_VENDER];
                            // Get the pid key
                            strKeyNameVendor = ((String)a_aaPathInfo[i][NUM_DISKSNO]).trim()
                                               + '.' + strValueProduct
                                               + SFX_PID;
                            // Get pid value
                            String strValuePid = m_sysProp.getProperty(strKeyNameVendor);
                            if(strValuePid == null)
                                strValuePid = (String)a_aaPathInfo[i][NUM_PID];
                            // Set device name
                            aaPathInfoAfter[i][j] = strValueVendor.trim()
                                                    + '.' + strValuePid
                                                    + '.' + (String)a_aaPathInfo[i][NUM_DISKSNO];
                        }
                    } else if (NUM_LUN == j) {
                        // LUN trim
                        aaPathInfoAfter[i][j] = ((String)a_aaPathInfo[i][j]).trim();
                    } else {
                        aaPathInfoAfter[i][j] = (String)a_aaPathInfo[i][j];
                    }
                }
            }
        } else {
            // No overrides loaded: column 2 becomes the trimmed vendor, then column 12, then
            // column 13, joined by dots; for vendor "ABC  ", pid "P1" and column 13 "7" the result
            // is "ABC.P1.7".
            for(int i = 0; i < a_aaPathInfo.length; i++) {
                for(int j = 0; j < NUM_PATHINFO; j++) {
                    if(NUM_VENDER == j) {
                        // Set the device name
                        aaPathInfoAfter[i][j] = ((String)a_aaPathInfo[i][NUM_VENDER]).trim()
                                                + '.' + (String)a_aaPathInfo[i][NUM_PID]
                                                + '.' + (String)a_aaPathInfo[i][NUM_DISKSNO];
                    } else if (NUM_LUN == j) {
                        // LUN trim
                        aaPathInfoAfter[i][j] = ((String)a_aaPathInfo[i][j]).trim();
                    } else {
                        aaPathInfoAfter[i][j] = (String)a_aaPathInfo[i][j];
                    }
                }
            }
        }
        // A null input returns null before this point, which GetPathInfo then traces as "PathInfo
        // = null".
        return aaPathInfoAfter;
    }

    /**
     * 情報取得の戻り値からログを作成する。
     *
     * @param MsgID
     *                メッセージID
     * @return ログメッセージ
     **/
    public String GetLogMsg(String MsgID, String op0, String op1, String op2)
    throws Exception {
        // Formats through LabelMgr and also keeps the result in LogMsg, the same field SetLogMsg
        // overwrites.
        LogMsg = LabelMgr.getMsgString(MsgID, op0, op1, op2);
        return (LogMsg) ;
    }

    /**
     * ログメッセージを設定する。
     *
     * @param msg
     *                ログメッセージ
     **/
    public void SetLogMsg(String msg) {
        this.LogMsg = msg;
    }

    /**
     * リモートホストの名前を返す。
     *
     * @return ホスト名
     **/
    public String getHostName(){
        // Defaults to "host" until SetHostName is called.
        return hostName;
    }

    /**
     * リモートホストの名前を設定する。
     *
     * @param name
     *                ホスト名
     **/
    public void SetHostName(String name) {
        hostName = name;
    }

    /**
     * Get the Number of Rows of PathInfo
     * @return PathInfo.length or 0
     **/
    public int GetPathInfoRowCount() {
        // Treats a null table as zero rows, which lets SetPathInfo start appending right after
        // GetPathInfo clears PathInfo.
        if (PathInfo == null) {
            return 0;
        } else {
            return PathInfo.length;
        }
    }

    /**
     * Dllからパス情報を取得し、自身のインスタンス変数に保持する。
     * @return PathInfo
     **/
    public Object[][] GetPathInfo() throws Exception{
        // Path ID "0000" parses to 0, and all=1 asks for every path, so this overload takes the
        // branches that log and may exit on a failing first call.
        return GetPathInfo("0000", 1);  // 全パス取得
    }

    /**
     * Dllからパス情報を取得し、自身のインスタンス変数に保持する。
     * @param pathId パスID
     * @param all 全パス取得のとき1
     * @return PathInfo
     * @exception Exception 情報取得できない場合
     **/
    public Object[][] GetPathInfo(String pathId, int all) throws Exception {
        // PathInfo is cleared before the native call. The native call fills it through
        // SetPathInfo, and the branches below may replace it with an empty array.
        PathInfo = null;
        String locale = "";

        // The native locale follows the product type from DLMInfoMgr, not the LANG label used by
        // initProperty.
        if (DLMInfoMgr.getProductType().equals("ja")) {
            locale = "ja";
        } else {
            locale = "en";
        }
        // Integer.parseInt throws NumberFormatException for a non-numeric path ID before any
        // native call is made, leaving PathInfo null.
        RTNcode = this.JHSPGetPathBy(Integer.parseInt(pathId), all, locale, 0);

        InstRASMgr.OutputMsg("KAPL02200-I", "s", ("HDLM DLMAccess:GetPathInfo:JHSPGetPathBy RTNcode = " + RTNcode), "", "", "", "");

        // Check Count of getPathInfo
        if (getpathCount < 2) {
            // Counting before the status checks means the very first call sees getpathCount == 1:
            // call one gives 1, call two gives 2, and later calls stay at 2.
            getpathCount++;
        }

        // Only full queries (all == 1) change PathInfo in these branches; for a single-path query
        // the table is left as it stood after the native call.
        if (RTNcode.equals(HSP_NORMAL)) {
            // A normal return with TotalPathNum still 0 is treated as no paths: PathInfo is
            // replaced by an empty table, whatever rows it held.
            if (all == 1 && TotalPathNum == 0) {
                InstRASMgr = RASMgr.Get();
                // The first call logs ID_KAPL02006 and later calls log ID_KAPL02026 with the
                // PATHINFO_GET label; the same pairing is used for HSP_ENOPATH below.
                if (getpathCount == 1) {
                    InstRASMgr.OutputMsg("ID_KAPL02006", "", "", "", "", "", "");
                } else {
                    InstRASMgr.OutputMsg("ID_KAPL02026", "s", LabelMgr.getString("PATHINFO_GET"), "", "", "", "");
                }
                PathInfo = new Object[0][NUM_PATHINFO];
                TotalPathNum = 0;
            }
        } else if (RTNcode.equals(HSP_ENOPATH)) {
            InstRASMgr = RASMgr.Get();
            if (all == 1) {
                if (getpathCount == 1) {
                    InstRASMgr.OutputMsg("ID_KAPL02006", "", "", "", "", "", "");
                } else {
                    InstRASMgr.OutputMsg("ID_KAPL02026", "s", LabelMgr.getString("PATHINFO_GET"), "", "", "", "");
                }
                PathInfo = new Object[0][NUM_PATHINFO];
                TotalPathNum = 0;
            }
        } else if (RTNcode.equals(HSP_ENOSPC)) {
            InstRASMgr = RASMgr.Get();
            if (all == 1) {
                // A first full query that hits HSP_ENOSPC ends the whole JVM through
                // System.exit(0) after logging, so nothing after this runs; later calls only log
                // ID_KAPL02032 and keep whatever PathInfo holds.
                if (getpathCount == 1) {
                    InstRASMgr.OutputMsg("ID_KAPL02005", "", "", "", "", "", "");
                    System.exit(0);
                } else {
                    InstRASMgr.OutputMsg("ID_KAPL02032", "s", LabelMgr.getString("PATHINFO_GET"), "", "", "", "");
                }
            }
        } else if (RTNcode.equals(HSP_EPATHCONF)) { /* Path Exclusion Info error */
            InstRASMgr = RASMgr.Get();
            if (all == 1) {
                // Path exclusion errors log only on the first call, but they always empty the
                // table for a full query.
                if (getpathCount == 1) {
                    InstRASMgr.OutputMsg("ID_KAPL02061", "", "", "", "", "", "");
                }
                PathInfo = new Object[0][NUM_PATHINFO];
                TotalPathNum = 0;
            }
        } else {
            // Any status not matched above, including HSP_BADPARM and HSP_ERROR, is handled here
            // and only for full queries; a first call exits the JVM, and a later one logs
            // ID_KAPL02029 naming JHSPGetPathBy.
            if (all == 1) {
                InstRASMgr = RASMgr.Get();
                if (getpathCount == 1) {
                    InstRASMgr.OutputMsg("ID_KAPL02004", "s", "JHSPGetPathBy", "", "", "", "");
                    System.exit(0);
                } else {
                    InstRASMgr.OutputMsg("ID_KAPL02029", "s", LabelMgr.getString("PATHINFO_GET"), "s", "JHSPGetPathBy", "", "");
                }
            }
        }
        setRTNcode(RTNcode);
        // Device-name rewriting applies only to full queries, so single-path results keep the raw
        // vendor column and the untrimmed LUN.
        if (all == 1) {
            PathInfo = transPathInfo(PathInfo);
        }
        if (PathInfo == null) {
            InstRASMgr.OutputMsg("KAPL02200-I", "s", ("PathInfo = null"), "", "", "", "");
        } else if (PathInfo.length == 0) {
            InstRASMgr.OutputMsg("KAPL02200-I", "s", ("PathInfo = NoPathInfo"), "", "", "", "");
        } else {
            // Each row is traced as columns 0, 1, 2, 14, 3 to 8, and 15 in that order; a null in
            // any of these cells throws NullPointerException from toString, so traced rows must be
            // fully populated.
            for (int i = 0; i < PathInfo.length; i++) {
                String pathinfotrc = PathInfo[i][0].toString() + ",";
                pathinfotrc += PathInfo[i][1].toString() + ",";
                pathinfotrc += PathInfo[i][2].toString() + ",";
                pathinfotrc += PathInfo[i][14].toString() + ",";


                pathinfotrc += PathInfo[i][3].toString() + ",";
                pathinfotrc += PathInfo[i][4].toString() + ",";
                pathinfotrc += PathInfo[i][5].toString() + ",";
                pathinfotrc += PathInfo[i][6].toString() + ",";

                pathinfotrc += PathInfo[i][7].toString() + ",";
                pathinfotrc += PathInfo[i][8].toString() + ",";
                pathinfotrc += PathInfo[i][15].toString();
                InstRASMgr.OutputMsg("KAPL02200-I", "s", ("PathInfo = " + pathinfotrc), "", "", "", "");
            }
        }
        return PathInfo;
    }

    /**
     * パス情報を更新し、自身のインスタンス変数に保持する。
     * @param pathId パスID
     * @param all 全パス取得のとき1
     * @param a_strOpType "AUTO_REFRESH":オートリフレッシュ処理からの起動
     * 　　　　　　 それ以外 : その他からの起動
     * @return PathInfo
     * @exception Exception 情報取得できない場合
     **/
    public Object[][] GetPathInfoRefresh(String pathId, int all, String a_strOpType)
    throws Exception {
        // The operation label is looked up once and reused in every message; a_strOpType is also
        // compared with "AUTO_REFRESH" in the error branches, so it must be non-null.
        String strLabelOpTyme = LabelMgr.getString(a_strOpType);
        PathInfo = null;

        String locale = "";
        if (DLMInfoMgr.getProductType().equals("ja")) {
            locale = "ja";
        } else {
            locale = "en";
        }

        RTNcode = this.JHSPGetPathBy(Integer.parseInt(pathId), all, locale, 0);

        InstRASMgr.OutputMsg("KAPL02200-I", "s", ("HDLM DLMAccess:GetPathInfoRefresh:JHSPGetPathBy RTNcode = " + RTNcode), "", "", "", "");

        // Check Count of getPathInfo
        if (getpathCount < 2) {
            // Shares getpathCount with GetPathInfo although this method never branches on it; its
            // increments only make a later GetPathInfo treat itself as a repeat call.
            getpathCount++;
        }

        if (RTNcode.equals(HSP_NORMAL)) {
            // Unlike GetPathInfo, a refresh never exits the process; every failure only logs a
            // message carrying the operation label.
            if (all == 1 && TotalPathNum == 0) {
                InstRASMgr.OutputMsg("ID_KAPL02026", "s", strLabelOpTyme, "", "", "", "");
                PathInfo = new Object[0][NUM_PATHINFO];
                TotalPathNum = 0;
            }
        } else if (RTNcode.equals(HSP_ENOPATH)) {
            InstRASMgr = RASMgr.Get();
            // For AUTO_REFRESH the message goes through the eight-argument OutputMsg overload with
            // false as its last argument, while other callers use the seven-argument form; the
            // same split repeats for HSP_ENOSPC and HSP_EPATHCONF.
            if (a_strOpType.equals("AUTO_REFRESH")) {
                InstRASMgr.OutputMsg("ID_KAPL02026", "s", strLabelOpTyme, "", "", "", "", false);
            } else {
                InstRASMgr.OutputMsg("ID_KAPL02026", "s", strLabelOpTyme, "", "", "", "");
            }
            if (all == 1) {
                PathInfo = new Object[0][NUM_PATHINFO];
                TotalPathNum = 0;
            }
        } else if (RTNcode.equals(HSP_ENOSPC)) {
            InstRASMgr = RASMgr.Get();
            if (a_strOpType.equals("AUTO_REFRESH")) {
                InstRASMgr.OutputMsg("ID_KAPL02032", "s", strLabelOpTyme, "", "", "", "", false);
            } else {
                InstRASMgr.OutputMsg("ID_KAPL02032", "s", strLabelOpTyme, "", "", "", "");
            }
        } else if (RTNcode.equals(HSP_EPATHCONF)) /* Path Exclusion Info error */ {
            InstRASMgr = RASMgr.Get();
            if (a_strOpType.equals("AUTO_REFRESH")) {
                InstRASMgr.OutputMsg("ID_KAPL02062", "s", strLabelOpTyme, "s", strLabelOpTyme, "", "", false);
            } else {
                InstRASMgr.OutputMsg("ID_KAPL02062", "s", strLabelOpTyme, "s", strLabelOpTyme, "", "");
            }

            if (all == 1) {
                PathInfo = new Object[0][NUM_PATHINFO];
                TotalPathNum = 0;
            }
        } else {
            // Unrecognized statuses are logged here even when all is not 1, unlike the matching
            // branch in GetPathInfo.
            InstRASMgr = RASMgr.Get();
            InstRASMgr.OutputMsg("ID_KAPL02029", "s", strLabelOpTyme, "s", "JHSPGetPathBy", "", "");
        }
        setRTNcode(RTNcode);
        if (all == 1) {
            PathInfo = transPathInfo(PathInfo);
        }
        if (PathInfo == null) {
            InstRASMgr.OutputMsg("KAPL02200-I", "s", ("PathInfo = null"), "", "", "", "");
        } else if (PathInfo.length == 0) {
            InstRASMgr.OutputMsg("KAPL02200-I", "s", ("PathInfo = NoPathInfo"), "", "", "", "");
        } else {
            for (int i = 0; i < PathInfo.length; i++) {
                String pathinfotrc = PathInfo[i][0].toString() + ",";
                pathinfotrc += PathInfo[i][1].toString() + ",";
                pathinfotrc += PathInfo[i][2].toString() + ",";
                pathinfotrc += PathInfo[i][14].toString() + ",";
                pathinfotrc += PathInfo[i][3].toString() + ",";
                pathinfotrc += PathInfo[i][4].toString() + ",";
                pathinfotrc += PathInfo[i][5].toString() + ",";
                pathinfotrc += PathInfo[i][6].toString() + ",";
                pathinfotrc += PathInfo[i][7].toString() + ",";
                pathinfotrc += PathInfo[i][8].toString() + ",";
                pathinfotrc += PathInfo[i][15].toString();
                InstRASMgr.OutputMsg("KAPL02200-I", "s", ("PathInfo = " + pathinfotrc), "", "", "", "");
            }
        }
        return PathInfo;
    }

    /**
     * Set the pathRow to PathInfo
     * @param pathRow pathInfo record
     **/
    public void SetPathInfo(Object[] pathRow) {
        // Builds a new table one row longer, copies the existing row references, and adds pathRow
        // at the end, stored by reference rather than copied. For example 2 existing rows give a
        // 3-row table; appending n rows this way copies about n*n/2 references in total.
        Object[][] PathInfo = null;
        int row = GetPathInfoRowCount();
        PathInfo = new Object[row + 1][NUM_PATHINFO];
        for (int lp = 0; lp < row; lp++) {
            PathInfo[lp] = this.PathInfo[lp];
        }
        PathInfo[row] = pathRow;
        this.PathInfo = PathInfo;
    }

    /**
     * 選択されたパスをオンラインにする。
     * @param PathID Online 対象デバイスの PathID
     * @return RTNcode 戻り値
     */
    public String ExeOnline(String PathID) {
        // The second argument is always "-"; the status is stored and logged but no message is
        // chosen here, so callers decide how to report a failure.
        RTNcode = this.JHSPOnlinePath(PathID, "-");
        InstRASMgr.OutputMsg("KAPL02200-I", "s", ("HDLM DLMAccess:ExeOnline:JHSPOnlinePath RTNcode = " + RTNcode), "", "", "", "");

        return RTNcode;
    }

    /**
     * 選択されたパスをオフラインにする。
     * @param PathID Offline 対象デバイスの PathID
     * @return RTNcode 戻り値
     **/
    public String ExeOffline(String PathID) {
        RTNcode = this.JHSPOfflinePath(PathID, "-");
        InstRASMgr.OutputMsg("KAPL02200-I", "s", ("HDLM DLMAccess:ExeOffline:JHSPOfflinePath RTNcode = " + RTNcode), "", "", "", "");
        return RTNcode;
    }

    /**
     * 入出力情報をクリアする。
     * @return RTNcode 戻り値
     **/
    public String ExeClearIO() {
        // Unlike ExeOnline and ExeOffline, a failure here is reported: HSP_ENOSPC logs
        // ID_KAPL02032, and any other non-normal code logs ID_KAPL02029 with the DATA_CLEAR label.
        RTNcode = this.JHSPClearStatistics();

        InstRASMgr.OutputMsg("KAPL02200-I", "s", ("HDLM DLMAccess:ExeClearIO:JHSPClearStatistics RTNcode = " + RTNcode), "", "", "", "");

        if (!RTNcode.equals(HSP_NORMAL)) {
            if (RTNcode.equals(HSP_ENOSPC)) {
                InstRASMgr = RASMgr.Get();
                InstRASMgr.OutputMsg("ID_KAPL02032", "s", LabelMgr.getString("DATA_CLEAR"), "", "", "", "");
            } else {
                InstRASMgr = RASMgr.Get();
                InstRASMgr.OutputMsg("ID_KAPL02029", "s", LabelMgr.getString("DATA_CLEAR"), "s", "JHSPClearStatistics",
                                     "", "");
            }
        }

        return RTNcode;
    }

    /**
     * ログレベルの情報を返す。
     * @return ログレベル
     **/
    public int GetLogLV(){
        // Returns 0 when options have not been loaded or the array stops short of index 5, the
        // position of the HSP_OPT_DRVLOGLEVEL query in GetDLMInfo; a non-numeric entry makes
        // Integer.parseInt throw NumberFormatException.
        if(DLMInfo == null)
            return 0;

        if(DLMInfo.length < 6)
            return 0;

        return Integer.parseInt(DLMInfo[5]);
    }

    /**
     * トレースレベルの情報を返す。
     * @return トレースレベル
     **/
    public int GetTraceLV(){
        // Reads index 6, the position of the HSP_OPT_LOGLEVEL query in GetDLMInfo, with the same
        // fallback to 0.
        if(DLMInfo == null)
            return 0;

        if(DLMInfo.length < 7)
            return 0;
        else
            return Integer.parseInt(DLMInfo[6]);
    }

    /**
     * ログファイルサイズの情報を返す。
     * @return ログファイルサイズ
     **/
    public int GetLogSize(){
        if(DLMInfo == null)
            return QUAMEZA_LOGFILE_DEFAULT_SIZE;

        // The stored size is capped at 9900: a stored 12000 returns 9900, a stored 500 returns
        // 500, and a missing entry returns 9900.
        if(DLMInfo.length < 8)
            return QUAMEZA_LOGFILE_DEFAULT_SIZE;
        else if(Integer.parseInt(DLMInfo[7]) > QUAMEZA_LOGFILE_DEFAULT_SIZE)
            return QUAMEZA_LOGFILE_DEFAULT_SIZE;
        else
            return Integer.parseInt(DLMInfo[7]);
    }

    /**
     * ログファイル数の情報を返す。
     * @return ログファイル数
     **/
    public int GetLogNum(){
        // Index 15 corresponds to HSP_OPT_LOGFILENUM; unlike GetLogSize, no upper bound is
        // applied.
        if(DLMInfo == null)
            return QUAMEZA_LOGFILE_DEFAULT_NUM;
        else if(DLMInfo.length < 16)
            return QUAMEZA_LOGFILE_DEFAULT_NUM;
        else
            return Integer.parseInt(DLMInfo[15]);

    }


    /**
     * トレースファイルサイズの情報を返す。
     * @return トレースファイルサイズ
     **/
    public int GetTraceSize(){
        // Index 16 corresponds to HSP_OPT_TRACESIZE and is returned as stored; the default of
        // 16000 applies only when the entry is missing.
        if(DLMInfo == null)
            return QUAMEZA_TRACEFILE_DEFAULT_SIZE;
        else if(DLMInfo.length < 17)
            return QUAMEZA_TRACEFILE_DEFAULT_SIZE;
        else
            return Integer.parseInt(DLMInfo[16]);
    }

    /**
     * トレースファイル数の情報を返す。
     * @return トレースファイル数
     **/
    public int GetTraceNum(){
        // A full 18-entry array is needed to read index 17; otherwise the default of 64 files is
        // returned.
        if(DLMInfo == null)
            return QUAMEZA_TRACEFILE_DEFAULT_NUM;
        else if(DLMInfo.length < 18)
            return QUAMEZA_TRACEFILE_DEFAULT_NUM;
        else
            return Integer.parseInt(DLMInfo[17]);
    }

    /**
     * 自身のインスタンス変数に保持しているDLM情報の要素数を取得する。
     * @return DLMInfo.length 保持しているDLM情報の要素数
     **/
    public int GetDLMInfoColmnCount() {
        // Gives the same result as GetDLMColmnCount; both report how many option values have been
        // appended since DLMInfo was last cleared.
        if(DLMInfo == null){
            return 0;
        }else{
            return DLMInfo.length;
        }
    }

    /**
     * 自身のインスタンス変数にDLM情報を設定する。
     * @param value 設定値
     **/
    public void SetDLMInfoContents(String value) {
        // Appends value by building an array one element longer and copying the old entries, so
        // entries keep the order they were added in; each value's position has to match the option
        // order queried in GetDLMInfo for the index-based getters to read the right option.
        String[] DLMInfo = null;
        int colmn = GetDLMColmnCount();
        DLMInfo = new String[colmn + 1];
        for(int lp=0; lp<colmn; lp++) {
            DLMInfo[lp] = this.DLMInfo[lp];
        }
        DLMInfo[colmn] = value;
        this.DLMInfo = DLMInfo;
    }

    /**
     * DLM情報の要素数を取得する。
     * @return DLMInfo.length DLM情報の要素数
     **/
    public int GetDLMColmnCount() {
        if(DLMInfo == null){
            return 0;
        }else{
            return DLMInfo.length;
        }
    }

    /**
     * Dllから DLM情報を取得し、自身のインスタンス変数に保持する。
     * @return DLMInfo
     * @exception Exception 情報取得できない場合
     **/
    public String[] GetDLMInfo() throws Exception {

        // Clearing first means the array holds only values appended after this point; if the loop
        // stops early it holds fewer than 18 entries, and the getters above then fall back to
        // their defaults.
        DLMInfo = null;

        // Capped like getpathCount, so 1 marks the first call.
        if (getdlmInfoCount < 2) {
            getdlmInfoCount++;
        }

        // Queries the 18 options in a fixed order; each option's case number is also its index for
        // the getters and for OptVal in SetDLMInfo.
        for (int lp = 0; lp < NUM_DLMINFO; lp++) {
            switch (lp) {
            case 0: /* Load Balance */
                RTNcode = this.JHSPGetOption("HSP_OPT_LOADBALANCE");
                break;
            case 1: /* Path Health Checking */
                RTNcode = this.JHSPGetOption("HSP_OPT_HEALTHCHK");
                break;
            case 2: /* Checking Interval */
                RTNcode = this.JHSPGetOption("HSP_OPT_HCHKINTVL");
                break;
            case 3: /* Auto Failback */
                RTNcode = this.JHSPGetOption("HSP_OPT_AUTOFAILBACK");
                break;
            case 4: /* Failbacking Interval  */
                RTNcode = this.JHSPGetOption("HSP_OPT_FAILBACKINTVL");
                break;
            case 5: /* Driver Log Level  */
                RTNcode = this.JHSPGetOption("HSP_OPT_DRVLOGLEVEL");
                break;
            case 6: /* DLM Log Level */
                RTNcode = this.JHSPGetOption("HSP_OPT_LOGLEVEL");
                break;
            case 7: /* Log File Size */
                RTNcode = this.JHSPGetOption("HSP_OPT_LOGSIZE");
                break;
            case 8: /* Driver Statistical Information Level  */
                RTNcode = this.JHSPGetOption("HSP_OPT_RESERVLEVEL");
                break;
            case 9: /* Load Balance Algorithm */
                RTNcode = this.JHSPGetOption("HSP_OPT_LBALGORITHM");
                break;
            case 10: /* Path Removal */
                RTNcode = this.JHSPGetOption("HSP_OPT_PATHREMOVAL");
                break;
            case 11: /* Path Removal Level */
                RTNcode = this.JHSPGetOption("HSP_OPT_RMPATHLEVEL");
                break;
            case 12: /* Intermittent Error Monitor */
                RTNcode = this.JHSPGetOption("HSP_OPT_IEM");
                break;
            case 13: /* Intermittent Error Monitor Interval */
                RTNcode = this.JHSPGetOption("HSP_OPT_IEMINTVL");
                break;
            case 14: /* Intermittent Error Monitor Number */
                RTNcode = this.JHSPGetOption("HSP_OPT_IEMNUM");
                break;
            case 15: /* Log File Number */
                RTNcode = this.JHSPGetOption("HSP_OPT_LOGFILENUM");
                break;
            case 16: /* Trace File Size */
                RTNcode = this.JHSPGetOption("HSP_OPT_TRACESIZE");
                break;
            case 17: /* Trace File Number */
                RTNcode = this.JHSPGetOption("HSP_OPT_TRACEFNUM");
                break;
            }

            // The first call skips the per-option trace lines, so the log records option statuses
            // only from the second call on.
            if (getdlmInfoCount != 1) {
                InstRASMgr.OutputMsg("KAPL02200-I", "s", ("HDLM DLMAccess:GetDLMInfo:JHSPGetOption " + lp + " RTNcode = " + RTNcode), "", "", "", "");
            }

            // Only a normal status moves on to the next option; every other status reaches the
            // break after this chain and stops the loop.
            if (RTNcode.equals(HSP_NORMAL)) {
                setRTNcode(RTNcode);
                continue;
            } else if (RTNcode.equals(HSP_ENOSPC)) {
                InstRASMgr = RASMgr.Get();
                // On the first call HSP_ENOSPC and HSP_BADPARM end the JVM through System.exit(0);
                // any other failing status stops the loop with no message.
                if (getdlmInfoCount == 1) {
                    InstRASMgr.OutputMsg("ID_KAPL02005", "", "", "", "", "", "");
                    System.exit(0);
                } else {
                    InstRASMgr.OutputMsg("ID_KAPL02032", "s", LabelMgr.getString("DLMINFO_GET"), "", "", "", "");
                }
            } else if (RTNcode.equals(HSP_BADPARM)) {
                InstRASMgr = RASMgr.Get();
                if (getdlmInfoCount == 1) {
                    InstRASMgr.OutputMsg("ID_KAPL02004", "s", "JHSPGetOption", "", "", "", "");
                    System.exit(0);
                } else {
                    InstRASMgr.OutputMsg("ID_KAPL02029", "s", LabelMgr.getString("DLMINFO_GET"), "s", "JHSPGetOption",
                                         "", "");
                }
            }
            // Reached for every non-normal status, so options after the first failure are not
            // queried.
            break;
        }

        return DLMInfo;
    }

    /**
     * Dllに DLM情報を設定する。
     * @param OptVal 設定値を保持している配列
     * @param traceCheck トレース設定の変更を確認するか
     * @return 戻り値
     * @exception Exception 設定値が全て保持できない場合
     **/
    public String SetDLMInfo(int[] OptVal, boolean traceCheck) throws Exception {
		// Trace size and count (OptVal[16] and [17]) are set first in one call, and only if that
		// returns HSP_NORMAL are the remaining options written; OptVal must have at least 18
		// entries.
		RTNcode = this.JHSPSetTraceOptions(OptVal[16], OptVal[17], traceCheck);
		InstRASMgr.OutputMsg("KAPL02200-I", "s", ("HDLM DLMAccess:SetDLMInfo:JHSPSetOption 16 RTNcode = " + RTNcode), "", "", "", "");

		if (RTNcode.equals(HSP_NORMAL)) {
            // Indices 4, 9, 13, 14, 16 and 17 have no case here because they are written as part
            // of another call. A skipped index leaves RTNcode at the previous status, which is
            // always HSP_NORMAL at that point, since any other status has already ended the loop.
            for (int lp = 0; lp < NUM_DLMINFO; lp++) {
                switch (lp) {
                case 0:
                    // Options 0 and 9 are merged into one algorithm value by distributeLBA; for
                    // example OptVal[0]=1 and OptVal[9]=1 send 3.
                    int nOptVal = distributeLBA(OptVal[0],OptVal[9]);
                    RTNcode = this.JHSPSetOption(HSP_OPT_LBALGORITHM, nOptVal);
                    break;
                case 1:
                    RTNcode = this.JHSPSetOption("HSP_OPT_HEALTHCHK", OptVal[lp]);
                    break;
                case 2:
                    // The health check interval is sent only when health checking (index 1) is 1.
                    if (OptVal[lp - 1] == 1) {
                        RTNcode = this.JHSPSetOption("HSP_OPT_HCHKINTVL", OptVal[lp]);
                    }
                    break;
                case 3:
                    // Auto failback is sent here only when it is turned off; a non-zero value is
                    // sent by case 12 through JHSPSetOptions together with indices 4, 12, 13 and
                    // 14.
                    if (OptVal[lp] == 0) {
                        RTNcode = this.JHSPSetOption("HSP_OPT_AUTOFAILBACK", OptVal[lp]);
                    }
                    break;
                case 5:
                    RTNcode = this.JHSPSetOption("HSP_OPT_DRVLOGLEVEL", OptVal[lp]);
                    break;
                case 6:
                    RTNcode = this.JHSPSetOption("HSP_OPT_LOGLEVEL", OptVal[lp]);
                    break;
                case 7:
                    RTNcode = this.JHSPSetOption("HSP_OPT_LOGSIZE", OptVal[lp]);
                    break;
                case 8:
                    RTNcode = this.JHSPSetOption("HSP_OPT_RESERVLEVEL", OptVal[lp]);
                    break;
                case 10:
                    // Values other than 0 and 1 are not sent, and case 11 then sends the removal
                    // level only when index 10 is 1.
                    if (OptVal[lp] == 0 || OptVal[lp] == 1) {
                        RTNcode = this.JHSPSetOption("HSP_OPT_PATHREMOVAL", OptVal[lp]);
                    }
                    break;
                case 11:
                    if (OptVal[lp - 1] == 1) {
                        RTNcode = this.JHSPSetOption("HSP_OPT_RMPATHLEVEL", OptVal[lp]);
                    }
                    break;
                case 12:
                    if (OptVal[3] != 0) {
                        RTNcode = this.JHSPSetOptions(OptVal[3], OptVal[4], OptVal[lp],
                                                      OptVal[lp + 1],
                                                      OptVal[lp + 2]);
                    }
                    break;
                case 15:
                    RTNcode = this.JHSPSetOption("HSP_OPT_LOGFILENUM", OptVal[lp]);
                    break;
                }
                // Logged after every index, including the skipped ones, which repeat the previous
                // status.
                InstRASMgr.OutputMsg("KAPL02200-I", "s", ("HDLM DLMAccess:SetDLMInfo:JHSPSetOption " + lp + " RTNcode = " + RTNcode), "", "", "", "");

                if (RTNcode.equals(HSP_NORMAL)) {
                    continue;
                } else if (RTNcode.equals(HSP_ECLCONF)) { /* Cluster config error */
                    // Cluster, manager, space and IEM errors each log their own message and stop
                    // the loop, so later options are not sent.
                    InstRASMgr = RASMgr.Get();
                    InstRASMgr.OutputMsg("ID_KAPL02041", "", "", "", "", "", "");
                    break;
                } else if (RTNcode.equals(HSP_ENOPGR)) { /* Cannot process because Manager
                                                            may not be running. */
                    InstRASMgr = RASMgr.Get();
                    InstRASMgr.OutputMsg("ID_KAPL02058", "", "", "", "", "", "");
                    break;
                } else if (RTNcode.equals(HSP_ENOSPC)) { /* Cannot get information from the
                                                            HDLM Manager */
                    InstRASMgr = RASMgr.Get();
                    InstRASMgr.OutputMsg("ID_KAPL02032", "s", LabelMgr.getString("DLMINFO_SET"), "", "", "", "");
                    break;
                } else if (RTNcode.equals(HSP_EIEMCONF)) /* IEM configuration error */ {
                    InstRASMgr = RASMgr.Get();
                    InstRASMgr.OutputMsg("ID_KAPL02064", "s", "", "", "", "", "");
                    break;
                } else if (RTNcode.equals(HSP_W_NO_LB_SUPPORT_STORAGE)) { /* This product does not support load balancing. */
                    // The no-load-balance warning is turned into HSP_NORMAL so the loop carries on
                    // and the final status reads as success.
                    RTNcode = HSP_NORMAL;
                } else {
                    // Any other status stops the loop without a message.
                    break;
                }
            }
            if (RTNcode.equals(HSP_NORMAL)) {
                // The cached log level, trace level and log size are updated from OptVal only when
                // every write ended normally, so GetLogLV, GetTraceLV and GetLogSize return the
                // new values without another GetDLMInfo.
                DLMInfo[5]  = Integer.toString(OptVal[5]);
                DLMInfo[6] = Integer.toString(OptVal[6]);
                DLMInfo[7] = Integer.toString(OptVal[7]);
            }
            setRTNcode(RTNcode);
            // Returns HSP_NORMAL whenever the trace call succeeded, even if a later option failed;
            // the actual outcome is left in RTNcode for getRTNcode.
            return HSP_NORMAL;
		}

		// When the trace call fails, the status itself is returned; HSP_BADPARM and HSP_ENOSPC
		// also log a message, while other codes, including HSP_ETRCHG, are returned silently.
		if (traceCheck && RTNcode.equals(HSP_ETRCHG)) {
            setRTNcode(RTNcode);
			return RTNcode;
		} else if (RTNcode.equals(HSP_BADPARM)) {
			InstRASMgr = RASMgr.Get();
			InstRASMgr.OutputMsg("ID_KAPL02029", "s", LabelMgr.getString("DLMINFO_SET"), "s", "JHSPSetOption", "", "");
            setRTNcode(RTNcode);
			return RTNcode;
		} else if (RTNcode.equals(HSP_ENOSPC)) {
			InstRASMgr = RASMgr.Get();
			InstRASMgr.OutputMsg("ID_KAPL02032", "s", LabelMgr.getString("DLMINFO_SET"), "", "", "", "");
            setRTNcode(RTNcode);
            return RTNcode;
		} else {
            setRTNcode(RTNcode);
			return RTNcode;
		}
    }

    /**
     * 実行されているOSを判断
     **/
    public String loadHostInfo() {
        String strOsName = System.getProperty("os.name");

        // Maps os.name prefixes to short names; an unmatched name leaves osName as it was, null if
        // never set, and the method returns HSP_NORMAL in every case.
        if (strOsName.startsWith("Windows")) {
            osName = "win";
        } else if (strOsName.startsWith("Solaris") || strOsName.startsWith("SunOS")) {
            osName = "sol";
        } else if (strOsName.startsWith("AIX")) {
            osName = "aix";
        } else if (strOsName.startsWith("HP")) {
            osName = "hp";
        } else if (strOsName.startsWith("Linux")) {
            osName = "linux";
        }

        return HSP_NORMAL;
    }

    /**
     * OS名を設定する
     **/
    public void SetOSName(String name) {
        osName = name;
    }

    /**
     * OS名を取得
     * @return osName OS名
     **/
    public String GetOSName() {
        return osName;
    }

    /**
     * ホストのアクセス権を取得
     *
     * @return 戻り値
     **/
    public String GetOSPermission() {
        // Returns the raw authorization status with no message chosen, leaving the reaction to the
        // caller.
        RTNcode = this.JHSPVerifyAuthorization();
        InstRASMgr.OutputMsg("KAPL02200-I", "s",
                             ("HDLM DLMAccess:GetOSPermission:JHSPVerifyAuthorization RTNcode = " + RTNcode), "", "", "", "");
        return RTNcode;
    }

    // ********************************************************************
    public int GetDLMMgrStatColCnt() {
        // The status arrays start empty from the constructor, so these counts are 0 until a setter
        // supplies an array; they return 0 for null only if a setter was given null.
        if(DLMMgrStatus == null){
            return 0;
        }else{
            return DLMMgrStatus.length;
        }
    }

    public void SetDLMMgrStatus(String[] tMgrParam) {
        // Stores the caller's array itself, not a copy, so later changes by the caller show
        // through GetDLMMgrStatus.
        DLMMgrStatus = tMgrParam;
    }

    public String[] GetDLMMgrStatus(boolean a_bFirst) throws Exception {
        // Returns the cached array whatever the status, so on failure callers get whatever array
        // was last stored. a_bFirst picks the first-call messages instead of the counters used by
        // GetPathInfo, and no failure here exits the process.
        RTNcode = this.JHSPGetManagerStatus();
        InstRASMgr.OutputMsg("KAPL02200-I", "s",
                             ("HDLM DLMAccess:GetDLMMgrStatus:JHSPGetManagerStatus RTNcode = " + RTNcode), "", "", "", "");

        if (RTNcode.equals(HSP_NORMAL)) {
            // Nothing to report
        } else if (RTNcode.equals(HSP_ENOSPC)) { /* Cannot get information from the HDLM Manager */
            InstRASMgr = RASMgr.Get();
            if (a_bFirst) {
                InstRASMgr.OutputMsg("ID_KAPL02005", "", "", "", "", "", "");
            } else {
                InstRASMgr.OutputMsg("ID_KAPL02032", "s", LabelMgr.getString("DLM_MGR_GET"), "", "", "", "");
            }
        } else {
            InstRASMgr = RASMgr.Get();
            if (a_bFirst) {
                InstRASMgr.OutputMsg("ID_KAPL02004", "s", "JHSPGetManagerStatus", "", "", "", "");
            } else {
                InstRASMgr.OutputMsg("ID_KAPL02029", "s", LabelMgr.getString("DLM_MGR_GET"), "s",
                                     "JHSPGetManagerStatus", "", "");
            }
        }
        setRTNcode(RTNcode);
        return DLMMgrStatus;
    }

    public int GetDLMDrvStatColCnt() {
        if(DLMDrvStatus == null){
            return 0;
        }else{
            return DLMDrvStatus.length;
        }
    }

    public void SetDLMDrvStatus(String[] tDrvParam) {
        DLMDrvStatus = tDrvParam;
    }

    public String[] GetDLMDrvStatus(boolean a_bFirst) throws Exception {
        // Same pattern as GetDLMMgrStatus, with the DLM_DRV_GET label and JHSPGetDriverStatus in
        // the messages.
        RTNcode = this.JHSPGetDriverStatus();
        InstRASMgr.OutputMsg("KAPL02200-I", "s",
                             ("HDLM DLMAccess:GetDLMDrvStatus:JHSPGetDriverStatus RTNcode = " + RTNcode), "", "", "", "");

        if (RTNcode.equals(HSP_NORMAL)) {
            // Nothing to report
        } else if (RTNcode.equals(HSP_ENOSPC)) { /* Cannot get information from the  HDLM Manager */
            InstRASMgr = RASMgr.Get();
            if (a_bFirst) {
                InstRASMgr.OutputMsg("ID_KAPL02005", "", "", "", "", "", "");
            } else {
                InstRASMgr.OutputMsg("ID_KAPL02032", "s", LabelMgr.getString("DLM_DRV_GET"), "", "", "", "");
            }
        } else {
            InstRASMgr = RASMgr.Get();
            if (a_bFirst) {
                InstRASMgr.OutputMsg("ID_KAPL02004", "s", "JHSPGetDriverStatus", "", "", "", "");
            } else {
                InstRASMgr.OutputMsg("ID_KAPL02029", "s", LabelMgr.getString("DLM_DRV_GET"), "s",
                                     "JHSPGetDriverStatus", "", "");
            }
        }
        setRTNcode(RTNcode);
        return DLMDrvStatus;
    }

    public int GetDLMADrvStatColCnt() {
        if(DLMADrvStatus == null){
            return 0;
        }else{
            return DLMADrvStatus.length;
        }
    }

    public void SetDLMADrvStatus(String[] tADrvParam) {
        DLMADrvStatus = tADrvParam;
    }

    public String[] GetDLMADrvStatus(boolean a_bFirst) throws Exception {
        // Same pattern again for the API driver, using the DLM_ADRV_GET label.
        RTNcode = this.JHSPGetADriverStatus();
        InstRASMgr.OutputMsg("KAPL02200-I", "s",
                             ("HDLM DLMAccess:GetDLMADrvStatus:JHSPGetADriverStatus RTNcode = " + RTNcode), "", "", "",
                             "");
        if (RTNcode.equals(HSP_NORMAL)) {
            // Nothing to report
        } else if (RTNcode.equals(HSP_ENOSPC)) { /* Cannot get information from  the HDLM Manager */
            InstRASMgr = RASMgr.Get();
            if (a_bFirst) {
                InstRASMgr.OutputMsg("ID_KAPL02005", "", "", "", "", "", "");
            } else {
                InstRASMgr.OutputMsg("ID_KAPL02032", "s", LabelMgr.getString("DLM_ADRV_GET"), "", "", "", "");
            }
        } else {
            InstRASMgr = RASMgr.Get();
            if (a_bFirst) {
                InstRASMgr.OutputMsg("ID_KAPL02004", "s", "JHSPGetADriverStatus", "", "", "", "");
            } else {
                InstRASMgr.OutputMsg("ID_KAPL02029", "s", LabelMgr.getString("DLM_ADRV_GET"), "s",
                                     "JHSPGetADriverStatus", "", "");
            }
        }
        setRTNcode(RTNcode);
        return DLMADrvStatus;
    }
    // ********************************************************************

    /**
     * パス数を返す。
     * @return パス数を返す。
     **/
    public int GetTotalPathNum() {
        // Read by GetPathInfo and GetPathInfoRefresh, where 0 after a normal full query means no
        // paths; those methods reset it to 0 but never raise it.
        return TotalPathNum;
    }

    /**
     * パス数を設定する。
     * @param Num パス数
     **/
    public void SetTotalPathNum(int Num) {
        this.TotalPathNum = Num;
    }

    public String GetClusterService() {
        // HSP_NOCLUSTER is accepted as a normal outcome with no message; every other non-normal
        // status logs ID_KAPL02029 with the DLMINFO_GET label, and the status is returned as-is in
        // all cases.
        RTNcode = this.JHSPGetClusterService();
        RASMgr.Get().OutputMsg("KAPL02200-I", "s",
                             ("HDLM DLMAccess:GetClusterService:JHSPGetClusterService RTNcode = " + RTNcode), "", "", "",
                             "");
        if (RTNcode.equals(HSP_NORMAL)) {
            setRTNcode(RTNcode);
        } else if (RTNcode.equals("HSP_NOCLUSTER")) {
            setRTNcode(RTNcode);
        } else {
            RASMgr.Get().OutputMsg("ID_KAPL02029", "s", LabelMgr.getString("DLMINFO_GET"), "s",
                                 "JHSPGetClusterService", "", "");
            setRTNcode(RTNcode);
        }
        return RTNcode;
    }

    public void setHDLMVersion(Object[] version) {
        // All three overloads set HDLMVersion; the array forms take only the first element, and
        // the Object[] form throws ClassCastException if that element is not a String.
        HDLMVersion = (String) version[0];
    }

    public void setHDLMVersion(String[] version) {
        HDLMVersion = version[0];
    }

    public void setHDLMVersion(String version) {
        HDLMVersion = version;
    }

    public String getHDLMVer() {
        // Returns the status, not the version: on failure HDLMVersion becomes "n/a", and on
        // success it holds whatever setHDLMVersion stored; HSP_VRERROR_JNI also sets the sub code
        // "FE".
        RTNcode = this.JHSPGetVersion();
        if (!RTNcode.equals(HSP_NORMAL)) {
            setHDLMVersion("n/a");
        }

        if (RTNcode.equals("HSP_VRERROR_JNI")) {
            setSubCode("FE");
        }
        setRTNcode(RTNcode);

        return RTNcode;
    }

    public String getHDLMVersion() {
        return HDLMVersion;
    }

    /*
     *  Patchバージョン
     **/
    public void setPatchVersion(String version) {
        patchVersion = version;
    }

    public String getPatchVer() {
        // Mirrors getHDLMVer for the patch version; both write the same subCode field, so "FE" may
        // come from either call.
        RTNcode = this.JHSPGetPatchVersion();
        if (!RTNcode.equals(HSP_NORMAL)) {
            setPatchVersion("n/a");
        }

        if (RTNcode.equals("HSP_VRERROR_JNI")) {
            setSubCode("FE");
        }
        setRTNcode(RTNcode);

        return RTNcode;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public void setRTNcode(String code) {
        RTNcode = code;
    }

    public String getRTNcode() {
        return RTNcode;
    }
    /* native method  */
    public native String JHSPAPIFmtMsg(String msgId, String op0, String op1, String op2, String op3, String op4,
                                       String op5);

    /**
     * Native entry points bound to the library loaded in the static block; each returns a status
     * string that the wrappers above compare with the HSP constants.
     */
    public native String JHSPGetPathBy
        (int pathId, int all, String locale, int flags);
    public native String JHSPOnlinePath
        (String pathId, String parm);
    public native String JHSPOfflinePath
        (String pathId, String parm);
    public native String JHSPClearStatistics();
    public native String JHSPGetOption(String optName);
    public native String JHSPSetOption(String optName, int optValue);
    /**
     * Called from SetDLMInfo with OptVal[3], [4], [12], [13] and [14], in that order.
     */
    public native String JHSPSetOptions
        (int iemMode, int iemLevel, int iemInterval, int iemNum, int iemExtra);
    public native String JHSPVerifyAuthorization();
    public native String JHSPGetManagerStatus();
    public native String JHSPGetDriverStatus();
    public native String JHSPGetADriverStatus();
    public native String JHSPGetClusterService();
    public native String JHSPGetRegistry(String locale);
    public native String JHSPGetVersion();
    public native String JHSPGetPatchVersion();
	/**
	 * Called first in SetDLMInfo with OptVal[16] and [17]; its status decides whether any other
	 * option is written.
	 */
	public native String JHSPSetTraceOptions(int traceSize, int traceNum, boolean traceCheck);

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubCode() {
        return subCode;
    }

    /**
     * 情報取得の戻り値からログを作成する。
     *
     * @param MsgID
     *                メッセージID
     * @return ログメッセージ
     **/
    public String GetLogMsg(String MsgID, String op0, String op1, String op2, String op3)
    throws Exception {
        // Four-parameter variant of the earlier GetLogMsg, which likewise keeps the result in
        // LogMsg.
        LogMsg = LabelMgr.getMsgString(MsgID, op0, op1, op2, op3);
        return (LogMsg) ;
    }

    /**
     * 動的負荷分散の設定値とロードバランスアルゴリズムの設定値をオプション値に変換する
     * @param a_nLoadBalance  動的負荷分散の設定値
     * @param a_nLbAlgorithm  ロードバランスアルゴリズムの設定値
     **/
    public int distributeLBA(int a_nLoadBalance, int a_nLbAlgorithm){
    	// Maps the two settings to one option value: (1,0) gives 2, (1,1) gives 3, (0,0) and (0,1)
    	// give 0, and (0, any other) gives 1; a load balance value other than 0 or 1, or (1, any
    	// other algorithm), leaves the result at 0.
    	int nRtnOptVal = 0;
    	if(a_nLoadBalance==1){
    		if (a_nLbAlgorithm==0){
    			nRtnOptVal = 2;
    		} else if (a_nLbAlgorithm == 1){
    			nRtnOptVal = 3;
    		}
    	} else if(a_nLoadBalance==0){
    		if (a_nLbAlgorithm == 0 || a_nLbAlgorithm==1){
    			nRtnOptVal = 0;
    		} else {
    			nRtnOptVal = 1;
    		}
    	}
    	return nRtnOptVal;
    }
}
