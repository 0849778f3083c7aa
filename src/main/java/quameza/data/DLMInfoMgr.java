package quameza.data;

/**
 * It maintains HDLM's information.
 */
public class DLMInfoMgr
{

    /**
     * Product type (Japanese domestic version)
     */
    public static final String PRODUCT_TYPE_JP = "ja";

    /**
     * Product type (Overseas version)
     */
    public static final String PRODUCT_TYPE_EN = "c";
    
    
    /**
     * Name of this product (Japanese domestic version)
     */
    public static final String PRODUCT_NAME_JP = "Dynamic Link Manager";
    
    /**
     * Name of this product (Overseas version)
     */
    public static final String PRODUCT_NAME_EN = "Dynamic Link Manager";
    
    /**
     * GUI version
     */
    private static String m_strQUAMEZAVer = "04-00";
    
    
    /**
     * GUI Patch version
     */
    private static String m_strQUAMEZAPatchVer = "04-00-01";
    
    /**
     *  Product type (the Japanese version or Overseas version)
     */
    private static String m_strProductType = PRODUCT_TYPE_EN;
    
    
    /**
     * Information keeping class of HDLM
     */
    private DLMInfo dlmInfo;
    
    /**
     * Instance DLMInfoMgr
     */
    private static DLMInfoMgr singleInstance;
    
    
    /**
     * GUI version is held.
     * 
     * @param     a_strGUIVer String including GUI version 
     */
    public static void setGUIVersion(String a_strGUIVer ){
        // The GUI version strings are static, so one setter changes them for every caller.
        m_strQUAMEZAVer = a_strGUIVer ;
    }
    
    
    /**
     * PatchVersion of GUI is held.
     * 
     * @param     a_strGUIPatchVer String including PatchVersion 
     */
    public static void setGUIPatchVersion(String a_strGUIPatchVer ){
        m_strQUAMEZAPatchVer = a_strGUIPatchVer ;
    }

    
    /**
     * GUI version is returned.
     * 
     * @return String including GUI version 
     */
    public static String getQUAMEZAVerDM(){

        return m_strQUAMEZAVer;

    }

    
    
    /**
     * PatchVersion of GUI is returned.
     * 
     * @return String including PatchVersion
     */
    public static String getQUAMEZAPatchVerDM(){
        return m_strQUAMEZAPatchVer;
    }

    /**
     * The product type (Japanese version or Overseas version) is held.
     * @param a_strProductType  Product type
     * @see #PRODUCT_TYPE_JP
     * @see #PRODUCT_TYPE_EN
     */
    public static void setProductType(String a_strProductType ){
        // a_strProductType must not be null. Any value other than "ja" becomes the overseas type
        // "c".
        if( a_strProductType.equals(PRODUCT_TYPE_JP)){
            m_strProductType = PRODUCT_TYPE_JP ;
        }else{
            m_strProductType = PRODUCT_TYPE_EN ;
        }
    }
    
    /**
     * The product type is returned.
     * @return product type
     * @see #PRODUCT_TYPE_JP
     * @see #PRODUCT_TYPE_EN
     */
    public static String getProductType(){
        return m_strProductType ;
    }
    
 
    /**
     * Name (corresponding to product type) of this product is returned.
     * 
     * @return String including a product name
     */
    
    public static String getProductName(){
        // Both product names are the same today, so this branch only matters if the constants
        // change.
        if ( m_strProductType.equals(PRODUCT_TYPE_JP)){
            return PRODUCT_NAME_JP;
        }else{
            return PRODUCT_NAME_EN;
        }
    }
    
    
    
    /**
     * Constructor
     */
    private DLMInfoMgr()
    {
    }

    /**
     * Outputs a trace message (a method, not a constructor).
     */
    public void DLMInfoMgr()
    {
        // This is a void method with the class's own name, not a constructor. get() never calls
        // it, so the trace line appears only if it is called explicitly.
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:DLMInfoMgr()","","","","");
    }

    /**
     *  The object instance of this class is returned.
     * If this instance is not generated, generate it and return it.
     * @return Instance DLMInfoMgr
     */ 
    public static DLMInfoMgr get()
    {
        // The check and the creation are not synchronized, so this lazy singleton is only one
        // instance when get() is called from a single thread.
        if (singleInstance == null)
        {
            singleInstance = new DLMInfoMgr();
        }
        return singleInstance;
    }

