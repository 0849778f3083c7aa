/*
 * Starts the GUI as a standalone program. Class loading first picks a look and feel. main then
 * records the arguments, fixes the language-file name, resolves the install directory by OS, sets
 * the product type from whether the language file exists, and finally constructs the class. Its
 * jbInit loads the manager data, version and host information, shows a splash window, builds the
 * PathView and opens a 1024x768 frame. Nearly every failure is logged and ends the JVM with
 * System.exit(0), so later steps can assume earlier ones succeeded.
 */
package quameza;

import quameza.data.DLMAccess;
import quameza.data.DLMInfo;
import quameza.data.DLMInfoMgr;
import quameza.data.DLMSetups;
import quameza.data.FileAccess;
import quameza.data.LabelMgr;
import quameza.data.PathObjMgr;
import quameza.data.RASMgr;

import java.io.CharArrayWriter;
import java.io.File;
import java.net.URL;
import java.util.Properties;

import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * JHDLMGUIの起動クラス。
 */
public class QUAMEZA {
	/**
	 * スタンドアローン実行の可否。<br> true：スタンドアローン用実行<br>
	 * false：Applet用実行
	 */
	boolean isStandalone;

	/**
	 * メインとなるView。<br>
	 */
	private PathView pathView;

	// システムプロパティ
	private static Properties m_sysProp = null;

	// OSによるdlmlangファイル名の設定
	private static String m_sysLangFileName;

	// dlmインストールディレクトリ情報を格納
	private static String m_strHDLMInstDir = null;

	// バージョン値
	private static String param_ver;

    // jre_userコマンドライン
    private static final String JRE_USER = "-jre_user";
    /**
     * Holds main's arguments for jreUserCheck; the default single empty string does not match
     * -jre_user.
     */
    public static String[] argsJREUser = { "" };
    
	/**
	 * コンストラクタ(仮)。<br> <br>
	 */
	public QUAMEZA() {
		// Construction runs the whole start-up, including showing the frame.
		init();
	}

	/**
	 * 各種初期化。<br> <br>
	 */
	public void init() {
		try {
			jbInit();
		} catch (Exception e) {
			// Any exception escaping jbInit ends the program without a log entry.
			System.exit(0);
		}
	}

	/**
	 * 画面の初期化。<br> <br>
	 */
	private void jbInit() throws Exception {

		String connectUserKey = "";
		String connectUserHost = "";

		// ToolTipsを起動
		ToolTipManager tip = ToolTipManager.sharedInstance();
		tip.setEnabled(true);

		// HDLM Managerの情報を取得
		try {

			// 初期化処理
			initDLMInfo();

            // jre_user コマンドチェック
            jreUserCheck();

			// Versionの取得
			initVersionAquisition();

			// デバイスホスト情報の初期化
			loadHostInfo();
		} catch (Error er) {
			// The same console message and exit follow any Error or Exception from these start-up
			// steps, which run in this order: manager data first, then the -jre_user check,
			// versions and host information.
			RASMgr.Get().OutputMsgOnConsole("ID_KAPL02059", "", "", "", "", "",
					"");
			System.exit(0);
		} catch (Exception ex) {
			RASMgr.Get().OutputMsgOnConsole("ID_KAPL02059", "", "", "", "", "",
					"");
			System.exit(0);
		}

		SplashWindow w = null;
		try {
			w = new SplashWindow();
			w.setVisible(true);
		} catch (Error er) {
			RASMgr.Get().OutputMsgOnConsole("ID_KAPL02059", "", "", "", "", "",
					"");
			System.exit(0);
		} catch (Exception ex) {
			RASMgr.Get().OutputMsgOnConsole("ID_KAPL02059", "", "", "", "", "",
					"");
			System.exit(0);
		}

		try {
			// The one-second pause happens while the splash window is visible and before the path
			// count is queried.
			Thread.sleep(1 * 1000);
		} catch (InterruptedException ex) {
		}

		String strLog = "HDLM QUAMEZA:jbInit Call PathObjMgr:getTotalPathNum()";
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "", "");

		int pathNum = PathObjMgr.get().getTotalPathNum();

