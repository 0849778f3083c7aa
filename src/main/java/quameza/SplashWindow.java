/*
 * Borderless splash window that shows the splash icon on a black background, centred on the screen
 * at the icon's preferred size, and paints a version string over its top-right corner.
 */
package quameza;

import quameza.data.DLMInfoMgr;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * The SpashWindow class reads the Spalsh Screen Image 
 * into the Icon and fills the JWindow with the JLabel
 * containing this image.
 */
public class SplashWindow extends JWindow {

 public SplashWindow() {
    super();

    setSize(500,300);
    IconMgr iMng=IconMgr.get();
    ImageIcon icon=iMng.getIcon(IconMgr.SETUP_DLM_SPLASH);
    JLabel label=new JLabel(icon);      
    getContentPane().add(label);  
    getContentPane().setBackground(Color.black);
    validate();
    Dimension dim=getToolkit().getScreenSize(); 
    Dimension dim2=label.getPreferredSize();
    // Replaces the 500x300 size set above. For example, a 1920x1080 screen and a 400x250 image
    // give bounds (760, 415, 400, 250).
    setBounds((dim.width/2)-(dim2.width/2),(dim.height/2-(dim2.height/2)),dim2.width,dim2.height);
    }
  
    public void paint(Graphics g) {
        super.paint(g);
	String spashVersion = DLMInfoMgr.getQUAMEZAPatchVerDM();
	int prefwidth = 10;

	g.setFont(PathView.getFont("CAPTION_FONT"));
	g.setColor(Color.black);
	if ((spashVersion.equals("")) || (spashVersion.equals("n/a")))
	    spashVersion = DLMInfoMgr.getQUAMEZAVerDM();
	// Right-aligns the text 10 px from the right edge, with its baseline 20 px from the top.
	int startwidth = this.getSize().width - g.getFontMetrics(g.getFont()).stringWidth("Version "+spashVersion);
	g.drawString("Version "+spashVersion , startwidth-prefwidth , 20);
    }

}
