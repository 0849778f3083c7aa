/*
 * Reads the user's browser choice for help display from a properties-style file under the user's
 * home directory. `getBrowser` returns the chosen name. The singleton must have
 * `enableUserPropertiesReading` called and then `loadProperties` run before the value can come
 * from the file. Otherwise it stays "default" on non-Windows systems and "" on Windows, where the
 * file is never read. Parsing keeps the first browser entry it meets, accepts only four known
 * names made of a restricted character set, and reports malformed lines, a missing entry, an
 * invalid value or the accepted value through `RASMgr` messages after reading.
 */
package quameza;

import quameza.data.LabelMgr;
import quameza.data.RASMgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/*
 * ファイル名 ： HdlmGuiUserProperties.java
 *
 * 機能:
 *   ユーザーが設定したブラウザのパスを取得する
 *
 */
public class HdlmGuiUserProperties {
	// 本クラスのSingletonパターン
	private static HdlmGuiUserProperties singleInstance = null;
	// ユーザーが指定した、ブラウザへのパス
	private String strUserBrowser = "";
	// Hdlmguiユーザ定義のプロパティファイル
	private final String strHdlmGuiPropertiesFile = "/.hdlmgui/hdlmgui_user.properties";
	// 設定エントリのキー名定数：ブラウザ
	private final String USERBROWSER_KEY = "hdlmgui.user.browser";
	// ブラウザ種定数：システムデフォルト
	private final String DEFAULT = "default";
	// ブラウザ種定数：Netscape
	private final String NETSCAPE = "netscape";
	// ブラウザ種定数：Mozilla
	private final String MOZILLA = "mozilla";
	// ブラウザ種定数：FireFox
	private final String FIREFOX = "firefox";
	// キーと値の区切り文字
	private final String EQUALS_SIGN="=";
	// コメント指定
	private final String HASH="#";
	// ユーザ定義のプロパティファイルを読むかどうか、ファイルを読む場合true、読まない場合false
	private boolean boolReadUserProperties = false;

	// ユーザプロパティが読み込むように指定する
	// このラインが実行されない場合、loadProperties( )での読込み処理は行われない。
	public void enableUserPropertiesReading() {
		// Until this has been called, `loadProperties` returns before opening any file.
		boolReadUserProperties = true;
	}

	// コンストラクタは非公開
	private HdlmGuiUserProperties() {
	}

	// Gets the singleton entry
	public static HdlmGuiUserProperties Get() {
		// The instance is created lazily on first call, and every later call returns that same
		// object.
		if(singleInstance == null) {
			singleInstance = new HdlmGuiUserProperties();
		}
		return singleInstance;
	}

	// Gets the value from the entry USERBROWSER_KEY of HDLMGui's user property file
	public String getBrowser() { return strUserBrowser; }

