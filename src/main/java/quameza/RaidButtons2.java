/*
 * Builds the 64-port RAID selection panel in the same shape as RaidButtons, but with eight port
 * buttons per channel row: two cards, four channel columns each, with a row of port buttons above
 * one channel button. The superclass receives 64 and 8, and buildLayout reads port buttons 0 to 63
 * and channel buttons 0 to 7 from the inherited arrays, which must be filled before it runs. Port
 * buttons are created as RaidButton2, while channel and image buttons use the same types as
 * RaidButtons.
 */
package quameza;

import quameza.data.LabelMgr;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

class RaidButtons2 extends SubButtons {

    /**
     * One-pixel black line border reused for each card and for the outer panel.
     */
    static Border BORDER = BorderFactory.createLineBorder(Color.black, 1);

    RaidButtons2(LineView lv) {
	super(64, 8, lv);
    }


    SubImageLabel getSubImageLabel() {
	return new RaidImageLabel();
    }

    PortSelectButton getNewButton(String text) {
	return new RaidButton2(text, lineView);
    }

   PortSelectButton getNewChaButton(int num) {
       return new RaidChaButton(lineView);
   }

   PortSelectButton getNewImageButton(String text,
				      int buttonid) {
       return new RaidButton(text, lineView);
   }

    public String getPanelName() {
	return "RAID64";
    }

    
    void buildLayout() {
	setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	setBackground(Color.white);


	GridBagLayout gbl;
	GridBagConstraints gbc;


	JPanel p, pa;

	JPanel basePanel = new JPanel(new GridLayout(1,2));
	for ( int cu=0; cu<2; cu++ ){
		// One of our big cards.
		JPanel cuChaPanel = new JPanel(new BorderLayout());
		Box chaPanel = Box.createHorizontalBox();
		for (int cha=0; cha<4; cha++)
		{
			// One of the channels on the CU
			JPanel chaPortPanel = new JPanel(new GridLayout(2, 1));
			Box portPanel = Box.createHorizontalBox();
			// Eight ports per channel, so each card spans 32 port indices and each channel 8.
			for (int port=0; port<8; port++)
			{
				gbl = new GridBagLayout();
				gbc = new GridBagConstraints();
				pa = new JPanel();
				pa.setLayout(gbl);
				pa.setBackground(Color.black);
				gbc.weightx = 1.0;
				gbc.weighty = 1.0;
				// Card 1, channel 2, port 5 gives index 32+16+5=53. A button labelled A gets no
				// left inset; the rest keep a 1-pixel gap on the left, where the black background
				// of pa shows as a divider.
				if (portButtons[cu*32+cha*8+port].getText().equals("A"))
				{	gbc.insets = new Insets(0, 0, 0, 0); }
				else 
				{	gbc.insets = new Insets(0, 1, 0, 0); }
				// Buttons stretch only horizontally and stay at the top via the NORTH anchor.
				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.anchor = GridBagConstraints.NORTH;
				gbl.setConstraints(portButtons[cu*32+cha*8+port], gbc);
				pa.add(portButtons[cu*32+cha*8+port]);
				portPanel.add(pa);
				// Each port button gets the CAPTION_FONT_11 font once it is placed; channel
				// buttons get the same font below.
				portButtons[cu*32+cha*8+port].setFont(PathView.getFont("CAPTION_FONT_11"));
			}
			// Added first, the port row sits above the channel button in the 2x1 grid.
			chaPortPanel.add(portPanel);
			gbl = new GridBagLayout();
			gbc = new GridBagConstraints();
			pa = new JPanel();
			pa.setLayout(gbl);
			pa.setBackground(Color.black);
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			// A bottom gap on every channel button and a left gap on all but the first let the
			// black background draw the dividers between them.
			if (cha==0) 
			{	gbc.insets = new Insets(0, 0, 1, 0); }
			else 
			{	gbc.insets = new Insets(0, 1, 1, 0); }
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.anchor = GridBagConstraints.NORTH;
			gbl.setConstraints(chaButtons[cu*4+cha], gbc);
			pa.add(chaButtons[cu*4+cha]);
			chaPortPanel.add(pa);
			chaButtons[cu*4+cha].setFont(PathView.getFont("CAPTION_FONT_11"));
			chaPanel.add(chaPortPanel);
		}
		// Cards are numbered from 1, so the label reads the CL string followed by 1 or 2.
		JLabel cuLabel = new JLabel(LabelMgr.getString("CL") + (cu+1), JLabel.CENTER);
		cuLabel.setForeground(Color.black);
		cuLabel.setFont(PathView.getFont("CAPTION_FONT"));
		cuChaPanel.setBackground(Color.lightGray);
		cuChaPanel.add(chaPanel, BorderLayout.CENTER);
		cuChaPanel.add(cuLabel, BorderLayout.SOUTH);
		cuChaPanel.setBorder(BORDER);
		basePanel.add(cuChaPanel);
	}
	basePanel.setBorder(BORDER);

	p = new JPanel();
	p.setLayout(new BorderLayout());
	p.add(basePanel, BorderLayout.NORTH);
	p.add(subImageLabel, BorderLayout.CENTER);
	// Glue on both sides centres p horizontally in the X-axis box layout.
	add(Box.createHorizontalGlue());
	add(p);
	add(Box.createHorizontalGlue());



    }
}