		strLog = "HDLM QUAMEZA:jbInit Return PathObjMgr:getTotalPathNum()";
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "", "");

		// PathViewの表示
		pathView = new PathView();
		// With zero paths the view is created but LoadPathView is skipped.
		if (pathNum != 0)
			pathView.LoadPathView();

		// ログ(調査資料)に開始メッセージ
		HdlmGuiUserProperties.Get().loadProperties();
		RASMgr.Get().OutputMsg("ID_KAPL02001", "", "", "", "", "", "");

		//リフレッシュ間隔を設定
		AutoRefleshThread.setAutoReflesh(false, 30);

		// Frameを作成
		DLMFrame frame = new DLMFrame(pathView);
		// Frameのデフォルトサイズを設定
		frame.setSize(1024, 768);
		// The frame is shown first and the splash window is disposed after it.
		frame.setVisible(true);
		//スプラッシュウィンドウを非表示に
		w.dispose();
	}

	/**
	 * データの初期化。<br> <br>
	 */
	private void initDLMInfo() {

		// 設定ファイルの情報を読み込み
		DLMSetups.init();

		URL u = getClass().getResource("QUAMEZA.class");
		// Help is initialized with this class file's resource URL converted to a string.
		Help.Get().init("" + u);

		// OS権限のチェックに失敗した場合
		Security security = new Security();
		// A failed OS permission check ends the program before any manager data is read.
		if (!security.checkOSPermission()) {
			// HDLMGUIは起動させない。
			System.exit(0);
		}
		// JHDLMの情報初期化
		DLMAccess.Get().initProperty();

		DLMInfo dlmInfo = null;

		try {
			// 各種情報を格納しておくクラスのインスタンスを作成
			DLMInfoMgr dlmInfoMgr = DLMInfoMgr.get();

			// dlmInfoを取得
			dlmInfo = dlmInfoMgr.getDLMInfoDM();

			// 取得したdlmInfoでのエラーを確認
			String strErr = DLMAccess.Get().getRTNcode();

			// HSP_ERROR from getDLMInfoDM leads to a manager version query. If that call is not
			// normal the program exits; if the second element is "Dead" a message is logged and
			// start-up continues; any other value logs a message and exits. Return codes other
			// than HSP_ERROR and HSP_NORMAL exit directly.
			if (strErr.equals("HSP_ERROR") == true) {
				String strLog = "HDLM QUAMEZA:jbInit Call DLMInfoMgr:getDLMMgrVerDM()";
				RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "",
						"");

				String[] dlmMgrVer = dlmInfoMgr.getDLMMgrVerDM(true);

				strLog = "HDLM QUAMEZA:jbInit dlmMgrVer = " + dlmMgrVer;
				RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "",
						"");

				strLog = "HDLM QUAMEZA:jbInit Return DLMInfoMgr:getDLMMgrVerDM()";
				RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "",
						"");

				String rtn = DLMAccess.Get().getRTNcode();
				if (rtn.equals("HSP_NORMAL") != true)
					// DLMマネージャからのバージョンの取得失敗エラー
					System.exit(0);

				if (dlmMgrVer[1].equals("Dead")) {
					RASMgr.Get().OutputMsg("ID_KAPL02052", "", "", "", "", "",
							"");
				} else {
					RASMgr.Get().OutputMsg("ID_KAPL02004", "s", "JHSPGetOption",
							"", "", "", "");
					// JHDLMGUI処理終了
					System.exit(0);
				}
			} else if (strErr.equals("HSP_NORMAL") != true) {

				// getDLMInfo戻り値異常エラー
				// JHDLMGUI処理終了
				System.exit(0);

			}

		} catch (Exception e) {

			// エラーメッセージを出力
			RASMgr.Get().OutputMsg("ID_KAPL02042", "", "", "", "", "", "");

			// Any exception while reading the data is logged twice, as a message and with
			// exception detail, before exit.
			String str = LabelMgr.getExceptionString(e);
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02042", "s",
					"HDLM QUAMEZA:init() " + str, "", "", "", "");

			// HDLMGUI処理終了
			System.exit(0);
		}

	}

	/**
	 * データの初期化(Host)。<br> <br>
	 */
	private void loadHostInfo() {

		try {
			DLMInfoMgr dlmInfoMgr = DLMInfoMgr.get();

			String strLog = "HDLM QUAMEZA:jbInit Call DLMInfoMgr:getDLMMgrVerDM()";
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "", "");

			// Host information is loaded through DLMAccess; any code other than HSP_NORMAL ends
			// the program.
			String strErr = DLMAccess.Get().loadHostInfo();

			strLog = "HDLM QUAMEZA:jbInit Return DLMInfoMgr:getDLMMgrVerDM()";
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "", "");

			if (strErr.equals("HSP_NORMAL") != true)
				// ホスト情報取得失敗
				// JHDLMGUI処理終了
				System.exit(0);

			strLog = "HDLM QUAMEZA:jbInit Return DLMInfoMgr:getDLMInfoDM()";
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "", "");

			strLog = "HDLM QUAMEZA:jbInit Call DLMInfoMgr:getQUAMEZAVerDM()";
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "", "");

			// The version value is only written to the log here.
			String quameZaVer = dlmInfoMgr.getQUAMEZAVerDM();

			strLog = "HDLM QUAMEZA:jbInit quameZaVer = " + quameZaVer;
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "", "");

			strLog = "HDLM QUAMEZA:jbInit Return DLMInfoMgr:getQUAMEZAVerDM()";
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", strLog, "", "", "", "");

		} catch (Exception e) {

			// エラーメッセージを出力
			RASMgr.Get().OutputMsg("ID_KAPL02042", "", "", "", "", "", "");

			String str = LabelMgr.getExceptionString(e);
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02042", "s",
					"HDLM QUAMEZA:init() " + str, "", "", "", "");

			// HDLMGUI処理終了
			System.exit(0);

		}

	}

	/**
	 * バージョン情報の取得。<br> <br>
	 */
	private void initVersionAquisition() {

		String version = "";
		String SPVersion = "";
		String ret = "";

		// HDLMバージョン値取得
		ret = DLMAccess.Get().getHDLMVer();

		// A failed version query is logged with the sub-code but does not stop start-up; the
		// version getters are still read and the values stored.
		if (!ret.equals("HSP_NORMAL")) { // HDLMバージョン取得失敗
			// エラーメッセージを出力
			RASMgr.Get()
					.OutputMsg("ID_KAPL02076", "s", DLMAccess.Get().getSubCode(), "", "", "", "");
		}

		// HDLMバージョン値の取得
		version = DLMAccess.Get().getHDLMVersion();
		// DLMGUIバージョン値を変数に格納
		DLMInfoMgr.setGUIVersion(version);

		// HDLM検証パッチバージョン値の取得
		ret = DLMAccess.Get().getPatchVer();

		if (!ret.equals("HSP_NORMAL")) { // パッチバージョン取得失敗
			// エラーメッセージを出力
			RASMgr.Get()
					.OutputMsg("ID_KAPL02077", "s", DLMAccess.Get().getSubCode(), "", "", "", "");
		}
		SPVersion = DLMAccess.Get().getPatchVersion();
		// DLMGUI検証パッチバージョン値を変数に格納
		DLMInfoMgr.setGUIPatchVersion(SPVersion);
	}

	/**
	 * スタート時の処理。<br> <br>
	 */
	public void start() {
	}

	/**
	 * 停止処理。<br> <br>
	 */
	public void stop() {
	}

	/**
	 * Applet終了処理。<br> <br>
	 */
	public void destroy() {
		// Of start, stop and destroy, only destroy does work; it closes Help.
		Help.close();
	}

	/**
	 * Applet情報を返す。<br> <br>
	 * 
	 * @return Applet情報
	 */
	public String getAppletInfo() {
		return "Applet Information";
	}

	/**
	 * パラメータ情報を返す。<br> <br>
	 * 
	 * @return null
	 */
	public String[][] getParameterInfo() {
		return null;
	}



	//OSに応じてLook&Feelを設定する
	static {
		String os = System.getProperty("os.name");
		// On Windows the system look and feel is used and any exception is ignored. Elsewhere the
		// cross-platform one is used: an Exception is ignored, and an Error prints a console
		// message and exits.
		if (os != null && os.startsWith("Windows")) {
			try {
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());

			} catch (Exception exc) {
				//Null Action
			}
		} else {
			try {
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());

			} catch (Exception exc) {
				//Null Action
			} catch (Error er) {
				RASMgr.Get().OutputMsgOnConsole("ID_KAPL02059", "", "", "", "", "",
						"");
				System.exit(0);
			}
		}
	}

	/**
	* バージョン値の妥当性をチェック
	*
	* @param strVersionValue バージョン値
	* @return true: 妥当 false: 不当
	*/
    private static boolean checkVersionValidity(CharArrayWriter strVersionValue) {

        // Valid means 3 to 12 characters, each a letter, a digit, '-', '/' or '.'. For example
        // "1.2.3" passes and "1_2" fails on '_'. The text is stored in param_ver whatever the
        // outcome.
        boolean validity = true ;
        
        // 最小値チェック
        // 最大値チェック
        if( strVersionValue.size()<3 || strVersionValue.size()>12 ) {
            validity = false ;
        } else {
            char[] charArray = strVersionValue.toCharArray() ;
            for( int i = 0 ; i < strVersionValue.size() ; i++ ) {
                char ch = charArray[i] ;
                if (('0' <= ch && ch <= '9') 
                        || ('a' <= ch && ch <= 'z') 
                        || ('A' <= ch && ch <= 'Z') 
                        || ('-' == ch) || ('/' == ch) || ('.' == ch) ) {
                    continue;
                }
                validity = false ;
                break ;
            }
        }
    
        param_ver = strVersionValue.toString();

        return validity ;
    }

    /**
     * dlmlangファイル名の設定
     */
    static void getSysPropFileName()   {

        //OSのシステムプロパティを取得
        String strOSName = System.getProperty("os.name") ;

        //OS種別判定
        if( strOSName.startsWith("Windows") ) {
            // The leading slash lets the name be appended directly to the install directory in
            // getProductType.
            m_sysLangFileName = "/dlmlang" ;
        } else {
            m_sysLangFileName = "/.dlmlang" ;
        }
    }

    /**
     * 商品種別を判定する
     */
    private static void getProductType() {

        String param_locale = "" ;

        //ファイルの有無から商品種別を取得する
        File DLMLangFile = new File(m_strHDLMInstDir+m_sysLangFileName) ;
        // Example: on Windows with install directory D the file checked is D/config/dlmlang; if it
        // is present the product type is "ja", otherwise "c".
        if( DLMLangFile.exists() ) {
            //日本語版
            param_locale = "ja" ;
        } else {
            //英語版
            param_locale = "c" ;
        }

        DLMInfoMgr.setProductType(param_locale) ;

    }

    /**
     * properties初期化
     */
    private static void initProperty()   {
        
        m_sysProp = null ;

        String strLocale;

        // get locale
        if( LabelMgr.getString("LANG").equals("JAPANESE") ) {
	    	// The LANG label chooses the locale passed to JHSPGetRegistry.
	    	strLocale = "ja";
        } else {
	    	strLocale = "en" ;
        }

        //OSのシステムプロパティを取得
        String strOSName = System.getProperty("os.name") ;

        //OS種別判定
        if( strOSName.startsWith("Windows") || // Windows
	    	strOSName.startsWith("AIX") ||     // AIX
		    //Sun/Solaris系
        	strOSName.startsWith("Solaris") || 
		    //Sun/SunOS系
        	strOSName.startsWith("SunOS")) {
	    	// On Windows, AIX, Solaris and SunOS the install directory comes from the registry
	    	// query, and a non-normal return exits. HP and Linux use a fixed directory, and any
	    	// other OS logs a message and exits.
	    	String strRetCode = DLMAccess.Get().JHSPGetRegistry(strLocale) ;

    	    if( !strRetCode.equals("HSP_NORMAL") ) {
            	// JHSPGetRegistry異常終了時,ログを出力してJHDLMGUIを続行しない
            	RASMgr.Get().OutputMsg("ID_KAPL02004", "s", "JHSPGetRegistry", "", "", "", "") ;
            	System.exit(0);
        	}
			
	    	// インストールディレクトリを設定
        	String strDLMInstDir = DLMAccess.Get().getHDLMInstDir() ;
        	m_strHDLMInstDir = strDLMInstDir + "/config";

        	// 初期化したHDLMのインストールパスを保持する
            if ( strOSName.startsWith("Windows") ) {
                // Only on Windows is the raw install directory, without /config, also kept in
                // FileAccess.
                FileAccess.quamezaInstPathWin = strDLMInstDir;
            }

        } else if (strOSName.startsWith("HP") || // HP
        	   strOSName.startsWith("Linux")) { // Linux
            m_strHDLMInstDir = "/etc/opt/DynamicLinkManager";
        } else {
            // 対応していないOSの場合は、ログを出力して処理を中止
            RASMgr.Get().OutputMsg("ID_KAPL02004", "s", "JHSPGetRegistry", "", "", "", "") ;
	        System.exit(0);
	    }
    }

    /**
     * エントリポイント。
     */
    public static void main(String[] args) {
        argsJREUser = args;
        HdlmGuiUserProperties.Get().enableUserPropertiesReading();
        IconMgr.init();

        //properties初期化
        getSysPropFileName();

        try {
            // initProperty must run after getSysPropFileName and before getProductType, which
            // reads both m_sysLangFileName and m_strHDLMInstDir.
            initProperty();
        } catch( Error err  ){
            // An Error here is reported with OutputMsgOnConsole before exit; exceptions are not
            // caught.
            RASMgr.Get().OutputMsgOnConsole("ID_KAPL02059", "", "", "", "", "", "") ;
            System.exit(0) ;
        }        
        
        //商品種別判定
        getProductType() ;

        QUAMEZA jhdlmGui = new QUAMEZA();
    }
  
    public void jreUserCheck() {
        // Only a single argument equal to -jre_user triggers the log of the Java version and
        // vendor; any other arguments are ignored.
        if( argsJREUser.length == 1 && argsJREUser[0].equals(JRE_USER)) {
            
            String javaVersion = System.getProperty("java.version");
            String javaVendor = System.getProperty("java.vendor");
            
            RASMgr.Get().OutputMsg("ID_KAPL02083", 
            		"s", LabelMgr.getString("JAVA_VERSION")+javaVersion, 
            		"s", LabelMgr.getString("JAVA_VENDOR")+javaVendor, 
            		"", "");                
        } 
    }
}
