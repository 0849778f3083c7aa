/*
 * Holds the attributes of one physical path and turns the raw text from setPath into display
 * values: a six-digit path ID, a status constant looked up in statusHash, unsigned I/O counters
 * and a decimal HBA port. getStatus reads both status and Afb, so setAfb must have run before
 * getStatus, isOnLine or isError are called; setPath sets both. The selection, tree, scope and
 * visibility flags carry no logic beyond isVisible, which needs both visibility flags.
 * Construction writes a message through RASMgr and starts the path as unselected, out of scope and
 * visible.
 */
package quameza.data;

import java.util.Hashtable;

public class PhyPathInfo
{
    private String pathID;
    private String pathName;
    private String subSystem;
    private String lun;
    private String cha;
    private String status;
    private String type;
    private int ioCounts;
    private int ioErr;
    private String Afb;
    private String diskType;

    private String m_strPID;
    private String m_strDiskNo;
    private String m_strEmulatePID;

    private String m_strHBAPort;

    private String slprNum;
    private String clprNum;

    private boolean select;
    private boolean treeSelect;

    private boolean statusVisible;
    private boolean typeVisible;
    private boolean currentScope;

    /**
     * Each status constant is a value of statusHash, and isOnLine and isError compare getStatus
     * results against these exact strings, so changing one changes what those checks match.
     */
    public final static String ONLINE = "a Online";
    public final static String OFFLINE = "b Offline(C)";
    public final static String OFFLINE_E = "c Offline(E)";
    public final static String ONLINE_E = "d Online(E)";
    public final static String OFFLINE_E_IEP = "c1 Offline(E)";
    public final static String ONLINE_E_IEP = "d1 Online(E)";
    public final static String OWNER = "Own";
    public final static String NON_OWNER = "Non";


	/**
	 * Maps raw status text to the constants above; the two keys ending in _IE are reached only
	 * from getStatus, and only when Afb is "*".
	 */
	private static Hashtable statusHash;
	static{
		statusHash = new Hashtable();
		statusHash.put( "Online", ONLINE );
		statusHash.put( "Offline(C)", OFFLINE );
		statusHash.put( "Offline(E)", OFFLINE_E );
		statusHash.put( "Offline(E)_IE", OFFLINE_E_IEP );
		statusHash.put( "Online(E)", ONLINE_E );
		statusHash.put( "Online(E)_IE", ONLINE_E_IEP );
    }
	/**
	 * コンストラクタ
	 */
    public PhyPathInfo()
    {
    	RASMgr.Get().OutputMsg( "KAPL02200-I", "s", "HDLM PhyPathInfo:PhyPathInfo()", "", "", "", "" );
        select = false;
        treeSelect = false;
        // Both visibility flags start true, so isVisible reports a new path as visible until a
        // filter clears one.
        statusVisible = true;
        typeVisible = true;
        currentScope = false;
    }
	
	/**
	 * 6桁にゼロ埋めした物理パスIDを取得
	 */
    public String getPathID()
    {
        // Prefixing six zeros and keeping the last six characters pads short IDs: "42" becomes
        // "00000042" and then "000042"; an ID longer than six characters keeps only its last six.
        StringBuffer value = new StringBuffer( "000000" ).append( pathID );
        return value.substring( value.length() - 6 );

    }
    public String getPathName(){   return pathName; }
    public String getSubSystem(){ return subSystem; }
    public String getLun(){ return lun; }
    public String getCha(){ return cha; }
    
    public String getStatus(){
		// Afb must be non-null here. With Afb "*", "Offline(E)" and "Online(E)" map to the _IE
		// constants; every other case is a direct lookup, so a status that is not a key yields
		// null.
		if( ( Afb.equals("*") ) && ( status.equals( "Offline(E)" ) ) )
		{
	    	return (String)statusHash.get("Offline(E)_IE");
		}else if(Afb.equals("*") && status.equals("Online(E)")){
	    	return (String)statusHash.get("Online(E)_IE");
	    }
		return (String)(statusHash.get(status));
		
    }

