package quameza;

import quameza.data.RASMgr;
import quameza.data.SecurityMgr;

/**
 * Checks the OS permission for HDLMGUI.
 */
public class Security
{
	private SecurityMgr secMan = new SecurityMgr();
	
	//--------------------------------------------------------------
	//***** Get API Security Permission *****

	/**
	 * Get Security Permission
	 * @return boolean	true:API permission get OK
	 *					false:API permission get FAILED
	 */
	public boolean checkOSPermission()
	{
		// Gets the RAS manager once, for the error messages written below.
		RASMgr InstRASMgr = RASMgr.Get();
		
		// Write RAS trace
		RASMgr.Get().OutputMsg(
			"KAPL02200-I",
			"s",
			"HDLM Security:checkOSPermission Call SecurityMgr:GetOSPermissionSecM()",
			"","","","");
		
		// API Function
		String rcval = secMan.GetOSPermissionSecM();

		// Write RAS trace
		RASMgr.Get().OutputMsg(
			"KAPL02200-I",
			"s",
			"HDLM Security:checkOSPermission Return SecurityMgr:GetOSPermissionSecM()",
			"","","","");
		
		// Judge the result of security permission
		// Check error code and message
		if( rcval.equals( "HSP_NORMAL" ) ){
			// secMan is released after success, so a second call on this instance would fail with
			// a NullPointerException.
			secMan = null;
			return true;
		} else if( rcval.equals( "HSP_ENOAUTH" ) ){
			InstRASMgr.OutputMsg(
				"ID_KAPL02003", 
				"","","","","","");
		} else if( rcval.equals( "HSP_ENOSPC" ) ){
			InstRASMgr.OutputMsg(
				"ID_KAPL02005", 
				"","","","","","");
		} else if( rcval.equals( "HSP_ERROR" ) ){
			InstRASMgr.OutputMsg(
				"ID_KAPL02004", 
				"s",
				"JHSPVerifyAuthorization",
				"","","","");
		} // End if( rcval.equals( "HSP_NORMAL" ) )

		// Any other result code means the permission check failed
		return false;
	}

}
