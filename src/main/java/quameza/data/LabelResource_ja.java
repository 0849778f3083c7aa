/*
 * Supplies the Japanese display strings for the GUI as a Java ListResourceBundle, which builds its
 * key-to-value lookup from the two-element rows that getContents returns. By the standard _ja
 * naming convention, ResourceBundle.getBundle can pick this class for a Japanese locale under the
 * base name quameza.data.LabelResource. The only state is the static contents table, which every
 * instance shares and which is never modified here.
 */
package quameza.data;

import java.util.ListResourceBundle;

/**
 * このクラスはDLMGUI日本語ラベルクラスです。
 *
 */
public class LabelResource_ja extends ListResourceBundle {
    /**
     * ListResourceBundle calls this when it builds its lookup, and its getString and getObject
     * then search that lookup by key. Every row must therefore have a String key at index 0 and a
     * non-null value at index 1, because a null in either position makes the bundle fail while it
     * loads.
     */
    public Object[][] getContents() {
        // This returns the same static array on every call rather than a fresh table. The field is
        // final, so the array reference cannot be replaced, but its rows can still be changed by
        // any code that holds the reference.
        return contents;
    }
    /**
     * Rows are grouped by the screen or widget they serve, as the inline comments show. Keys must
     * stay identical to the ones the GUI code looks up, because renaming a key here breaks that
     * lookup. Values are used verbatim, so their leading full-width spaces, trailing spaces and
     * the partial " ( " and " ) " fragments are part of the displayed text. Changing that
     * whitespace changes the output of any caller that joins these strings together. Some values
     * are not Japanese wording at all, such as LANG, a properties file name, a property key and
     * the java.version prefix. Ranges such as (1 - 1440) are label text only, and nothing here
     * enforces them. The trailing comma after the last row is legal in Java array initializers.
     */
    static final Object[][] contents = {
        // label object
        {"TYPE", "　タイプ："},
        {"OWNER", "Owner"},
        {"NON_OWNER", "Non-owner"},
        {"OWN_PATH", "オーナパス"},
        {"OWN_PATH2", " (オーナパス)"},
        {"NON_PATH", "ノンオーナパス"},
        {"NON_PATH2", " (ノンオーナパス)"},
        {"STATUS", "状態："},
        {"STATUS2", "状態"},
        {"ONLINE", "オンライン"},
        {"OFFLINE", "オフライン"},
        {"OFFLINE_E", "オフライン(エラー)"},
        {"ONLINE_E", "オンライン(エラー)"},
        {"ONLINE_E_IME", "オンライン(エラー(間欠障害))"},
        {"OFFLINE_E_IME", "オフライン(エラー(間欠障害))"},
        {"ONLINE_PATH", "オンラインパス"},
        {"OFFLINE_PATH", "オフラインパス"},
        {"OFFLINE_E_PATH", "オフライン(エラー)パス"},
        {"ONLINE_E_PATH", "オンライン(エラー)パス"},
        {"PATH_ID", "パスID"},
        {"PATH_NAME", "パス名"},
        {"SUBSYSTEM", "サブシステム"},
        {"EMULATION", "エミュレーションタイプ"},
        {"LUN", "LUN"},
        {"CHA", "CHA"},
        {"CHA2", "CHA "},
        {"EXPAND", "展開"},
        {"REDUCE", "集約"},
        {"TYPE2", "タイプ"},
        {"IO_COUNT", "I/O回数"},
        {"IO_ECOUNT", "I/O障害回数"},
        {"AFB", "間欠障害パス"},
        {"HBA_PORT", "HBAポート"},
        {"OBJECT", "　　構成情報操作対象"},
        {"OBJECT2", "　構成情報操作対象 ─ ( "},
        {"OBJECT3", " ) "},
        // button
        {"REFRESH", "再表示"},
        {"DATA_CLEAR", "データクリア"},
        {"CSV_OUTPUT", "CSV出力"},
        {"HELP", "ヘルプ"},
        {"OPTION", "オプション"},
        {"EXIT", "終了"},
        // menu
        {"CL", "CL "},
        {"LOG_GET", "ログメッセージ取得"},
        {"PATHINFO_GET", "パス情報取得"},
        {"PATHINFO_GET_065", "パス情報取得"},
        {"DLMINFO_GET", "オプション情報取得"},
        {"DLMINFO_SET", "オプション情報設定"},
        {"DLM_MGR_GET", "HDLMマネージャステータス取得"},
        {"DLM_DRV_GET", "HDLMドライバステータス取得"},
        {"DLM_ADRV_GET", "HDLMアラートドライバステータス取得"},
        // DlmInfo
        {"OPTION_TITLE", " - オプション"},
        {"PATH_HELTH_CK_IN", "パスヘルスチェック間隔"},
        {"AUTO_FAIL_CH_IN", "自動フェイルバックチェック間隔"},
        {"AUTO_REFRESH_CH_IN", "自動再表示チェック間隔"},
        {"FILE_SIZE", "ファイルサイズ"},
        {"LOG_FILE_SIZE", "(100 - 2000000)"},
        {"TRACE_FILE_SIZE", "(100 - 16000)"},
        {"LOG_FILE_VALUE", "(2 - 16)"},
        {"TRACE_FILE_VALUE", "(2 - 64)"},
        {"ERROR_LOG", "障害ログ"},
        {"TRACE", "トレース"},
        {"FILE_NUM", "ファイル数"},
        {"LOG_LEVEL4", "4: Informationレベル(保守情報も含む)以上の障害情報"},
        {"ERROR_LOG_FILE_SIZE", "障害ログファイルサイズ"},
        {"ERROR_LOG_FILE_NUM", "障害ログファイル数"},
        {"TRACE_LOG_FILE_SIZE", "トレースファイルサイズ"},
        {"TRACE_LOG_FILE_NUM", "トレースファイル数"},
        {"DLM_SET", "オプション情報設定"},
        {"LOG_LEVEL0", "0: 障害ログを採取しない"},
        {"LOG_LEVEL1", "1: Errorレベル以上の障害情報"},
        {"LOG_LEVEL2", "2: Warningレベル以上の障害情報"},
        {"LOG_LEVEL3", "3: Informationレベル以上の障害情報"},
        {"TRACE_LEVEL0", "0: トレースを出力しない"},
        {"TRACE_LEVEL1", "1: エラー情報だけ出力"},
        {"TRACE_LEVEL2", "2: プログラムの動作概略を出力"},
        {"TRACE_LEVEL3", "3: プログラムの動作詳細を出力"},
        {"TRACE_LEVEL4", "4: すべての情報を出力"},
        {"KBYTES", "Kbytes"},
        {"ON", "ON"},
        {"OFF", "OFF"},
        {"CHECK_IN", "チェック間隔(1 - 1440)"},
        {"MINUTES", "分"},
        {"DLM_VER", "HDLMバージョン番号"},
        {"DLM_SP_VER", "Service packバージョン番号"},
        {"LOAD_BALANCE", "ロードバランス"},
        {"PATH_HELTH_CK", "パスヘルスチェック"},
        {"AUTO_FAIL_BACK", "自動フェイルバック"},
        {"AUTO_REFRESH", "自動再表示"},
        {"RESERVE_LV", "リザーブレベル"},
        {"RESERVE_LV0", "OFF: リザーブを制御しない"},
        {"RESERVE_LV1", "ON(0): リザーブ無視"},
        {"RESERVE_LV2", "ON(2): パーシステントリザーブ"},
        {"REMOVE_LU", "LUの動的削除"},
        {"REMOVE_TYPE_LABEL1", "Offline(C)のパスがあるLUも削除"},
        {"LOG_GET_LV", "障害ログ採取レベル"},
        {"TRACE_LV", "トレースレベル"},
        {"DLM_VER_INFO", "HDLMバージョン情報"},
        {"INFO_SET", "基本機能設定"},
        {"E_INFO_SET", "障害管理機能設定"},
        {"OK", "OK"},
        {"CANCEL", "キャンセル"},
        {"APPLY",  "適用"},
        // CompInfo
        {"COMP", "コンポーネント情報"},
        {"HCOMP", "HDLMコンポーネント情報"},
        {"COMP_TYPE", "コンポーネント"},
        {"COMP_VER", "バージョン番号"},
        {"COMP_STS", "ステータス"},
        {"COMP_WAKE", "起動時刻"},
        {"MANAGER", "HDLMマネージャ"},
        {"DRIVER", "HDLMドライバ"},
        {"ADRIVER", "HDLMアラートドライバ"},
        {"INPUT_PATH", "パスを入力してください。"},
        // Sort
        {"SORT_ID", "パスIDでソート"},
        {"SORT_NOW", "現在の表示"},
        // Header
        {"CONFIGURATION", "構成"},
        {"PATH_LIST", "パスリスト"},
        {"HOST", "ホスト"},
        {"GET_PERMISSION", "起動権限取得"},
        {"DLMMGR", "HDLMマネージャ"},
        {"DLMDRIVER", "HDLMドライバ"},
        {"DLMADRIVER", "HDLMアラートドライバ"},
        // FileChooser
        {"FILTER", "*.csv(CSVファイル)"},
        {"FILTER2", "*.*(全てのファイル)"},
        {"NOW_REFRESH_MSG", "パスの情報を更新しています。"},
        {"LANG", "JAPANESE"},
        {"ALGORITHM", "アルゴリズム"},
        {"ROUND_ROBIN", "ラウンドロビン"},
        {"ROUND_ROBIN_EXT1" ,"拡張ラウンドロビン"},
        {"ERROR_MONITOR_LABEL_1", "間欠障害監視"},
        {"ERROR_MONITOR_INTERVAL_TEXT", "障害監視時間(1 - 1440)"},
        {"ERROR_MONITOR_FREQUENCY_TEXT", "障害発生回数 (1 - 99)"},
        {"ERROR_MON_INT", "障害監視時間"},
        {"ERROR_MON_FREQ", "障害発生回数"},
        {"TIMES", "回"},
        {"HDLMGUI_USER_PROPERTIES", "hdlmgui_user.properties"},
        {"HDLMGUI_USER_BROWSER", "hdlmgui.user.browser"},
        {"START_CMD_OF_A_BROWSER", "ヘルプウインドウの起動ブラウザ"},
        {"SLPR", "SLPR"},
        {"CLPR", "CLPR"},
        {"JAVA_VERSION", "java.version = "},
        {"JAVA_VENDOR",  "java.vendor = "},
    };
}
