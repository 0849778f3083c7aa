/*
 * Host-side port button for the HBA strip: it pads its label to four digits for its name and
 * tooltip, and it is drawn square.
 */
package quameza;

import quameza.data.DLMAccess;

/**
*<B>HostPortButton</B>ホストPortSelectボタン<BR>
*HostButtonsPanel用ホストPortSelectボタン
*
*/
class HostPortButton extends PortSelectButton {

	/**
	 * ホストPortSelectボタンコンストラクター <BR>
	 * 引数:ボタン名称,LineView
	 */
	HostPortButton(String text, LineView lv) {
		super(text, lv);
	}

	/**
	 * ホストPortSelectボタン初期化 <BR>
	 * 引数:ボタン名称
	 */
	void init(String text) {
		// Left-pads the label with zeros and keeps the last four characters: "7" gives "0007", and
		// "12" gives "0012".
		StringBuffer captionBuffer = new StringBuffer("0000").append(text);
		name = captionBuffer.substring(captionBuffer.length() - 4);
		setText(text);
		
		//論理HBAの場合、ToolTip情報を設定しない
		if ( DLMAccess.Get().GetOSName().equals("aix")
			|| DLMAccess.Get().GetOSName().equals("linux")
			|| DLMAccess.Get().GetOSName().equals("hp")
			|| DLMAccess.Get().GetOSName().equals("sol") ){
			
			setToolTipText(null);
		}else{
			setToolTipText(PathView.TOOLTIP_HTML_TAG + name);
		}
		
	}

	/**
	 * ホストPortSelectボタンデフォルト幅取得(高さと同値) <BR>
	 * 引数:なし
	 */
	int getDefaultWidth() {
		// Width equals height, so the button is square.
		return getDefaultHeight();
	}

}
