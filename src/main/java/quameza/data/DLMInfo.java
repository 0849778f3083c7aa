package quameza.data;

/**
 * This class is used to have it as a member when managing the information value of HDLM.
 */
public class DLMInfo
{
    /**
     * Whether load distribution is effective or not
     * true  : It is effective
     * false : It is invalid.
     */
    private boolean loadBalance;

    /**
     *  Algorithm of the load distribution
     * 0: Round Robin
     * 1: Extended Round Robin
     */
    private int Lbtype;

    /**
     * Path Health Checking
     * true : It is effective.
     * false: It is invalid.
     */
    private boolean PathHealthChk;

    /**
     * Interval to do Path Health Checking
     */
    private int HealthCheckIntvl;

    /**
     * Automatic Failback
     * true : It is effective.
     * false: It is invalid.
     */
    private boolean AutoFailBack;

    /**
     * Interval to test Active-standby Path
     */
    private int FailBackIntvl;

    /**
     * Keep Alive Mode
     */
    private int ReserveLv;

    /**
     * Settings of the sal driver to use the reserve
     */
    private int RmLU;

    
    /**
     * Type of RmLU
     */
    private int RmLUType;

    /**
     * Log data output level
     */
    private int LogLv;

    /**
     * Trace data output level
     */
    private int TraceLv;

    /**
     * Maximum size of the Log files
     */
    private int LogFileSize;

    /**
     * Automatic screen update
     * true  : Use screen update timer.
     * false : Do not use screen update timer.
     */
    private boolean m_bAutoRefresh;
    
    /**
     * Interval to update the screen
     */
    private int m_iRefreshIntvl;

    /**
     * Whether error monitoring is done
     */
    private int isErrorMonitored;
    
    /**
     * Error monitoring interval
     */
    private int errorMonitorInterval; 

    /**
     * Error monitoring running count
     */
    private int errorMonitorFrequency;
    
    /**
     * Maximum number of the Log files
     */
    private int LogFileNum;

    /**
     * Maximum size of trace files
     */
    private int TraceFileSize;

    /**
     * Maximum number of Trace files
     */
    private int TraceFileNum;

    /**
     *  Transmission destination module in a DLM process
     */
    public static final String TARGET = "DLMInfo";

    /**
     * Constructor
     */
    public DLMInfo() 
    {
        // Every DLMInfo creation writes a KAPL02200-I trace line.
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMInfo:DLMInfo()","","","","");
    }


    /**
     * The existence of Error monitoring is returned.
     * @return existence of Error monitoring
     */
    public int getIsErrorMonitored()
    {
        return isErrorMonitored;
    }
    
    /**
     * Whether Error monitoring is done is set.
     * @param flag error monitoring flag
     */
    public void setErrorMonitored(int flag)
    {
        isErrorMonitored = flag;
    }
    
    
    /**
     * Error monitoring interval is set.
     * @param interval error monitoring interval
     */
    public void setErrorMonitorInterval(int interval)
    {
        errorMonitorInterval = interval;
    }
    
    /**
     * Error monitoring interval is returned.
     * @return   Error monitoring interval
     */
    public int getErrorMonitorInterval()
    {
        return errorMonitorInterval;
    }
    
    
    /**
     * Error monitoring running count is set.
     * @param freq error monitoring running count
     */
    public void setErrorMonitorFrequency(int freq)
    {
        errorMonitorFrequency = freq;
    }
    
    /**
     * Error monitoring running count is returned.
     * @return  Running count
     */
    public int getErrorMonitorFrequency()
    {
        return errorMonitorFrequency;
    }
    
    /**
     * The existence of load distribution is returned.
     * @return existence of load distribution
     */
    public boolean isLoadBalance()
    {
        return loadBalance;
    }
    
    /**
     * Algorithm of the load distribution is returned.
     * 0: Round Robin
     * 1: Extended Round Robin
     * @return Lbtype
     */
    public int getLbtype()
    {
        return Lbtype;
    }

    /**
     * The setting of Path Health Checking is returned.
     * @return setting of Path Health Checking
     */
    public boolean isPathHealthChk()
    {
        return PathHealthChk;
    }

    /**
     * Interval of PathHealthChecking is returned.
     * @return interval of PathHealthChecking
     */
    public int getHealthCheckIntvl()
    {
        return HealthCheckIntvl;
    }

