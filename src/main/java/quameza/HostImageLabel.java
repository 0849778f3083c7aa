/*
 * Paints the host block: a light blue background, the host icon centred near the top, and a
 * caption box near the bottom showing the host name. The name is fetched again on every paint, so
 * it follows changes without rebuilding the panel.
 */
package quameza;

import quameza.data.DLMAccess;
import quameza.data.LabelMgr;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
*<B>HostImageLabel</B>ホストアイコン定義ラベル<BR>
*ホストアイコンを画面に表示する。
*
*/
public class HostImageLabel extends JPanel {

	private static final int TOP_MARGIN = 7;
	private static final int TOTAL_HEIGHT = 110;
	private static final int FORM_WIDTH = 280;
	private static final int FORM_HEIGHT = 22;
	private static final int FORM_VMARGIN = 10;
	private static final int CAPTION_WIDTH = 78;
	private static final Color CAPTION_COLOR = new Color(192, 192, 192);
	private static final Color BACKGROUND = new Color(213, 234, 255);
	private Image sysImage;
	private int sysWidth;
	private int sysHeight;
	private Image hostImage;
	private int hostWidth;
	private int hostHeight;
	private String hostText = "";

	/*
	* ホストアイコンコンストラクター
	*
	* 引数:なし
	*/
	HostImageLabel() {
		sysImage = IconMgr.get().getIcon(IconMgr.STRUCT_HOST).getImage();
		sysWidth = sysImage.getWidth(this);
		sysHeight = sysImage.getHeight(this);
		hostImage = IconMgr.get().getIcon(IconMgr.STRUCT_HOST).getImage();
		hostWidth = hostImage.getWidth(this);
		hostHeight = hostImage.getHeight(this);
		// The preferred width is the larger of the icon width and the 280-pixel form, so neither
		// is clipped; the height is fixed at 110.
		int width = (sysWidth > FORM_WIDTH) ? sysWidth : FORM_WIDTH;
		setPreferredSize(new Dimension(width, TOTAL_HEIGHT));
	}

	/**
	* ホストアイコン(ファイバチャネル表示に対応)を画面に表示
	*
	* 引数:Graphics
	*/
	public void paint(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		int hostX = (width - hostWidth) / 2;
		int formX = (width - FORM_WIDTH) / 2;

		//ホスト名情報を登録
		hostText = DLMAccess.Get().getHostName();

		g.setColor(BACKGROUND);
		g.fillRect(0, 0, width, height);
		g.drawImage(hostImage, hostX, TOP_MARGIN - 2, this);
		// The form's top is the panel height minus 27, so at the preferred height of 110 the form
		// spans y 83 to 105.
		drawForm(g, formX, height + 5 - FORM_HEIGHT - FORM_VMARGIN,
				LabelMgr.getString("HOST"), hostText);
	}

	/*
	* ホストテキストとホスト名情報を画面に登録
	*
	* 引数:Graphics,座標,ホストテキスト,ホスト名
	*/
	private void drawForm(Graphics g, int x, int y, String caption, String text) {
		// form
		g.setColor(CAPTION_COLOR);
		// Grey fills the whole form, then white covers everything except the 78-pixel caption
		// column and a one-pixel edge.
		g.fillRect(x, y, FORM_WIDTH, FORM_HEIGHT);
		g.setColor(Color.white);
		g.fillRect(x + CAPTION_WIDTH, y + 1, FORM_WIDTH - CAPTION_WIDTH - 1,
				FORM_HEIGHT - 2);

		// text
		g.setColor(Color.black);
		g.setFont(PathView.getFont("CAPTION_FONT"));
		// Both strings sit on a baseline 7 pixels above the form's bottom; the caption starts 25
		// pixels in, and the value starts 3 pixels past the caption column.
		g.drawString(caption, x + 25, y + FORM_HEIGHT - 7);
		g.drawString(text, x + CAPTION_WIDTH + 3, y + FORM_HEIGHT - 7);

		// border
		g.setColor(Color.black);
		g.drawRect(x, y, CAPTION_WIDTH, FORM_HEIGHT - 1);
		g.drawRect(x + CAPTION_WIDTH, y, FORM_WIDTH - CAPTION_WIDTH - 1,
				FORM_HEIGHT - 1);
		g.setColor(Color.black);
		// A second rectangle one pixel outside the form thickens its outer border.
		g.drawRect(x - 1, y - 1, FORM_WIDTH + 1, FORM_HEIGHT + 1);
	}
}
