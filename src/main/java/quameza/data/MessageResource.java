/*
 * Supplies the GUI's English message texts as a java.util.ListResourceBundle that maps lookup keys
 * to fully worded messages. ResourceBundle.getBundle finds this class by its fully qualified name.
 * ListResourceBundle then calls getContents once to build its key table, and getString resolves
 * keys against that table, throwing MissingResourceException for any key not listed. Most keys
 * have the form ID_KAPL020nn, and each text opens with the same number plus a severity letter. The
 * texts contain literal placeholder tokens op0 to op3, which nothing in this class fills in.
 */
package quameza.data;

import java.util.ListResourceBundle;

/**
 * Because the bundle is a class rather than a properties file, its texts are compiled in and any
 * change to them needs a rebuild. Keys and values must all be non-null, since ListResourceBundle
 * throws a NullPointerException for a null entry while building its table. A repeated key would
 * leave only the later pair in that table.
 */
public class MessageResource extends ListResourceBundle{
	/**
	 * Widens the protected ListResourceBundle method to public and returns the static array
	 * itself. ListResourceBundle copies the pairs into its own map on first load, so the order of
	 * rows has no effect on lookup.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	static final Object[][] contents = {
		{"ID_KAPL02001", "KAPL02001-I HDLM GUI has started normally."},
		{"ID_KAPL02002", "KAPL02002-I HDLM GUI has terminated."},
		{"ID_KAPL02003", "KAPL02003-E You lack permission to start HDLM GUI."},
		{"ID_KAPL02004", "KAPL02004-E An error occurred during internal processing of HDLM GUI. HDLM GUI cannot start. "+
		 				 "Details = op0"},
		{"ID_KAPL02005", "KAPL02005-E An attempt to start HDLM GUI has failed due to insufficient memory."},  
		{"ID_KAPL02006", "KAPL02006-W No path was detected."},
		{"ID_KAPL02007", "KAPL02007-E The HDLM manager could not be connected. The op0 operation has been stopped."},
		{"ID_KAPL02008", "KAPL02008-E The HDLM driver could not be connected. The op0 operation has been stopped."},
		{"ID_KAPL02009", "KAPL02009-E The HDLM alert driver could not be connected. The op0 operation has been stopped."},
		{"ID_KAPL02010", "KAPL02010-E op0 has not started normally."},
		{"ID_KAPL02011", "KAPL02011-I Would you like to execute the op0 operation?"},
		{"ID_KAPL02012", "KAPL02012-I op0 has started."},
		{"ID_KAPL02013", "KAPL02013-I op0 has completed successfully."},
		{"ID_KAPL02014", "KAPL02014-W No data has been input in op0."},
		{"ID_KAPL02015", "KAPL02015-W A value which is not a number has been input in op0."},
		{"ID_KAPL02016", "KAPL02016-W A value which is outside of the valid range has been input in op0."},
		{"ID_KAPL02017", "KAPL02017-I The currently selected paths will be changed to the Online status. Is this OK?"},
		{"ID_KAPL02018", "KAPL02018-I Because no path has been selected among the currently displayed paths, the paths "+
						 "in the Offline(C), Offline(E), and Online(E) statuses will be changed to the Online status. "+
						 "Is this OK?"},
		{"ID_KAPL02019", "KAPL02019-I The currently selected paths will be changed to the Offline(C) status. Is this OK?"},	
		{"ID_KAPL02020", "KAPL02020-I If you are sure that there would be no problem when the path is placed in the "+
						 "Offline(C) status, click OK. Otherwise, click Cancel."},
		{"ID_KAPL02021", "KAPL02021-I op0 path(s) were successfully placed op2. "+
						 "op1 path(s) could not be placed op2."},
		{"ID_KAPL02022", "KAPL02022-W A path that cannot be placed in the Online status has been detected. "+
						 "PathID = op0 Would you like to continue the Online processing?"},
		{"ID_KAPL02023", "KAPL02023-W A path that cannot be placed in the Offline(C) status has been detected. "+
						 "PathID = op0 Would you like to continue the Offline processing?"},
		{"ID_KAPL02024", "KAPL02024-E The Online processing has failed. PathID = op0"},
		{"ID_KAPL02025", "KAPL02025-E The Offline processing has failed. PathID = op0"},
		{"ID_KAPL02026", "KAPL02026-W The target path of the op0 operation could not be found."},
		{"ID_KAPL02027", "KAPL02027-E The last Online path or Online(E) path to the LU cannot be placed in the Offline(C) status. "+
						 "PathID = op0"},
		{"ID_KAPL02028", "KAPL02028-W You lack write permission for the op0."},
		{"ID_KAPL02029", "KAPL02029-E An error occurred during internal processing of the HDLM GUI. "+
						 "The op0 operation has been stopped. "+
						 "Details = op1"},
		{"ID_KAPL02030", "KAPL02030-I An interrupt request was received during the processing of the op0 "+
						 "operation. Details = op1"}, 
		{"ID_KAPL02031", "KAPL02031-E An invalid interrupt was received during the processing of the op0 operation."},
		{"ID_KAPL02032", "KAPL02032-E The op0 operation cannot be executed because the amount of memory is insufficient."},
		{"ID_KAPL02033", "KAPL02033-E An unexpected error occurred, and the op0 operation has been stopped."},
		{"ID_KAPL02034", "KAPL02034-E A registry access error occurred. Operation name = op0"},
		{"ID_KAPL02035", "KAPL02035-E Log information cannot be collected. Operation name = op0"},
		{"ID_KAPL02036", "KAPL02036-E A fatal error occurred. Details = Hcc, op0"},
		{"ID_KAPL02037", "KAPL02037-E A fatal error occurred. Details = Ansi, op0"},
		{"ID_KAPL02038", "KAPL02038-E A fatal error occurred. Details = Unexpected exception, op0"},
		{"ID_KAPL02039", "KAPL02039-E There is no response from the management-target host."},
		{"ID_KAPL02040", "KAPL02040-E The Offline(C) path cannot be placed online. PathID = op0"},
		{"ID_KAPL02041", "KAPL02041-W The cluster support function is active, so the load balancing function is not supported."},
		{"ID_KAPL02042", "KAPL02042-E An unexpected error occurred. The HDLM GUI cannot start. "},
		{"ID_KAPL02043", "KAPL02043-E The target path of the op1 operation could not be found. PathID = op0"},
        {"ID_KAPL02044", "KAPL02044-W op0 exists already. Do you want to overwrite it?"},
		{"ID_KAPL02045", "KAPL02045-E The cluster support function is active, so the Offline operation cannot be processed."},
		{"ID_KAPL02046", "KAPL02046-E An attempt to read the start parameter failed. The HDLM GUI cannot start."},
		{"ID_KAPL02047", "KAPL02047-E The authentication server address cannot be set. The HDLM GUI cannot start."},
		{"ID_KAPL02048", "KAPL02048-E The token cannot be created. The HDLM GUI cannot start."},
		{"ID_KAPL02049", "KAPL02049-E The authentication information cannot be acquired. The HDLM GUI cannot start."},
		{"ID_KAPL02050", "KAPL02050-E The subject cannot be acquired. The HDLM GUI cannot start."},
		{"ID_KAPL02051", "KAPL02051-E The role cannot be acquired. The HDLM GUI cannot start."},
		{"ID_KAPL02052", "KAPL02052-W The HDLM manager could not be connected."},
		{"ID_KAPL02053", "KAPL02053-I Would you like to terminate the HDLM GUI?"},
		{"ID_KAPL02054", "KAPL02054-I op0 path(s) were successfully placed Offline(C). "+
						 "The Offline request of op1 path(s) were registered. "+
						 "op2 path(s) could not be placed Offline(C)."},
		{"ID_KAPL02055", "KAPL02055-I The target path(s) are already op0."},
		{"ID_KAPL02056", "KAPL02056-E An attempt to acquire the operating permissions of Device Manager failed. "+
						 "The HDLM GUI cannot start."},
		{"ID_KAPL02057", "KAPL02057-E The Help window cannot start."},
		{"ID_KAPL02058", "KAPL02058-E The configuration does not support the simultaneous use of the load "+
						 "balancing and cluster support functions."},
		{"ID_KAPL02059", "KAPL02059-E Window could not be opened."},
		{"ID_KAPL02061", "KAPL02061-W The getting PathInformation has been stopped because the path "+
						 "configuration was changed during HDLM GUI startup processing."},
		{"ID_KAPL02062", "KAPL02062-E The op1 operation has been stopped because the configuration of "+
						 "paths was changed during the processing of the op0 operation."},
		{"ID_KAPL02063", "KAPL02063-W The version number cannot be displayed."},
		{"ID_KAPL02064", "KAPL02064-W The error monitoring interval and the number of times that the error "+
						 "is to occur conflict with the automatic failback checking interval."},
		{"ID_KAPL02065", "KAPL02065-W The op1 has been stopped because the configuration of paths was "+
						 "changed during the processing of the op0."},
		{"ID_KAPL02066", "KAPL02066-I op0 was set as op1."},
		{"ID_KAPL02067", "KAPL02067-W The default value was set because op0 could not be read."},
		{"ID_KAPL02068", "KAPL02068-W There are invalid strings in op0."},
        {"ID_KAPL02069", "KAPL02069-W The default value was set because there was no setting for op0."},
        {"ID_KAPL02070", "KAPL02070-W The default value was set because the invalid value was specified in op0."},
        {"ID_KAPL02071", "KAPL02071-E The Offline path cannot be placed online because a path error occurred. PathID = op0, Details = op1"},
        {"ID_KAPL02072", "KAPL02072-E The Offline path cannot be placed online because memory is insufficient. PathID = op0, Details = op1"},
        {"ID_KAPL02073", "KAPL02073-E The Offline path cannot be placed online because a Reservation Conflict occurred. PathID = op0, Details = op1"},
        {"ID_KAPL02074", "KAPL02074-E The Offline path cannot be placed online because an attempt to read the disk label failed. PathID = op0, Details = op1"},
        {"ID_KAPL02075", "KAPL02075-E The Offline path cannot be placed online because an error occurred. PathID = op0, Details = op1"},	
        {"ID_KAPL02076", "KAPL02076-W An attempt to acquire the HDLM version information has failed. Details = op0"},
        {"ID_KAPL02077", "KAPL02077-W An attempt to acquire the Service Pack version information has failed. Details = op0"},
        {"ID_KAPL02078", "KAPL02078-I The Help window has started. Browser = op0"}, 
        {"ID_KAPL02079", "KAPL02079-W An attempt to start the Help window has failed. Browser = op0"},
        {"ID_KAPL02080", "KAPL02080-W All the current trace files will be deleted. Is this OK?"},
		{"KAPL02200-I", "GUI information - op0"}, 
		{"KAPL02201-W", "GUI warning information - op0"},
		{"KAPL02202-E", "GUI error information - op0"},

		{"ID_KAPL02081", "KAPL02081-I The Help window process has ended. Browser = op0"},
		{"ID_KAPL02082", "KAPL02082-E The Help window ended abnormally. Browser = op0, Return Value = op1, stdout = op2, stderr = op3"},
		{"ID_KAPL02083", "KAPL02083-I HDLM GUI is started by the user-specified JRE. op0, op1"},
        {"ID_KAPL02087", "KAPL02087-I \"Configuration View\" is not supported for this storage system model. Please use the \"Path List View\" instead. Storage = op0"}
	};
}
