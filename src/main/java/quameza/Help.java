/*
 * Opens the product's HTML help in a browser. `init` stores a "jar:file:" location, and `start`
 * cuts it back to the directory holding "bin/DLMLocal.jar", then appends "help/<lang>/index.htm".
 * On Windows it launches the page through rundll32. Elsewhere it picks a browser command from
 * `HdlmGuiUserProperties`, falling back to netscape for "default", and passes the command to
 * `HelpProcessMonitor`. The browser type is chosen per call and reset after each successful
 * launch.
 */
package quameza;

import quameza.data.DLMInfoMgr;
import quameza.data.RASMgr;

import java.io.File;
import java.io.IOException;

public class Help {

	// 本クラスのSingletonパターン
	private static Help singleInstance = null;
	// targetのurl
	private String indexStr;

	// Windowsの種類名定義
	private static final String WIN_ID = "Windows";
	// windows のhelp コマンド
	private static final String WIN_PATH = "rundll32";
	// Windowsのhelpオプション
	private static final String WIN_FLAG = "url.dll,FileProtocolHandler";
	// UNIX/LINUXのパス
	private String UNIX_BROWSER_PATH = "";
	// UNIX/LINUXの種類別のブラウザコマンド定義
	private static final String BROWSER_PATH_NETSCAPE = "netscape";
	private static final String BROWSER_PATH_MOZILLA = "mozilla";
	private static final String BROWSER_PATH_FIREFOX = "firefox";
	//UNIX/LINUXのヘルプreomote オプション
	private static final String UNIX_FLAG = "-remote \"openurl";
	// 文字列切り出し用
	private static final String FIRST_STRING = "jar:file:";
	/**
	 * `start` requires `indexStr` to contain this text; if it is absent, `lastIndexOf` gives -1
	 * and the following `substring` throws an unchecked exception.
	 */
	private static final String SEARCH_STRING = "bin/DLMLocal.jar";
	
	private final String DEFAULT = "default";

	// 指定値番号種定数-----------------
	// ブラウザ未定義（-1）,ユーザ指定（0）、NetScape（1）、Mozilla（2）、FireFox（3）
	private final int BROWSER_UNSPECIFIED = -1;
	private final int BROWSER_USERSPECIFIED = 0;
	private final int BROWSER_NETSCAPE = 1;
	private final int BROWSER_MOZILLA = 2;
	private final int BROWSER_FIREFOX = 3;
	// 未指定
	private int iBrowser_Type = BROWSER_UNSPECIFIED;

	// ヘルプのURLをセットする
	public void init(String str) {
		indexStr = str;
	}

	// コンストラクタは非公開
	private Help() {
	}

	// Gets the singleton entry
	public static Help Get() {
		if(singleInstance == null) {
			singleInstance = new Help();
		}
		return singleInstance;
	}

