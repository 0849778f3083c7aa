/*
 * Builds the DF600H port-selection panel: eight port buttons and two channel buttons, shown as two
 * channel columns above the system image. The superclass supplies the `portButtons`, `chaButtons`,
 * `subImageLabel` and `lineView` members used here, and it creates each button through the factory
 * methods below. Unlike the four-port panel, port buttons are `DfButton2` while image buttons stay
 * `DfButton`. Each button sits in its own black-backed cell, and one-pixel insets let the black
 * show through as divider lines.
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
 * DF600H用のポート選択ボタン
 */
class DfButtons2 extends SubButtons {
    static final int BORDER_WIDTH = 2;
    static Border BORDER =
    BorderFactory.createLineBorder(Color.black, BORDER_WIDTH);
    Container basePanel;

    DfButtons2(LineView lv) {
        // Eight ports over two channels means four ports per channel, matching the loop bound and
        // the `cha*4` stride in `buildLayout`.
        super(8 /*numPorts*/, 2 /*numChannels*/, lv);
    }

    SubImageLabel getSubImageLabel() {
        return new DfImageLabel();
    }

    PortSelectButton getNewButton(String id) {
        return new DfButton2(id, lineView);
    }

    PortSelectButton getNewChaButton(int id) {
        return new DfChaButton(id, lineView);
    }

    /**
     * `buttonid` is ignored; image buttons use the `DfButton` type, not `DfButton2`.
     */
    PortSelectButton getNewImageButton(String id, int buttonid) {
        return new DfButton(id, lineView);
    }

    public String getPanelName() { return "DF600H"; }

    void buildLayout() {
        JPanel buttonPanel = new JPanel();
        GridBagLayout gbl = new GridBagLayout();

        // One column per channel.
        buttonPanel.setLayout(new GridLayout(1, 2));
        buttonPanel.setBackground(Color.white);

        for (int cha = 0; cha < 2; cha++) {
            JPanel chaPanel = new JPanel(new GridLayout(2, 1));
            // Because the row count is fixed at 1, `GridLayout` derives the column count from the
            // components added, so the four ports end up side by side.
            JPanel portPanel = new JPanel(new GridLayout(1, 2));

            // Four ports per channel column.
            for (int port = 0; port < 4; port++) {
                GridBagConstraints gbc = new GridBagConstraints();

                JPanel pa = new JPanel();
                pa.setLayout(gbl);
                pa.setBackground(Color.black);

                gbc.weightx = 1.0;
                gbc.weighty = 1.0;
                // Only the first cell of the first channel has no left inset. The rest get a
                // one-pixel left gap, and every port gets a one-pixel bottom gap, so the black
                // background forms the separators.
                if((port == 0) && (cha == 0)) gbc.insets = new Insets(0, 0, 1, 0);
                else gbc.insets = new Insets(0, 1, 1, 0);
                gbc.fill = GridBagConstraints.BOTH;
                // For example, `cha` 1 and `port` 2 selects `portButtons[6]`.
                gbl.setConstraints(portButtons[port+cha*4], gbc);
                pa.add(portButtons[port+cha*4]);
                portPanel.add(pa);
            }
            chaPanel.add(portPanel);

            GridBagConstraints gbc = new GridBagConstraints();

            JPanel pa = new JPanel();
            // The same shared `GridBagLayout` serves every cell, since it keys constraints by
            // component.
            pa.setLayout(gbl);
            pa.setBackground(Color.black);

            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            if(cha == 0) gbc.insets = new Insets(0, 0, 0, 0);
            else gbc.insets = new Insets(0, 1, 0, 0);
            gbc.fill = GridBagConstraints.BOTH;
            gbl.setConstraints(chaButtons[cha], gbc);
            pa.add(chaButtons[cha]);
            chaPanel.add(pa);

            buttonPanel.add(chaPanel);

        }
        // A 2-pixel black line frames the whole button strip.
        buttonPanel.setBorder(BORDER);

        setLayout(new BorderLayout());
        add(buttonPanel, BorderLayout.NORTH);
        add(subImageLabel, BorderLayout.CENTER);
    }
}
