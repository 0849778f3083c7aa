/*
 * Base for the toolbar's push buttons. A subclass supplies the colours through setDefaultColor and
 * the action through clicked. The button listens to its own action events and routes them to
 * clicked. A rollover flag, set on mouse entry and cleared on exit, decides whether paint draws a
 * raised bevel or erases it with the background colour.
 */
package quameza;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

abstract class ControlButton 
		extends JButton 
		implements ActionListener,
				   RollOver, 
				   MouseListener {

	protected Color lightenOuterEdge;
	protected Color lightenInnerEdge;
	protected Color darkenOuterEdge;
	protected Color darkenInnerEdge;

	protected int padding = 0;
	protected Color background;

	protected MainView mainView;
	protected Color bgcolor;
	protected boolean rollOver = false;

	ControlButton(MainView mv, String caption) {
		super();
		// This runs from the superclass constructor, so it comes before any subclass field
		// initializers. It must set background here, because the border and setBackground below
		// read it.
		setDefaultColor();
		
		Border border = BorderFactory.createLineBorder(background, 3);
		Border margin = new EmptyBorder(1, 8, 1, 8);
		setBorder(new CompoundBorder(border, margin));
		
		mainView = mv;
		setText(caption);
		setFont(PathView.getFont("CAPTION_FONT"));
		setBackground(background);
		setForeground(Color.black);
		addActionListener(this);
		addMouseMotionListener(RollOverListener.get());		
		addMouseListener(this);
        setMargin(new Insets(0, 8, 0, 8));

	}

	abstract void setDefaultColor();

	public void paint(Graphics g) {
		
		super.paint(g);

		// With padding 0 and an 80x24 button, w is 79 and h is 23. The outer bevel then runs along
		// row 0, column 0, row 23 and column 79, and the inner bevel sits one pixel inside it.
		int p = this.padding;
		int w = getWidth()  - p - 1;
		int h = getHeight() - p - 1;

		// rollover state
		if (rollOver) {
			g.setColor(lightenOuterEdge);
			g.drawLine(p, p, w -1, p);
			g.drawLine(p, p, p, h -1);
			
			g.setColor(lightenInnerEdge);
			g.drawLine(p + 1, p + 1, w -2, p + 1);
			g.drawLine(p + 1, p + 1, p + 1, h -2);
			
			g.setColor(darkenInnerEdge);
			g.drawLine(p + 1, h -1, w -1, h -1);
			g.drawLine(w -1, p + 1, w -1, h -1);
			
			g.setColor(darkenOuterEdge);
			g.drawLine(p,     h,    w,    h);
			g.drawLine(w,     p,    w,    h);
			
		} else {
			// Decoration
			g.setColor(getBackground());
			// Redraws the bevel lines in the background colour, so a bevel left over from a
			// rollover disappears.
			g.drawLine(p, p, w, p);
			g.drawLine(p, p, p, h);
			g.drawLine(p + 1, p + 1, p + 1, h -1);
			g.drawLine(p + 1, p + 1, w -1, p + 1);
			
			g.drawLine(p + 1, h -1, w -1, h -1);
			g.drawLine(w -1, 1, w -1, h -1);
			g.drawLine(p,     h,    w,    h);
			g.drawLine(w,     p,    w,    h);
			
		}

	}

	public void onMouseOver(MouseEvent e) {
		// Entering counts only while the button is enabled, but leaving always clears the flag, so
		// a button disabled while hovered still loses its bevel.
		if (this.isEnabled()) {
			rollOver = true;
			repaint();
		}

	}

	public void onMouseOut(MouseEvent e) {
		rollOver = false;
		repaint();

	}

	public void mouseClicked(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent e) {
		if (this.isEnabled()) {
			rollOver = true;
			repaint();
		}
	}
	public void mouseExited(MouseEvent e) {
		rollOver = false;
		repaint();
	}
	public void mousePressed(MouseEvent e) {
	}
	public void mouseReleased(MouseEvent e) {
	}

	public abstract void clicked(ActionEvent evt);

	public void actionPerformed(ActionEvent evt) {
		// The constructor registers the button as its own listener, so the event source is this
		// button and clicked runs on it.
		ControlButton cb = (ControlButton) evt.getSource();
		cb.clicked(evt);

	}

}