	// Windowsの場合、rundll32経由でブラウザを起動する
    // UNIX/LINUXの場合、ユーザ設定ファイルで指定されたブラウザをコールする
	public void start(){
		boolean windows = isWindowsPlatform();
		String cmd = null;

		RASMgr.Get().OutputMsg("KAPL02200-I","s","HDLM Help:start()", "", "", "", "");
		
		try{
			String strWork;

		    // OSの判定
			if ( windows ) {

			 // jar:file/内から次の文字までの切り出し
			 strWork = indexStr.substring(FIRST_STRING.length() + 1);

			 RASMgr.Get().OutputMsg("KAPL02200-I","s","HDLM Help:start() indexStr = " + indexStr, "", "", "", "");

			 // スペースを'%20'から" "に戻す
			 strWork = replaceStr(strWork, "%20", " ");

			} else {
			 strWork =indexStr.substring(FIRST_STRING.length() );
			}
			int nIndex = strWork.lastIndexOf(SEARCH_STRING);
			// Continuing the example, this keeps "C:/app/", so the help file is
			// "C:/app/help/jp/index.htm" before the separators are converted.
			String strFileName =strWork.substring(0,nIndex);
			
			// 製品種別から言語を決定する
			String strLang ="jp";
			// Product type "c" selects the English help; every other type uses "jp".
			if ( DLMInfoMgr.getProductType().equals("c") ){
				strLang = "en";		
			}

			strFileName = strFileName + "help/" + strLang + "/index.htm";

			// OS別に違ったパスとなるので、変換作業を実施する
			strFileName = strFileName.replace( '/' , File.separatorChar);

		    // Platform毎にコマンドを変更
			if ( windows ) {
			 // Win
			 cmd = WIN_PATH + " "+ WIN_FLAG + " " + strFileName;

			 cmd = cmd.replace( '/', File.separatorChar);
			 RASMgr.Get().OutputMsg("KAPL02200-I","s","HDLM Help:start() comand = " + cmd, "", "", "", "");
			} else {
			 strFileName = "file://" + strFileName;

			 // Browserが設定されていないときは、User Properties内からBrowserを取得する。
			 invokeGetBrowser();
			 // After `invokeGetBrowser`, the type is either user-specified or netscape.
			 switch (iBrowser_Type){
	
			  // Browse設定ファイルから取得したbrowse名設定値
			  case BROWSER_USERSPECIFIED:
			   UNIX_BROWSER_PATH = HdlmGuiUserProperties.Get().getBrowser();
			   break;
	
			  // 設定ファイルに設定無しの際のUNIX/LINUX標準コマンド
			  case BROWSER_NETSCAPE:
			   UNIX_BROWSER_PATH = BROWSER_PATH_NETSCAPE;
			   break;
	
			  case BROWSER_MOZILLA:
			   UNIX_BROWSER_PATH = BROWSER_PATH_MOZILLA;
			   break;
	
			  case BROWSER_FIREFOX:
			   UNIX_BROWSER_PATH = BROWSER_PATH_FIREFOX;
			   iBrowser_Type = BROWSER_UNSPECIFIED;
			   break;

			  default:
			   // The thrown `IOException` lands in the catch below and is reported as message
			   // ID_KAPL02057.
			   throw new IOException();
			 }
	
			 // UNIX/LINUX 起動コマンド作成
			 // path + 半角スペース + targetのurl
			 cmd = UNIX_BROWSER_PATH + ' ' + strFileName; 
			}

			if ( windows ) {
			 Runtime.getRuntime().exec(cmd );
			} else {
				// UNIX/LINUX環境のときはプロセス監視クラスでブラウザを起動する
				HelpProcessMonitor monitor = new HelpProcessMonitor();
				monitor.start(cmd, UNIX_BROWSER_PATH, iBrowser_Type);
			}
			
			// Clears the type so the next `start` re-evaluates the user's browser setting. It is
			// skipped when the launch throws.
			resetBrowserType();
		} catch (IOException x){
			RASMgr.Get().OutputMsg("ID_KAPL02057", "", "", "", "", "", "");
		}
	}

	public static boolean isWindowsPlatform() {
		String os = System.getProperty( "os.name" );
		
		if(os != null && os.startsWith( WIN_ID ) ) {
			return true;
		} else {
			return false;
		}
	}

	// Help内の終了処理
	public static void close(){
	}

	// iBrowser_Typeセッター
	private void invokeGetBrowser(){

	 // if iBrowse_Type is already set. skip
	 if(iBrowser_Type != BROWSER_UNSPECIFIED)return;

	 // Conf fileからユーザ指定のBrowseを設定させる
	 iBrowser_Type = BROWSER_USERSPECIFIED;

		// This relies on `HdlmGuiUserProperties.loadProperties` having run: "default" maps to
		// netscape, and any other value, including an empty one, is used as the command name.
		if ( HdlmGuiUserProperties.Get().getBrowser().equals(DEFAULT)) {
		 // Browseの指定がない場合、NetScapeを設定する。
		 iBrowser_Type = BROWSER_NETSCAPE;
		}
	}

	// iBrowser_Typeリセッター
	private void resetBrowserType(){
		iBrowser_Type = BROWSER_UNSPECIFIED;
	}


   // 文字列置換 (before->after)
   private String replaceStr(String msgBase, String before, String after){
	  StringBuffer strBufBase = new StringBuffer(msgBase);
	  int index = 0;

	  // before == after
	  if(before.equals(after)){
	   return msgBase;
	  }

	  // 置換対象の文字(before)がなくなるまでループ
	  while(( index = msgBase.indexOf(before)) > 0 ){
	   strBufBase = new StringBuffer(msgBase);
	   strBufBase.replace(index,index + before.length(),after);
	   msgBase = strBufBase.toString();
	  }

	  return msgBase;
	}
}
