/*
 * Loads GUI images from class-path resources under one image folder and caches them. A single
 * instance is created by init and handed out by get. The public constants are file names relative
 * to that folder, grouped by subfolder, and are the keys passed to getIcon. getIcon creates each
 * icon on first request and returns the cached one afterwards, while getFrameImage only resolves
 * the resource URL.
 */
package quameza;

import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
*<B>アイコンマネージャー</B> <BR>
*・該当図片情報をimages下位ファイルから取得する<BR>
*・ファイルから取得した図片をMapに登録<BR>
*
*/
public class IconMgr {
	//アイコンマネージャー
	private static IconMgr iManager;

	//画像ファイル位置
	private static final String IMAGE_PATH = "/quameza/images/";

	//共通画像ファイル位置
	private static final String COMMON_PATH = "commonView/";

	//ツリー図形ファイル位置
	private static final String TREE_PATH = "treeIcon/";

	//パス図形ファイル位置
	private static final String PATH_ICON = "pathIcon/";

	//パスSelectボタン図形ファイル位置
	private static final String SELECT_PATH = "button/pathSelect/";

	//初期設定画像ファイル位置
	private static final String SETUP_PATH = "setUp/";

	//構成設定画像ファイル位置
	private static final String STRUCT_PATH = "struct/";

	//送信パス設定画像ファイル位置
	private static final String TABLE_PATH = "pathList/";

	//共通画像の名称引用
	public static final String COMMON_DLM_LOGO = COMMON_PATH + "dlmLogo.gif";
	public static final String COMMON_DLM_LOGO_J = COMMON_PATH + "dlmLogo-J.gif";
	public static final String COMMON_DLM_LOGO_E = COMMON_PATH + "dlmLogo-E.gif";
	public static final String COMMON_STRUCTURE_TAB = COMMON_PATH
			+ "configurationTab.gif";
	public static final String COMMON_PATHLIST_TAB = COMMON_PATH
			+ "pathlistTab.gif";
	public static final String COMMON_OPTION_BUTTONS = COMMON_PATH
			+ "backimage.gif";
	public static final String COMMON_RIGHT_UP = COMMON_PATH + "rightupBar.gif";
	public static final String COMMON_LEFT_UP = COMMON_PATH + "leftupBar.gif";
	public static final String COMMON_BOTTOM_LINE = COMMON_PATH + "underBar.gif";

	//ツリー画像の名称引用
	public static final String TREE_HOST = TREE_PATH + "HostSelected.gif";
	public static final String TREE_HOST_NOSELECT = TREE_PATH 
	+ "HostNoSelected.gif";
	
	public static final String TREE_HI_SUBSYSTEM = TREE_PATH + "HiSubSystem.gif";
	public static final String TREE_HI_SUBSYSTEM_ERROR = TREE_PATH + "HiSubSystemError.gif";
	public static final String TREE_HI_SUBSYSTEM_E_ALL = TREE_PATH + "HiSubSystemEALL.gif";
	
	public static final String TREE_SUBSYSTEM = TREE_PATH + "SubSystem.gif";
	public static final String TREE_SUBSYSTEM_ERROR = TREE_PATH + "SubSystemError.gif";
	public static final String TREE_SUBSYSTEM_E_ALL = TREE_PATH + "SubSystemEALL.gif";

	public static final String TREE_LU = TREE_PATH + "LU.gif";
	public static final String TREE_LU_WITH_ERROR = TREE_PATH + "LUwithError.gif";
	public static final String TREE_LU_ALL_ERROR = TREE_PATH + "LUallError.gif";

	//パス画像の名称引用
	public static final String PATH_ONLINE = PATH_ICON + "online.gif";
	public static final String PATH_OFFLINE = PATH_ICON + "offline.gif";
	public static final String PATH_ONLINE_ERROR = PATH_ICON
			+ "onlineError.gif";
	public static final String PATH_OFFLINE_ERROR = PATH_ICON
			+ "offlineError.gif";
	public static final String PATH_ONLINE_ERROR_LIGHT = PATH_ICON
	+ "onlineErrorJava_IME_Light.gif";
	public static final String PATH_OFFLINE_ERROR_LIGHT = PATH_ICON
	+ "offlineError_IME_Light.gif";

