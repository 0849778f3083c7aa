package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

/**
*<B>IORenderer</B>全IO回数プレーンレンダラー<BR>
*送信パス設定において、全IO回数を画面に表示する。
*
*/

class IORenderer extends PlaneRenderer {

	/**
	 * 全IO回数を取得する <BR>
	 * 引数:パス情報
	 */
	String getString(PhyPathInfo path) {
		// The total I/O count for the path, shown as a decimal string.
		return String.valueOf(path.getIoCounts());
	}

	/**
	 * テキストの表示位置を取得する <BR>
	 * 引数:なし
	 */
	int getPosition() {
		return SwingConstants.LEFT;
	}
}
