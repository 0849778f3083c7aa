/*
 * Builds the RAID port-selection panel: two cards side by side, each with four channel columns,
 * and each column a row of four port buttons above one channel button. The superclass receives 32
 * and 8, and buildLayout reads port buttons 0 to 31 and channel buttons 0 to 7 from the inherited
 * arrays, so those arrays must be filled before it runs.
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

class RaidButtons extends SubButtons {

    /**
     * One-pixel black line border shared by both cards and the outer panel.
     */
    static Border BORDER = BorderFactory.createLineBorder(Color.black, 1);

    RaidButtons(LineView lv) {
	super(32, 8, lv);
    }


    SubImageLabel getSubImageLabel() {
	return new RaidImageLabel();
    }

    PortSelectButton getNewButton(String text) {
	return new RaidButton(text, lineView);
    }

   PortSelectButton getNewChaButton(int num) {
       return new RaidChaButton(lineView);
   }

   PortSelectButton getNewImageButton(String text,
				      int buttonid) {
       return new RaidButton(text, lineView);
   }

    public String getPanelName() {
	return "RAID";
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
			for (int port=0; port<4; port++)
			{
				gbl = new GridBagLayout();
				gbc = new GridBagConstraints();
				pa = new JPanel();
				pa.setLayout(gbl);
				pa.setBackground(Color.black);
				gbc.weightx = 1.0;
				gbc.weighty = 1.0;
				// The index walks cards, then channels, then ports: card 1, channel 2, port 3
				// gives 16+8+3=27. A button labelled A gets no left inset; every other one keeps a
				// 1-pixel gap on its left, where the black background of pa shows as a divider.
				if (portButtons[cu*16+cha*4+port].getText().equals("A"))
				{	gbc.insets = new Insets(0, 0, 0, 0); }
				else 
				{	gbc.insets = new Insets(0, 1, 0, 0); }
				// Buttons stretch only horizontally and stay at the top via the NORTH anchor.
				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.anchor = GridBagConstraints.NORTH;
				gbl.setConstraints(portButtons[cu*16+cha*4+port], gbc);
				pa.add(portButtons[cu*16+cha*4+port]);
				portPanel.add(pa);
			}
			// The port row is added first, so the 2x1 grid puts it above the channel button.
			chaPortPanel.add(portPanel);
			gbl = new GridBagLayout();
			gbc = new GridBagConstraints();
			pa = new JPanel();
			pa.setLayout(gbl);
			pa.setBackground(Color.black);
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			// Every channel button keeps a 1-pixel gap below, and all but the first also one on
			// the left, so the black background draws the dividers.
			if (cha==0) 
			{	gbc.insets = new Insets(0, 0, 1, 0); }
			else 
			{	gbc.insets = new Insets(0, 1, 1, 0); }
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.anchor = GridBagConstraints.NORTH;
			gbl.setConstraints(chaButtons[cu*4+cha], gbc);
			pa.add(chaButtons[cu*4+cha]);
			chaPortPanel.add(pa);
			chaPanel.add(chaPortPanel);
		}
		// Cards are numbered from 1, so cu 0 and 1 show as the CL string followed by 1 and 2.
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