    public String getType(){  return type; }
    /**
     * Counters are stored as int and shown unsigned, so a stored -1 reads "4294967295".
     */
    public String getIoCounts(){  return changeToUnsignedInt( ioCounts ); }
    public String getIoErr(){  return changeToUnsignedInt( ioErr ); }

    public String getAfb(){  return Afb; }
    public String getDiskType(){  return diskType; }

    public String getPID(){  return m_strPID; }

    public String getDiskNo(){  return m_strDiskNo; }

    public String getEmulatePID(){  return m_strEmulatePID; }

    public String getSlprNum(){  return slprNum; }
    public String getClprNum(){  return clprNum; }

    public void setPathID(String id){ pathID = id; }
    public void setPathName(String pn){ pathName = pn; }
    public void setSubSystem(String ss){ subSystem = ss; }
    public void setLun(String l){ lun = l; }
    public void setCha(String c){ cha = c; }
    public void setStatus(String s){ status = s; }
    public void setType(String t){ type = t; }
    public void setIoCounts(int ioc){ ioCounts = ioc; }
    public void setIoErr(int ioe){ ioErr = ioe; }

    public void setAfb(String afb){
        // A null afb throws NullPointerException at equals; an empty string or the text "null" is
        // stored as "-".
        if( afb.equals("") || afb.equals("null") )
            afb = "-";

        Afb = afb;
    }

    public void setDiskType(String dtype){ diskType = dtype; }

    public void setPID(String a_strPID){ m_strPID = a_strPID; }

    public void setDiskNo(String a_strDiskNo){ m_strDiskNo = a_strDiskNo; }

    public void setEmulatePID(String a_strEmulatePID){ m_strEmulatePID = a_strEmulatePID; }

    public void setSlprNum(String str){
        // Null or empty becomes "-" before trimming; "-" has one character, so removePrecedingZero
        // keeps it, and a value such as "05" is stored as "5".
        if( str == null || str.equals("") ){
            str = "-";
        }

        slprNum = removePrecedingZero( str );
    }

    public void setClprNum(String str){
        if( str == null || str.equals("") ){
            str = "-";
        }

        clprNum = removePrecedingZero( str );
    }

    // 2文字以上の場合、先頭の'0'を1文字だけ取り除く
    public String removePrecedingZero( String strVal )
    {
        // Only index 0 can be dropped, and only when it is '0' and the string has two or more
        // characters: "007" gives "07", "0" stays "0", "10" stays "10". A null argument throws at
        // toCharArray.
        StringBuffer strRetVal = new StringBuffer();

        char[] charVal = strVal.toCharArray();
                
        for( int i = 0; i < strVal.length(); i++ )
        {
            if( ( charVal[ i ] != '0' ) || ( i != 0 ) || ( strVal.length() <= 1 ) )
            {
                strRetVal.append( charVal[ i ] );
            }
        }
        return strRetVal.toString();

    }

    /**
     * These checks match substrings, so any value that satisfies isTypeDF600H also satisfies
     * isTypeDF; diskType must be non-null.
     */
    public boolean isTypeDF(){ return ( getDiskType().indexOf("DF") > -1 ); }

    public boolean isTypeDF600H(){ return ( getDiskType().indexOf("DF600H") > -1 ); }

    public boolean isTypeDF700H(){ return ( getDiskType().indexOf("DF700H") > -1 ); }

    public boolean isTypeDF800(){ return ( getDiskType().indexOf("DF800") > -1 ); }

    public boolean isTypeRAID450() { return ( getDiskType().indexOf("RAID450") > -1 ); }

    public boolean isTypeRAID500() { return ( getDiskType().indexOf("RAID500") > -1 ); }

    public boolean isTypeRAID600() { return ( getDiskType().indexOf("RAID600") > -1 ); }


    public String getOriginalHBAPort(){
        // Returns the text before the first '.', so "a.b.c" gives "a"; a pathName with no '.'
        // makes indexOf return -1 and substring throw StringIndexOutOfBoundsException.
        int iIndex = pathName.indexOf( '.' );

        return pathName.substring( 0, iIndex   );
    }

