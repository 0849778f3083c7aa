/*
 * Draws a panel border whose style depends on a mode: modes 1 and 2 draw a two-line frame, and any
 * other value draws a bevel of dark and light lines. Mode 2 also uses a white background instead
 * of light blue.
 */
package quameza;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
*<B>LinePanel</B>背景線<BR>
*画面背景線を画画面に表示する。
*
*/
public class LinePanel extends JPanel {

	/**
	 * The default of 0 gives the bevelled style.
	 */
	private int mode = 0;

	/**
	 * 線色モード設定 <BR>
	 * 引数:モード
	 */
	public void setColorMode(int mode) {
		// Only stores the value; the panel shows the new style on its next paint.
		this.mode = mode;
	}

	/**
	 * 画面背景線表示 <BR>
	 * 引数:Graphics
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int width = getWidth();
		int height = getHeight();

		// fill color
		if (mode == 2) {
			setBackground(Color.white);
		} else {
			setBackground(new Color(213, 234, 255));
		}

		Graphics2D g2 = (Graphics2D) g;
		// Two nested rectangles in two shades of blue: the outer one traces the panel's edge, and
		// the inner one sits one pixel inside it.
		if (mode == 1 || mode == 2) { // frame
			g2.setColor(new Color(168, 197, 240));
			g2.drawRect(0, 0, width - 1, height - 1);
			g2.setColor(new Color(128, 170, 225));
			g2.drawRect(1, 1, width - 3, height - 3);
		} else { // normal
			// Each edge gets a pair of lines one pixel apart: light outside and dark inside on the
			// top and left, dark outside and light inside on the right and bottom.
			g2.setColor(new Color(163, 197, 240));
			g2.drawLine(0, 0, width, 0);
			g2.setColor(new Color(0, 0, 99));
			g2.drawLine(0, 1, width, 1);
			g2.setColor(new Color(128, 170, 225));
			g2.drawLine(0, 1, 0, height);
			g2.setColor(new Color(26, 26, 145));
			g2.drawLine(1, 1, 1, height);
			g2.setColor(new Color(128, 170, 225));
			g2.drawLine(width - 2, 2, width - 2, height);
			g2.setColor(new Color(0, 0, 128));
			g2.drawLine(width - 1, 2, width - 1, height);
			g2.setColor(new Color(0, 0, 99));
			g2.drawLine(0, height - 1, width, height - 1);
			g2.setColor(new Color(163, 197, 240));
			g2.drawLine(1, height - 2, width - 2, height - 2);
		}
	}

}