    /**
     * Information value of HDLM is returned.
     * @return Information value of HDLM
     * @throws Exception  An error occurred in the subsequent process.
     */
    public DLMInfo getDLMInfoDM() throws Exception
    {
        
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMInfoDM Call DLMAccess:GetDLMInfo()","","","","");
        DLMAccess dlmaccess = DLMAccess.Get();
        
        String[] info = dlmaccess.GetDLMInfo();
        if(info == null){
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMInfoDM info = null","","","","");
        }else{
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMInfoDM info = "+info.length,"","","","");
        }

         RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMInfoDM Return DLMAccess:GetDLMInfo()","","","","");
        // A fresh DLMInfo replaces the cached one on every call, even when the read fails.
        dlmInfo = new DLMInfo();

        // Values are set only when the access succeeded.
        if (!DLMAccess.Get().getRTNcode().equals("HSP_NORMAL") || (info == null))
        {
            return dlmInfo;
        }
        // info must have at least 18 entries, each numeric where it is parsed. Otherwise an
        // ArrayIndexOutOfBoundsException or NumberFormatException propagates. Flags are true only
        // for exactly "1".
        dlmInfo.setLoadBalance(info[0].equals("1"));
        dlmInfo.setPathHealthChk(info[1].equals("1"));
        dlmInfo.setHealthCheckIntvl(Integer.parseInt(info[2]));
        dlmInfo.setAutoFailBack(info[3].equals("1"));
        dlmInfo.setFailBackIntvl(Integer.parseInt(info[4]));
        dlmInfo.setLogLv(Integer.parseInt(info[5]));
        dlmInfo.setTraceLv(Integer.parseInt(info[6]));
        dlmInfo.setLogFileSize(Integer.parseInt(info[7]));
        //Keep Alive mode
        dlmInfo.setReserveLv(Integer.parseInt(info[8]));
        //Load balancing algorithm
        dlmInfo.setLbtype(Integer.parseInt(info[9]));
        
        dlmInfo.setRmLU(Integer.parseInt(info[10]));
        
        //RmLUType
        dlmInfo.setRmLUType(Integer.parseInt(info[11]));
        //Error monitoring flag
        dlmInfo.setErrorMonitored(Integer.parseInt(info[12]));
        
        //Error monitoring interval
        dlmInfo.setErrorMonitorInterval(Integer.parseInt(info[13]));
        //Error monitoring running count 
        dlmInfo.setErrorMonitorFrequency(Integer.parseInt(info[14]));
        
        //"Maximum number of the Log files"
        dlmInfo.setLogFileNum(Integer.parseInt(info[15]));
        //"Maximum size of trace files"
        dlmInfo.setTraceFileSize(Integer.parseInt(info[16]));
        //"Maximum number of Trace files"
        dlmInfo.setTraceFileNum(Integer.parseInt(info[17]));

        return dlmInfo;
    }