	// 設定ファイルの読み込み
	public void loadProperties() {
		// ブラウザの設定値
		String strValue = "";
		// ブラウザ指定エントリ有無の情報
		boolean browserKeyFound = false;
		// ブラウザ指定エントリ値有無の情報
		boolean browserValueFound = false;
		// ブラウザ指定エントリ値が不正かどうかの情報を管理する
		boolean browserValueIsInvalid = false;
		// 不正データ検知時に、内部エラーのEVENT IDを出力するように管理するフラグ
		boolean invalidLineFound = false;

		Help.Get();
		//Windowsの場合、ユーザーの設定ファイルは読まない
		if (Help.isWindowsPlatform()){
			// Windows returns before `strUserBrowser` is set, so `getBrowser` stays an empty
			// string there.
			return;
		}

		// ユーザの設定したブラウザが設定されていない場合、「default」を指定する
		strUserBrowser = DEFAULT;

		// 読むようにしている場合のみ、ファイルからのブラウザ形式の設定値を読む。
		if(!boolReadUserProperties) {
			// Here the browser is already "default", so a caller that skips enabling reading still
			// gets a usable value.
			return;
		}

		// ユーザのホームのHDLMプロパティファイルが存在するかどうかを見る
		String strFileWithUserHome = System.getProperty("user.home") + strHdlmGuiPropertiesFile;
		// A missing file is not an error and produces no log message.
		if( false == (new File(strFileWithUserHome)).exists()) {
			// ユーザ定義プロパティファイルがない場合、デフォルト設定のまま使用するので、
			// 特に設定ファイルを読み込む必要はない。
			return;
		}

		// 指定されたファイルに対して読み込み用のストリームを開く
		BufferedReader bufFileReader = null;
		try {
			bufFileReader = new BufferedReader(new FileReader(strFileWithUserHome));

			// ---設定ファイルから行単位で読み込む
			String userData = "";
			// Only lines starting with the browser key count. Any other non-blank, non-comment
			// line marks the file as containing an invalid line.
			while( (userData = bufFileReader.readLine()) != null) {
				// userDataに対してtrim()メソッドを呼び出すことで、行単位のデータ前後の空白を取り除いている。
				userData = userData.trim();

				// 空白行、コメントであるならば、処理しない
				if((userData.length() == 0) || userData.startsWith(HASH)) {
					// 後続処理を実行しない
					continue;
				}

				// 指定行の処理には、userDataに対してstartsWithメソッドを用いて、ブラウザ指定項目であるかどうかどうかを判定している。
				if(userData.startsWith(USERBROWSER_KEY)) {
					// ユーザが指定したブラウザのエントリを見つけたとき。

					// ユーザ指定ブラウザの全値部分を取得する
					// USERBROWSER_KEYが含まれているので、その長さ分の文字を除く
					strValue = userData.substring( USERBROWSER_KEY.length() ).trim();

					// チェック：=を保有しているかどうか
					if(strValue.startsWith(EQUALS_SIGN)) {
						// ユーザ指定ブラウザのエントリ値の設定を含む行を検出した。
						browserKeyFound = true;

						// ユーザ指定ブラウザ設定の'='文字を除去
						strValue = strValue.substring(1);

						// Only the first browser entry is evaluated. Later ones still count as
						// found but are otherwise ignored, whether the first entry was valid or
						// not.
						if(browserValueFound || browserValueIsInvalid) {
							// ブラウザエントリ値は既に指定あり（有効な指定、無効な指定問わず）のため、これより下のエントリは読まない。
							continue;
						}

						// ユーザ指定ブラウザ設定値の前後の空白を除去
						strValue = strValue.trim();

						// 不正文字あり=true、なし=false
						// 不正文字ならば、入力設定値無効と判断
						if( hasSpecialChars(strValue)) {
							// ユーザ指定ブラウザ設定値に記号文字が含まれるため、入力設定値無効
							browserValueIsInvalid = true;
							// An empty value passes this check, but `isBrowserNameValid` then
							// rejects it.
							continue;
						}

						// ユーザ指定ブラウザ設定値が「有効」であるかをチェックする
						if( isBrowserNameValid( strValue )) {
							// ユーザ指定ブラウザが有効なもので、とってくるエントリ値の残りを記録しない。
							strUserBrowser = strValue;
							// Only exact lowercase names are accepted; "Firefox" is marked invalid
							// and the browser stays "default".
							browserValueFound = true;
						}
						else {
							// ユーザ指定ブラウザ設定値が無効であることを判断
							browserValueIsInvalid = true;
						}

					}
					// ユーザ指定ブラウザの設定フォーマットは不正である
					else {
						invalidLineFound = true;
					}
				}
				else {
					// 上記で定義されている以外ものは内部エラーとして処理する。
					// ログメッセージ（ID_KAPL02068）の出力は、読み込み後に行うようにしている。
					// 内部エラーフラグを立てる
					invalidLineFound = true;
				}
			}

		} catch(IOException ioEx) {
			// 入力ストリームを取り込んでいるときに異常があった場合の処理
			RASMgr.Get().OutputMsg("ID_KAPL02067", "s", LabelMgr.getString("HDLMGUI_USER_PROPERTIES"), "", "", "", "" );
			// After a read or permission error, none of the summary messages below are output, but
			// any browser accepted before the error is kept.
			return;
		} catch(SecurityException secEx) {
			// JVMの保護機能に対応できなかった場合
			RASMgr.Get().OutputMsg("ID_KAPL02067", "s", LabelMgr.getString("HDLMGUI_USER_PROPERTIES"), "", "", "", "" );
			return;
		} 
		finally {
			if (bufFileReader !=null) {
				// A failure while closing is ignored so it cannot replace the result of reading.
				try { bufFileReader.close();} catch (IOException ioEx) {};
			}
		}

		// 内部問題があったことの記録
		if (invalidLineFound) {
			// Reported once after the whole file is read, however many bad lines there were.
			RASMgr.Get().OutputMsg("ID_KAPL02068", "s", LabelMgr.getString("HDLMGUI_USER_PROPERTIES"), "", "", "", "" );
		}

		// ユーザ指定ブラウザエントリ有無の記録
		if(!browserKeyFound) {
			// ユーザ定義のプロパティファイルにブラウザのエントリがないことを記録する。
			RASMgr.Get().OutputMsg("ID_KAPL02069", "s", LabelMgr.getString("HDLMGUI_USER_BROWSER"), "", "", "", "" );
		}
		// ユーザ指定ブラウザエントリ値有無の記録
		if(!browserValueFound) {
			// When no entry was found and no invalid value was seen, only the missing-entry
			// message is output.
			if(browserValueIsInvalid) {
				// ユーザ定義のプロパティファイルにおいてブラウザのエントリ値が無効であることを記録する。
				RASMgr.Get().OutputMsg("ID_KAPL02070", "s", LabelMgr.getString("HDLMGUI_USER_BROWSER"), "", "", "", "" );
			}
		}
		else {
			// ユーザ指定ブラウザが有効なものである場合、またユーザ指定ブラウザの設定まで処理が済んでいる。
			RASMgr.Get().OutputMsg("ID_KAPL02066", "s", LabelMgr.getString("START_CMD_OF_A_BROWSER"), "s", getBrowser(), "", "" );
		}
	}

