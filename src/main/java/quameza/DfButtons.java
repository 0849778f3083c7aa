/*
 * Builds the DF port-selection panel: four port buttons and two channel buttons, arranged as two
 * channel columns above a system image. The superclass supplies the `portButtons`, `chaButtons`,
 * `subImageLabel` and `lineView` members that are used here, and it gets each button through the
 * factory methods below. `buildLayout` places each button in its own black-backed cell. The small
 * insets let that black background show through as one-pixel divider lines.
 */
package quameza;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * DF用のポート選択ボタン
 */
class DfButtons extends SubButtons {
    static final int BORDER_WIDTH = 2;
    static Border BORDER =
    BorderFactory.createLineBorder(Color.black, BORDER_WIDTH);
    Container basePanel;

    /**
     * Passes 4 ports and 2 channels, which gives the two ports per channel that `buildLayout`
     * indexes.
     */
    DfButtons(LineView lv) {
        super(4 /*numPorts*/, 2 /*numChannels*/, lv);
    }

    SubImageLabel getSubImageLabel() {
        return new DfImageLabel();
    }

    PortSelectButton getNewButton(String id) {
        return new DfButton(id, lineView);
    }

    PortSelectButton getNewChaButton(int id) {
        return new DfChaButton(id, lineView);
    }

    /**
     * `buttonid` is not used; an image button is the same `DfButton` type as a port button.
     */
    PortSelectButton getNewImageButton(String id, int buttonid) {
        return new DfButton(id, lineView);
    }

    public String getPanelName() { return "DF"; }

    /**
     * A single `GridBagLayout` instance is shared by every cell panel; this works because
     * `setConstraints` stores constraints per component, not per container.
     */
    void buildLayout() {
        JPanel buttonPanel = new JPanel();
        GridBagLayout gbl = new GridBagLayout();

        buttonPanel.setLayout(new GridLayout(1, 2));
        buttonPanel.setBackground(Color.white);

        // Each channel column stacks a row of its ports above its channel button.
        for (int cha = 0; cha < 2; cha++) {
            JPanel chaPanel = new JPanel(new GridLayout(2, 1));
            JPanel portPanel = new JPanel(new GridLayout(1, 2));

            for (int port = 0; port < 2; port++) {
                GridBagConstraints gbc = new GridBagConstraints();

                JPanel pa = new JPanel();
                pa.setLayout(gbl);
                pa.setBackground(Color.black);

                gbc.weightx = 1.0;
                gbc.weighty = 1.0;
                // Only the very first cell has no left inset. Every other cell gets a one-pixel
                // left gap, and every port gets a one-pixel bottom gap, so the black panel
                // background draws the separators.
                if((port == 0) && (cha == 0)) gbc.insets = new Insets(0, 0, 1, 0);
                else gbc.insets = new Insets(0, 1, 1, 0);
                gbc.fill = GridBagConstraints.BOTH;
                // Ports are laid out channel by channel; for example, `cha` 1 and `port` 0 selects
                // `portButtons[2]`.
                gbl.setConstraints(portButtons[port+cha*2], gbc);
                pa.add(portButtons[port+cha*2]);
                portPanel.add(pa);
            }
            chaPanel.add(portPanel);

            GridBagConstraints gbc = new GridBagConstraints();

            JPanel pa = new JPanel();
            pa.setLayout(gbl);
            pa.setBackground(Color.black);

            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            // The channel-button row uses the same left-divider rule as the ports but has no
            // bottom gap.
            if(cha == 0) gbc.insets = new Insets(0, 0, 0, 0);
            else gbc.insets = new Insets(0, 1, 0, 0);
            gbc.fill = GridBagConstraints.BOTH;
            gbl.setConstraints(chaButtons[cha], gbc);
            pa.add(chaButtons[cha]);
            chaPanel.add(pa);

            buttonPanel.add(chaPanel);
        }
        buttonPanel.setBorder(BORDER);

        setLayout(new BorderLayout());
        add(buttonPanel, BorderLayout.NORTH);
        // The system image fills whatever space the button strip in `NORTH` leaves.
        add(subImageLabel, BorderLayout.CENTER);
    }
}