	//初期設定画面画像の名称引用
	public static final String SETUP_TAB = SETUP_PATH + "tab.gif";
	public static final String SETUP_FORM = SETUP_PATH + "blankForm.gif";
	public static final String SETUP_OK = SETUP_PATH + "okButton.gif";
	public static final String SETUP_CANCEL = SETUP_PATH + "cancelButton.gif";
	public static final String SETUP_APPLY = SETUP_PATH + "applyButton.gif";
	public static final String SETUP_WINDOW = SETUP_PATH + "window.gif";
	public static final String SETUP_KIDOU_16 = SETUP_PATH + "kidou16.gif";
	public static final String SETUP_KIDOU_32 = SETUP_PATH + "kidou32.gif";
	public static final String SETUP_DLM_SPLASH = SETUP_PATH + "splash.gif";

	//構成設定画面画像の名称引用
	public static final String STRUCT_HOST = STRUCT_PATH + "hostPanel.gif";
	public static final String STRUCT_RAID = STRUCT_PATH + "raidPanel.gif";
	public static final String STRUCT_DF = STRUCT_PATH + "dfPanel.gif";
	public static final String STRUCT_ONE_LU = STRUCT_PATH + "singleLun.gif";
	public static final String STRUCT_MULTI_LU = STRUCT_PATH + "multiLun.gif";
	public static final String EXPAND = STRUCT_PATH + "expand.gif";
	public static final String MINIMIZE = STRUCT_PATH + "minimize.gif";

	//送信パス設定画面画像の名称引用
	public static final String SORT_KEY = TABLE_PATH + "sorter.gif";
	public static final String REVERSE_SORT_KEY = TABLE_PATH + "reverse.gif";

	//画像ロードMap
	private HashMap iconMap = new HashMap();

	/**
	 * アイコンマネージャーコンストラクター <BR>
	 *  
	 */
	private IconMgr() {
	}

	/**
	 * Calling init again prints a notice and then replaces the instance, which drops its icon
	 * cache.
	 */
	static void init() {
		if (iManager != null) {
			System.out.println("IconManagerの初期化は1回しか行いません");
		}
		iManager = new IconMgr();
	}

	/**
	 * 画像ファイルからアイコンを生成する <BR>
	 * 引数:画像ファイル名称を受け取り、ファイルフルパスを取得し、イメージを取得する<BR>
	 */
	private ImageIcon createIcon(String iconFile) {
		// Example: STRUCT_HOST resolves to /quameza/images/struct/hostPanel.gif; the leading slash
		// makes getResource search from the class-path root rather than from the package.
		String fullPath = IMAGE_PATH + iconFile;
		// A missing file gives a null URL.
		URL iconURL = IconMgr.class.getResource(fullPath);
		return new ImageIcon(iconURL);
	}

	/**
	 * アイコンマネージャーを取得する(staticメソッド)
	 *  <BR>
	 * 引数:なし
	 */
	public static IconMgr get() {
		// Before init has run, this prints a notice and returns null, so callers must run init
		// first.
		if (iManager == null) {
			System.out
					.println("IconManager.get()はアプレットでinitしてから呼び出してください");
		}
		return iManager;
	}

	/**
	 * 画像を取得する <BR>
	 * 引数:画像ファイル名称
	 */
	public ImageIcon getIcon(String iconName) {
		// The cache key is the relative name exactly as passed in; entries are never removed, so
		// each image is loaded at most once per instance.
		Object value = iconMap.get(iconName);
		ImageIcon icon;
		if (value == null) {
			icon = createIcon(iconName);
			iconMap.put(iconName, icon);
		} else {
			icon = (ImageIcon) value;
		}
		return icon;
	}

	/**
	 * ホームパスを追加するし、画像のフルパスの名称を取得する <BR>
	 * 引数:画像ファイル名称
	 */
	public URL getFrameImage(String iconFile) {
		// Uses the same path rule as createIcon but skips the cache and the ImageIcon; getResource
		// gives null when no such resource exists.
		String fullPath = IMAGE_PATH + iconFile;
		return IconMgr.class.getResource(fullPath);
	}

}