	////////////////////////////////////////////
	// 記号文字を含んでいるかチェック
	//   入力安全性の確認をすることが目的
	//
	// 許可するもの。
	// @ / 0-9 _ -(マイナス) . a-z A-Z
	// 注意！(スペースは、あり得る為、除去後の値を使う想定である)
	//
	// 引数 strUserData を走査する。
	// @return true:記号あり false:なし
	////////////////////////////////////////////
	private boolean hasSpecialChars( String strUserData ) {

		// Scans every character and stops at the first one outside digits, ASCII letters, '@',
		// '/', '_', '-' and '.'; an empty string yields false.
		char ch = 0;
		for (int i = 0; i < strUserData.length(); i++) {
			ch = strUserData.charAt(i);

			// 0-9もしくは a-z もしくは A-Z もしくは @ もしくは / もしくは _ もしくは - もしくは . の場合
			if (('0' <= ch && ch <= '9') || 
				('a' <= ch && ch <= 'z') ||
				('A' <= ch && ch <= 'Z') ||
				('@' == ch) ||
				('/' == ch) ||
				('_' == ch) ||
				('-' == ch) ||
				('.' == ch)) {
			}
			// 上記以外の場合
			else {
				return true;
			}
		}
		return false;
	}

	//////////////////////////////////////////////////////////////
	// ブラウザ指定を入力値があるときのみ呼ぶ
	// ＜形式仕様＞
	// 有効なブラウザの種類は、以下の種類のみとする。
	// システムデフォルトのブラウザ
	// Netscape
	// Mozilla
	// FireFox
	// 
	// 引数 strBrowserName ブラウザの名称
	// @return ブラウザが有効な場合は、true、有効でない場合、false
	//////////////////////////////////////////////////////////////
	private boolean isBrowserNameValid( String strBrowserName ) {
		
		// Comparison is exact and case-sensitive against the four constant names.
		if(strBrowserName != null) {
			if( strBrowserName.equals(DEFAULT) ||
				strBrowserName.equals(NETSCAPE) ||
				strBrowserName.equals(MOZILLA) ||
				strBrowserName.equals(FIREFOX)) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
}
