/*
 * Holds one path's attributes, filled in through setters, and turns the raw status string into a
 * display value through a shared lookup table. getStatus combines status with the Afb field: when
 * Afb is "*", an Offline(E) or Online(E) status maps to a separate variant. Every display value
 * starts with a short prefix, so sorting them as plain strings gives a fixed order.
 */
package quameza.data;

import java.util.Hashtable;

public class PathInfo {
    private int pathID;

    private String pathName;

    private String subSystem;

    private String lun;

    private String cha;

    private String status;

    private String type;

    private int ioCounts;

    private String Afb;

    private int ioErr;

    private int dNum;

    private int hDevName;

    /**
     * Ordered as strings, the display values run "a Online" < "b Offline(C)" < "c Offline(E)" <
     * "c1 Offline(E)" < "d Online(E)" < "d1 Online(E)", because a space sorts before the digit 1.
     */
    public final static String ONLINE = "a Online";

    public final static String OFFLINE = "b Offline(C)";

    public final static String OFFLINE_E = "c Offline(E)";

    public final static String ONLINE_E = "d Online(E)";

    public final static String OFFLINE_E_IEP = "c1 Offline(E)";
    
    public final static String ONLINE_E_IEP = "d1 Online(E)";

    public final static String OWNER = "Own";

    public final static String NON_OWNER = "Non";

    private static Hashtable statusHash = new Hashtable();

    static {
        // Keys are raw status values, except the two _IE keys, which getStatus reaches only when
        // Afb is "*". Raw "Offline" maps to the Offline(C) display value.
        statusHash.put("Online", ONLINE);
        statusHash.put("Offline", OFFLINE);
        statusHash.put("Offline(E)", OFFLINE_E);
        statusHash.put("Offline(E)_IE", OFFLINE_E_IEP);
        statusHash.put("Online(E)", ONLINE_E);
        statusHash.put("Online(E)_IE", ONLINE_E_IEP);
    }

    public PathInfo() {
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathInfo:PathInfo()", "", "", "", "");
    }

    public int getPathID() {
        return pathID;
    }


    public String getPathName() {
        return pathName;
    }


    public String getSubSystem() {
        return subSystem;
    }


    public String getLun() {
        return lun;
    }


    public String getCha() {
        return cha;
    }


    /**
     * Example: status "Offline(E)" with Afb "*" gives "c1 Offline(E)", and with Afb "-" gives "c
     * Offline(E)"; a status that is not a key gives null. Afb must be set first, because it is
     * dereferenced before the status lookup.
     */
    public String getStatus() {
        if(Afb.equals("*") && status.equals("Offline(E)") == true){
            return (String) statusHash.get("Offline(E)_IE");
        }else if(Afb.equals("*") && status.equals("Online(E)") == true) {
            return (String) statusHash.get("Online(E)_IE");
        }else{
            return (String) statusHash.get(status);
        }
    }


    public String getType() {
        return type;
    }


    public int getIoCounts() {
        return ioCounts;
    }


    public int getIoErr() {
        return ioErr;
    }


    public int getDevNumber() {
        return dNum;
    }

    public int getHDevName() {
        return hDevName;
    }

    public String getAfb() {
        return Afb;
    }

    public void setPathID(int pid) {
        pathID = pid;
    }


    public void setPathName(String pn) {
        pathName = pn;
    }


    public void setSubSystem(String ss) {
        subSystem = ss;
    }


    public void setLun(String l) {
        lun = l;
    }


    public void setCha(String c) {
        cha = c;
    }


    public void setStatus(String s) {
        status = s;
    }


    public void setType(String t) {
        type = t;
    }


    public void setIoCounts(int ioc) {
        ioCounts = ioc;
    }


    public void setIoErr(int ioe) {
        ioErr = ioe;
    }


    public void setDevNumber(int dn) {
        dNum = dn;
    }

    public void setHDevName(int hdn) {
        hDevName = hdn;
    }

    public void setAfb(String afb) {
    
        // Null or empty input is stored as "-", so after this call Afb holds a non-empty value for
        // getStatus to compare with "*".
        if(afb == null || afb.equals("")) {
            afb ="-";
        }
        
        Afb = afb;
    }
}
