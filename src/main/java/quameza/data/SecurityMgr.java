/*
 * Keeps one instance, created only by init, which writes a message through RASMgr when constructed
 * and wraps DLMAccess.GetOSPermission between two log messages.
 */
package quameza.data;

public class SecurityMgr {
	private RASMgr InstRASMgr;
	
	private static SecurityMgr singleInstance;
	
	public SecurityMgr() {
		RASMgr.Get().OutputMsg( "KAPL02200-I", "s", "HDLM SecurytiMgr:SecurityMgr()", "", "", "", "" );
		this.InstRASMgr = RASMgr.Get();
	}

	/**
	 * SecurityMgrの初期化をおこなう。
	 */
	public static void init() {
		singleInstance = new SecurityMgr();
	}
	
	/**
	 * SecurityMgrのインスタンスを返します。
	 * 
	 * @return SecurityMgr のインスタンス
	 */
	public static SecurityMgr Get() {
		// Returns null until init has been called, because no instance is created here.
		return singleInstance;
	}
	public String GetOSPermissionSecM(){
		RASMgr.Get().OutputMsg( "KAPL02200-I", "s", "HDLM SecurityMgr:GetOSPermissionSecM Call DLMAccess:GetOSPermission()", "", "", "", "" );
		DLMAccess InstDLMAccess = DLMAccess.Get();

		// The result is passed back unchanged.
		String OSPerm = InstDLMAccess.GetOSPermission();
		RASMgr.Get().OutputMsg( "KAPL02200-I", "s", "HDLM SecurityMgr:GetOSPermissionSecM Return DLMAccess:GetOSPermission()", "", "", "", "" );
		return OSPerm;
	}
}
