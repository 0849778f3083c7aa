/*
 * Supplies the English text shown by the GUI as a table of key and string pairs that Java's
 * resource bundle lookup reads. ListResourceBundle calls getContents on the first lookup, copies
 * the pairs into its own map, and answers later getString or getObject calls from that map by key.
 * Some values begin or end with spaces so callers can join them straight onto other text without
 * adding padding.
 */
package quameza.data;

import java.util.ListResourceBundle;

/**
 * A class for managing strings displayed in GUI objects.
 */
public class LabelResource extends ListResourceBundle
{
	/**
	 * ResourceBundle.getBundle creates bundle classes by reflection, so the class must stay public
	 * with a public no-argument constructor or loading fails.
	 */
	public LabelResource()
	{
		super();
	}

	/**
	 * Called by ListResourceBundle when it first needs a value, not on every lookup, so the pairs
	 * are turned into a map only once per bundle instance.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static array itself rather than a copy, so writing into it would
		// change the table for every instance that has not yet built its map.
		return contents;
	}

	/**
	 * Each row must hold exactly a String key followed by its value. A null key or value makes the
	 * map building throw NullPointerException, and a key that appears twice keeps only the later
	 * row's value. Keys are matched case-sensitively, and asking for a key absent here makes
	 * getString throw MissingResourceException unless a parent bundle supplies it. Some entries
	 * are pieces meant to be concatenated: OBJECT2, then a name, then OBJECT3 yields " Managed
	 * object - ( name ) ". The ranges such as "(100 - 2000000)" or "Checking interval (1 - 1440)"
	 * are display text only, since nothing in this class checks any input against them.
	 */
	static final Object[][] contents =
	{
		//Path Table Label
		{"TYPE", " Type:"},
		{"OWNER", "Owner"},
		{"NON_OWNER", "Non-owner"},
		{"OWN_PATH", "Owner path"},

		{"OWN_PATH2", " (Owner Path)"},

		{"NON_PATH", "Non-owner path"},

		{"NON_PATH2", " (Non-owner Path)"},

		{"STATUS", "Status:"},
		{"STATUS2", "Status"},
		{"ONLINE", "Online"},
		{"OFFLINE", "Offline"},
		{"ONLINE_E", "Online(Error)"},
		{"OFFLINE_E", "Offline(Error)"},
		{"ONLINE_E_IME", "Online(Error(Intermittent Error))"},
		{"OFFLINE_E_IME", "Offline(Error(Intermittent Error))"},
		{"ONLINE_PATH", "Online Path"},
		{"OFFLINE_PATH", "Offline Path"},
		{"OFFLINE_E_PATH", "Offline (Error) Path"},
		{"ONLINE_E_PATH", "Online (Error) Path"},
		{"PATH_ID", "Path ID"},
		{"PATH_NAME", "Path Name"},
		{"SUBSYSTEM", "Subsystem"},
		{"EMULATION" , "Emulation Type"},
		{"LUN", "LUN"},
		{"CHA", "CHA"},
		{"CHA2", "CHA "},
		{"EXPAND", "Expand"},
		{"REDUCE", "Minimize"},
		{"TYPE2", "Type"},
		{"IO_COUNT", "I/O Count"},
		{"IO_ECOUNT", "I/O Errors"},
		{"AFB", "Intermittent Error Path"},
		{"HBA_PORT", "HBA port"},
		{"OBJECT", "  Managed Object"},
		{"OBJECT2", " Managed object - ( "},
		{"OBJECT3", " ) "},
		//Menu Label
		{"REFRESH", "Refresh"},
		{"DATA_CLEAR", "Clear Data"},
		{"CSV_OUTPUT", "Export CSV"},
		{"HELP", "Help"},
		{"OPTION", "Options"},
		{"EXIT", "Exit"},

		{"CL", "CL "},

		{"LOG_GET", "Get Log Message"},
		{"PATHINFO_GET", "Get Path Information"},
		{"PATHINFO_GET_065", "getting PathInformation"},
		{"DLMINFO_GET", "Get Option Information"},
		{"DLMINFO_SET", "Set Option Information"},

		{"DLM_MGR_GET", "Get HDLM Manager Status"},
		{"DLM_DRV_GET", "Get HDLM Driver Status"},
		{"DLM_ADRV_GET", "Get HDLM Alert Driver Status"},
		{"OPTION_TITLE", " - Options"},

		{"PATH_HELTH_CK_IN", "Path Health Checking interval "},
		{"AUTO_FAIL_CH_IN", "Auto failback Checking interval "},
		{"AUTO_REFRESH_CH_IN", "Auto refresh Checking interval "},
		{"FILE_SIZE", "File size"},
		{"LOG_FILE_SIZE", "(100 - 2000000)"},
		{"TRACE_FILE_SIZE", "(100 - 16000)"},
		{"LOG_FILE_VALUE", "(2 - 16)"},
		{"TRACE_FILE_VALUE", "(2 - 64)"},
		{"ERROR_LOG", "Error log"},
		{"TRACE", "Trace"},
		{"FILE_NUM", "Number of files"},
		{"LOG_LEVEL4", "4: Information or higher level (including maintenance information)"},
		{"ERROR_LOG_FILE_SIZE", "Error Log File Size"},

		{"ERROR_LOG_FILE_NUM", "Error Log Number of Files"},
		{"TRACE_LOG_FILE_SIZE", "Trace File Size"},
		{"TRACE_LOG_FILE_NUM", "Trace Number of Files"},
		{"DLM_SET", "Setting HDLM Options"},
		{"LOG_LEVEL0", "0: Do not collect an error log"},
		{"LOG_LEVEL1", "1: Error or higher level"},
		{"LOG_LEVEL2", "2: Warning or higher level"},
		{"LOG_LEVEL3", "3: Information or higher level"},
		{"TRACE_LEVEL0", "0: Do not output any trace"},
		{"TRACE_LEVEL1", "1: Error information only"},
		{"TRACE_LEVEL2", "2: Summary of program operation"},
		{"TRACE_LEVEL3", "3: Details of program operation"},
		{"TRACE_LEVEL4", "4: All information"},
		{"KBYTES", "Kbytes"},
		{"ON", "ON"},
		{"OFF", "OFF"},
		{"CHECK_IN", "Checking interval (1 - 1440)"},
		{"MINUTES", "minute(s)"},
		{"DLM_VER", "HDLM version number"},
		{"DLM_SP_VER", "Service pack version number"},
		{"LOAD_BALANCE", "Load balancing"},
		{"PATH_HELTH_CK", "Path health checking"},
		{"AUTO_FAIL_BACK", "Auto failback"},
		{"AUTO_REFRESH", "Auto refresh"},
		{"RESERVE_LV", "Reservation level"},
		{"RESERVE_LV0", "OFF: Do not control reservation"},
		{"RESERVE_LV1", "ON(0): Ignore reservation"},
		{"RESERVE_LV2", "ON(2): Persistent reservation"},
		{"REMOVE_LU", "Remove LU"},
		{"REMOVE_TYPE_LABEL1", "Remove the LU even if there are Offline(C) paths"},
		{"LOG_GET_LV", "Logging level"},
		{"TRACE_LV", "Trace level"},
		{"DLM_VER_INFO", "HDLM version"},

		{"INFO_SET", "Basic function settings"},
		{"E_INFO_SET", "Error management function settings"},
		{"OK", "OK"},
		{"CANCEL", "Cancel"},
		{"APPLY", "Apply"},

		{"COMP", "Component information"},
		{"HCOMP", "HDLM Component Information"},
		{"COMP_TYPE", "Component"},
		{"COMP_VER", "Version number"},
		{"COMP_STS", "Status"},
		{"COMP_WAKE", "Wakeup time"},
		{"MANAGER", "HDLM manager"},
		{"DRIVER", "HDLM driver"},
		{"ADRIVER", "HDLM alert driver"},
		{"INPUT_PATH", "Please input Path"},

		{"SORT_ID", "Sort by Path ID"},
		{"SORT_NOW", "Current view"},
		{"CONFIGURATION", "Configuration"},
		{"PATH_LIST", "Path List"},
		{"HOST", "Host"},
		{"GET_PERMISSION", "Get Permission"},

		{"DLMMGR", "HDLM manager"},

		{"DLMDRIVER", "HDLM driver"},

		{"DLMADRIVER", "HDLM alert driver"},

		{"FILTER", "*.csv(CSV File)"},
		{"FILTER2", "*.*(All Files)"},

		{"NOW_REFRESH_MSG", "Now refreshing the path information."},
		{"LANG", "ENGLISH"},
		{"ALGORITHM" , "Algorithm"},
		{"ROUND_ROBIN" , "Round robin"},
		{"ROUND_ROBIN_EXT1" , "Extended round robin"},
		{"ERROR_MONITOR_LABEL_1", "Intermittent Error Monitor"},

		{"ERROR_MONITOR_INTERVAL_TEXT", "Monitoring interval (1 - 1440)"},
		{"ERROR_MONITOR_FREQUENCY_TEXT", "Number of times (1 - 99)"},

		{"ERROR_MON_INT", "Monitoring interval"},
		{"ERROR_MON_FREQ", "Number of times"},
		{"TIMES", "time(s)"},

		{"HDLMGUI_USER_PROPERTIES", "hdlmgui_user.properties"},
		{"HDLMGUI_USER_BROWSER", "hdlmgui.user.browser"},
		{"START_CMD_OF_A_BROWSER", "Browser starting the Help window"},
		{"SLPR", "SLPR"},
		{"CLPR", "CLPR"},
		{"JAVA_VERSION" , "java.version = "},
		{"JAVA_VENDOR" , "java.vendor = "}
	};
}