    /**
     * Information of HDLM is passed to DLMAccess.
     * @param info      Information value of HDLM
     * @param traceCheck   Passed to DLMAccess.SetDLMInfo.
     * @throws Exception   An error occurred in the subsequent process.
     */
    public void setDLMInfoDM(DLMInfo info, boolean traceCheck) throws Exception
    {

        DLMAccess dlmaccess = DLMAccess.Get();
        // The 18 slots follow the same index order that getDLMInfoDM reads from, so the two
        // methods must change together.
        int[] optVal = new int[18];

        if (info.isLoadBalance())
        {
            // Booleans are encoded as 1 or 0, which matches the "1" test when reading back.
            optVal[0] = 1;
        }else{
            optVal[0] = 0;
        }
        if (info.isPathHealthChk())
        {
            optVal[1] = 1;
        }else{
            optVal[1] = 0;
        }
        optVal[2] = info.getHealthCheckIntvl();
        if (info.isAutoFailBack())
        {
            optVal[3] = 1;
        }else{
            optVal[3] = 0;
        }
        optVal[4] = info.getFailBackIntvl();
        optVal[5] = info.getLogLv();
        optVal[6] = info.getTraceLv();
        optVal[7] = info.getLogFileSize();
        optVal[8] = info.getReserveLv();
        optVal[9] = info.getLbtype();
        optVal[10] = info.getRmLU();
        //RmLUType
        optVal[11] = info.getRmLUType();
        
        
        optVal[12] = info.getIsErrorMonitored();
        optVal[13] = info.getErrorMonitorInterval();
        optVal[14] = info.getErrorMonitorFrequency();
         
        optVal[15] = info.getLogFileNum(); // "Maximum number of the Log files"
        optVal[16] = info.getTraceFileSize();  //  "Maximum size of trace files"
        optVal[17] = info.getTraceFileNum();   // "Maximum number of Trace files"

        // optVal is an int array, so this log line shows an array reference, not the values.
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:setDLMInfoDM Call DLMAccess:SetDLMInfo("+optVal+","+traceCheck+")","","","","");
        dlmaccess.SetDLMInfo(optVal, traceCheck);
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:setDLMInfoDM Return DLMAccess:SetDLMInfo("+optVal+","+traceCheck+")","","","","");
    }

    /**
     * HDLM Manager List is returned.
     * @param a_bFirst   Passed to DLMAccess.GetDLMMgrStatus.
     * @return HDLM Manager List
     * @throws Exception   An error occurred in the subsequent process.
     */
    public String[] getDLMMgrVerDM(boolean a_bFirst) throws Exception
    {
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMMgrVerDM Call DLMAccess:GetDLMMgrStatus()","","","","");
        DLMAccess dlmaccess = DLMAccess.Get();
        // The result may be null; it is returned as is, after being logged.
        String[] info = dlmaccess.GetDLMMgrStatus(a_bFirst);
        if(info == null){
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMMgrVerDM info = null","","","","");
        }else{
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMMgrVerDM info = "+info.length,"","","","");
        }
        
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMMgrVerDM Return DLMAccess:GetDLMMgrStatus()","","","","");
        return info;
    }

    /**
     * HDLM Driver List is returned.
     * @param a_bFirst   Passed to DLMAccess.GetDLMDrvStatus.
     * @return HDLM Driver List
     * @throws Exception    An error occurred in the subsequent process.
     */
    public String[] getDLMDrvVerDM(boolean a_bFirst) throws Exception
    {
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMDrvVerDM Call DLMAccess:GetDLMDrvStatus()","","","","");
        DLMAccess dlmaccess = DLMAccess.Get();
        String[] info = dlmaccess.GetDLMDrvStatus(a_bFirst);
        if(info == null){
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMDrvVerDM info = null","","","","");
        }else{
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMDrvVerDM info = "+info.length,"","","","");
        }
         
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMDrvVerDM Return DLMAccess:GetDLMDrvStatus()","","","","");
        return info;
    }

    /**
     * ADriver List is returned.
     * @param a_bFirst   Passed to DLMAccess.GetDLMADrvStatus.
     * @return ADriver List
     * @throws Exception    An error occurred in the subsequent process.
     */
    public String[] getDLMAdrvVerDM(boolean a_bFirst) throws Exception
    {
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMAdrvVerDM Call DLMAccess:GetDLMADrvStatus()","","","","");
        DLMAccess dlmaccess = DLMAccess.Get();
        String[] info = dlmaccess.GetDLMADrvStatus(a_bFirst);
        if(info == null){
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMAdrvVerDM info = null","","","","");
        }else{
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMAdrvVerDM info = "+info.length,"","","","");
        }
         
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfoMgr:getDLMAdrvVerDM Return DLMAccess:GetDLMADrvStatus()","","","","");
        return info;
    }

    /**
     * The Log level is received.
     *@return log level
     */
    public int getLogLv()
    {
        DLMAccess dlmaccess = DLMAccess.Get();
        // This reads the level through DLMAccess directly, not from the cached DLMInfo.
        return dlmaccess.GetLogLV();
    }
    
    /**
     * The Trace level is received.
     *@return trace level
     */
    public int getTraceLv()
    {
        DLMAccess dlmaccess = DLMAccess.Get();
        return dlmaccess.GetTraceLV();
    }
    
}
