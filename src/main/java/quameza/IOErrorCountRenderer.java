package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

/**
*<B>IOErrorCountRenderer</B>IOエラー回数プレーンレンダラー<BR>
*送信パス設定において、IOエラー回数を画面に表示する。
*
*/
class IOErrorCountRenderer extends PlaneRenderer {

	/**
	 * IOエラー回数を取得する <BR>
	 * 引数:パス情報
	 */
	String getString(PhyPathInfo path) {
		// Shows the path's I/O error count as plain decimal text.
		return String.valueOf(path.getIoErr());
	}

	/**
	 * テキストの表示位置を取得する <BR>
	 * 引数:なし
	 */
	int getPosition() {
		// Left-aligned.
		return SwingConstants.LEFT;
	}
}