    /**
     * Setting of Auto FailBack is returned.
     * @return Setting of Auto FailBack
     */
    public boolean isAutoFailBack()
    {
        return AutoFailBack;
    }

    /**
     * Interval of AutoFailBack is returned.
     * @return Interval of AutoFailBack
     */
    public int getFailBackIntvl()
    {
        return FailBackIntvl;
    }

    /**
     * The Keep Alive mode is returned.
     * @return ReserveLv
     */
    public int getReserveLv()
    {
        return ReserveLv;
    }
    
    /**
     * The setting of sal driver RmLU to use the reserve is returned.
     * @return RmLU
     */
    public int getRmLU()
    {
        return RmLU;
    }
    
    
    /**
     * RmLUType is returned.
     * @return RmLUType
     */
    public int getRmLUType()
    {
        return RmLUType;
    }
    
    
    /**
     * Log data output level is returned.
     * @return LogLv
     */
    public int getLogLv()
    {
        return LogLv;
    }

    /**
     * Trace data output level is returned.
     * @return TraceLv
     */
    public int getTraceLv()
    {
        return TraceLv;
    }

    /**
     * Maximum value of the Log files is returned.
     * @return LogFileSize
     */
    public int getLogFileSize()
    {
        return LogFileSize;
    }

    /**
     * Automatic screen update is returned.
     * @return m_bAutoRefresh
     */
    public boolean isAutoRefresh()
    {
        return m_bAutoRefresh;
    }

    /**
     * Interval to update the screen is returned.
     * @return m_iRefreshIntvl
     */
    public int getRefreshIntvl()
    {
        return m_iRefreshIntvl;
    }

    /**
     * Maximum number of the Log files is returned.
     * @return LogFileNum
     */
    public int getLogFileNum()
    {
        return LogFileNum;
    }
    

    /**
     * Maximum size of trace files is returned.
     * @return TraceFileSize
     */
    public int getTraceFileSize()
    {
        return TraceFileSize;
    }

    /**
     * Maximum number of Trace files is returned.
     * @return TraceFileNum
     */
    public int getTraceFileNum()
    {
        return TraceFileNum;
    }

    /**
     * Does nothing.
     * @param dlmVer
     */
    public void setDlmVer(String dlmVer)
    {
    }

    /**
     * Whether load distribution is effective or not is set.
     * @param loadBalance  true: effectively, false: Invalid
     */
    public void setLoadBalance(boolean loadBalance)
    {
    	this.loadBalance = loadBalance;
    }

    /**
     * Algorithm of the load distribution is set.
     * 0: Round Robin
	 * 1: Extended Round Robin
     * @param lbtype  Algorithm of the load distribution
     */
    public void setLbtype(int lbtype)
    {
    	this.Lbtype = lbtype;
    }

    /**
     * Whether it does Path Health Checking or is not set.
     * @param pathHealthChk  true: It does, false: Do not do
     */
    public void setPathHealthChk(boolean pathHealthChk)
    {
    	this.PathHealthChk = pathHealthChk;
    }

    /**
     * Interval to do Path Health Checking is set.
     * @param healthCheckIntvl  Interval to do Path Health Checking
     */
    public void setHealthCheckIntvl(int healthCheckIntvl)
    {
    	this.HealthCheckIntvl = healthCheckIntvl;
    }

    /**
     * Whether it does the automatic return or is not set.
     * @param autoFailBack  true: It does, false: Do not do
     */
    public void setAutoFailBack(boolean autoFailBack)
    {
        this.AutoFailBack = autoFailBack;
    }

    /**
     * Interval of an examination to return to a normal path from an alternate path is set.
     * @param failBackIntvl  Interval of an examination to return to a normal path from an alternate path
     */
    public void setFailBackIntvl(int failBackIntvl)
    {
        this.FailBackIntvl = failBackIntvl;
    }

    /**
     * The Keep Alive mode is set.
     * @param reserveLv : Sal driver Keep Alive mode
     */
    public void setReserveLv(int reserveLv)
    {
        ReserveLv = reserveLv;
    }
    
    /**
     * The setting of sal driver RmLU to use the reserve is set.
     * @param rmLU : Setting of sal driver RmLU to use the reserve
     */
    public void setRmLU(int rmLU)
    {
        RmLU = rmLU;
    }
    /**
     * RmLUType is set when using the reserve.
     * @param rmLUType : RmLUType
     */
    public void setRmLUType(int rmLUType)
    {
        RmLUType = rmLUType;
    }
    