    public String getOriginalHBABUS(){
        int iIndex = pathName.indexOf( '.' );

        // Searching from one past the first dot finds the second dot, so "a.b.c" gives "a.b"; a
        // pathName with fewer than two dots throws.
        int iIndex2 = pathName.indexOf( '.', iIndex + 1 );
        return pathName.substring( 0, iIndex2   );
    }
    /**
     * Holds the decimal form stored by setHBAPort: "1A" is kept as "26", and text that is not
     * hexadecimal makes setHBAPort throw NumberFormatException.
     */
    public String getHBAPort(){  return m_strHBAPort; }

    // 16進数のポート番号を10進数の文字列にして保持する
    public void setHBAPort(String a_strHBAPort){ m_strHBAPort =  Integer.toString( Integer.parseInt( a_strHBAPort, 16 )  ); }

    public boolean isSelected(){ return select; }

    public void setSelect(boolean t){ select = t; }
    public void setTreeSelect(boolean t){ treeSelect = t; }
    public boolean isTreeSelect(){ return treeSelect; }
    public boolean isCurrentScope(){ return currentScope; }
    public void setScope(boolean t){ currentScope = t; }

    /**
     * A path is visible only while neither the type filter nor the status filter has hidden it.
     */
    public boolean isVisible(){ return typeVisible && statusVisible; }

    public void setTypeVisible(boolean t){ typeVisible = t; }
    public boolean isTypeVisible(){ return typeVisible; }
    public void setStatusVisible(boolean t){ statusVisible = t; }
    public boolean isStatusVisible(){ return statusVisible; }

    public boolean isOnLine(){
        // getStatus is called once per comparison; a status with no statusHash entry gives null
        // there and throws NullPointerException.
        return getStatus().equals( ONLINE ) ||
               getStatus().equals( ONLINE_E ) ||
			   getStatus().equals( ONLINE_E_IEP );
    }
    public boolean isError(){
        // Both Online(E) forms count as errors as well as online, so a path can satisfy isOnLine
        // and isError at once.
        return getStatus().equals( OFFLINE_E ) ||
               getStatus().equals( ONLINE_E ) ||
			   getStatus().equals( ONLINE_E_IEP ) ||
			   getStatus().equals( OFFLINE_E_IEP );
    }
    public boolean isOwner(){
        // type is compared with "Own"; any other value, including NON_OWNER, gives false.
        return getType().equals( OWNER );
    }

    public void setPath(String [] path){
        // path must have at least 18 entries, since index 17 is read; Afb is taken from index 15.
        setPathID( path[ 0 ] );
        setPathName( path[ 1 ] );
        setSubSystem( path[ 2 ] );
        setLun( path[ 3 ] );
        setCha( path[ 4 ] );
        setStatus( path[ 5 ] );
        setType( path[ 6 ] );
        // Integer.parseInt throws NumberFormatException on non-decimal text, leaving the fields
        // set above already updated and the ones below untouched.
        setIoCounts( Integer.parseInt( path[ 7 ] ) );
        setIoErr( Integer.parseInt( path[ 8 ] ) );
        setAfb( path[ 15 ] );
        setDiskType( path[ 11 ] );
        setPID( path[ 12 ] );
        setDiskNo( path[ 13 ] );
        setEmulatePID( path[ 14 ] );
        setSlprNum( path[ 16 ] );
        setClprNum( path[ 17 ] );
    }

    // 負の値を符号なし32ビット整数として文字列に変換する
    public String changeToUnsignedInt( int a_nValue )
    {
        if( a_nValue >= 0 )
        {
            return( String.valueOf( a_nValue ) );
        }

        if( Integer.MIN_VALUE <= a_nValue )
        {
            // Adding 2^32 as a long maps a negative int to its unsigned value: -1 gives 4294967295
            // and Integer.MIN_VALUE gives 2147483648.
            return( String.valueOf( Long.parseLong("4294967296" ) + a_nValue ) );
        }
        else
        {
            return( String.valueOf( a_nValue ) );
        }
    }

}