    /**
     * Log data output level is set.
     * @param logLv
     */
    public void setLogLv(int logLv)
    {
        this.LogLv = logLv;
    }
    
    /**
     * Trace data output level is set.
     * @param traceLv
     */
    public void setTraceLv(int traceLv)
    {
        this.TraceLv = traceLv;
    }
    
    /**
     * Maximum value of the Log files is set.
     * @param logFileSize
     */
    public void setLogFileSize(int logFileSize)
    {
        this.LogFileSize = logFileSize;
    }

    /**
     * Whether it does an automatic update or is not set.
     * @param a_bAutoRefresh  true: It does, false: Do not do
     */
    public void setAutoRefresh(boolean a_bAutoRefresh)
    {
        this.m_bAutoRefresh = a_bAutoRefresh;
    }

    /**
     * An interval of an update is set.
     * @param a_iRefreshIntvl  Interval to update the screen
     */
    public void setRefreshIntvl(int a_iRefreshIntvl)
    {
        this.m_iRefreshIntvl = a_iRefreshIntvl;
    }
    /**
     * Maximum number of the Log files is set.
     * @param LogFileNum
     */
    public void setLogFileNum(int LogFileNum)
    {
        this.LogFileNum = LogFileNum;
    }

    /**
     * Maximum size of trace files is set.
     * @param TraceFileSize
     */
    public void setTraceFileSize(int TraceFileSize)
    {
        this.TraceFileSize = TraceFileSize;
    }
    
    /**
     * Maximum number of Trace files is set.
     * @param TraceFileNum
     */
    public void setTraceFileNum(int TraceFileNum)
    {
        this.TraceFileNum = TraceFileNum;
    }
    
    /**
     * Does nothing.
     * @param dlmInfo
     */
    public void setDLMInfo(DLMInfo dlmInfo)
    {
    }


    /**
     * Information value of HDLM is returned.
     * @return XML format
     */
    public String toXml()
    {
        // The index of this array is the Lbtype value: 0 gives "rr" and 1 gives "exrr".
        String[] typeLst = {"rr", "exrr"};

        StringBuffer sb = new StringBuffer();
        sb.append("<DLMInfo ");
        // dlmVer is always written as "0400". The value passed to setDlmVer is not stored.
        sb.append(" dlmVer=\""+"0400"+"\"");
        sb.append(" loadBalance=\""+loadBalance+"\"");
        sb.append(" AutoFailBack=\""+AutoFailBack+"\"");
        sb.append(" FailBackIntvl=\""+FailBackIntvl+"\"");
        sb.append(" PathHealthChk=\""+PathHealthChk+"\"");
        sb.append(" HealthCheckIntvl=\""+HealthCheckIntvl+"\"");
        sb.append(" ReserveLv=\""+ReserveLv+"\"");
        sb.append(" LogLv=\""+LogLv+"\"");
        sb.append(" TraceLv=\""+TraceLv+"\"");
        sb.append(" LogFileSize=\""+LogFileSize+"\"");
        // Lbtype must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException here.
        sb.append(" Lbtype=\""+typeLst[Lbtype]+"\"");
        sb.append(" RmLU=\""+RmLU+"\"");
        sb.append(" RmLUType=\""+RmLUType+"\"");
        // The attribute names do not all match the field names: isErrorMonitored is written as
        // ErrorMonitored.
        sb.append(" ErrorMonitored=\""+isErrorMonitored+"\"");
        sb.append(" ErrorMonitorInterval=\""+errorMonitorInterval+"\"");
        sb.append(" ErrorMonitorFrequency=\""+errorMonitorFrequency+"\"");
        sb.append(" LogFileNum=\""+LogFileNum+"\"");
        sb.append(" TraceFileSize=\""+TraceFileSize+"\"");
        sb.append(" TraceFileNum=\""+TraceFileNum+"\"");
        sb.append("/>");

        return sb.toString();
    }
    /**
     * Information value of HDLM is returned.
     * @return toXml()
     */
    public String toString()
    {
        // toString returns the same XML, so logging or concatenating this object prints every
        // setting.
        return toXml();
    }
}
