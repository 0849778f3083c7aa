package quameza.data;

import quameza.IconMgr;
import quameza.LinePanel;
import quameza.PathView;
import quameza.StripedPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

/**
 * Component Version Information Dialog
 */
public class DLMCompornentDlg extends JDialog {

    /*
     * Panels
     */
    private InfoPanel m_infoPanel;      
    private ButtonPanel m_buttonPanel;  

    /**
     * Constructor
     * @param a_aastrCompInfo The version information of the component
     * @param a_ownerDlg Parent dialog
     */
    public DLMCompornentDlg(String[][] a_aastrCompInfo, JDialog a_ownerDlg) {
        // The dialog is modal, so the owner dialog is blocked until the OK button hides this one.
        super(a_ownerDlg, LabelMgr.getString("HCOMP"), true);
        
        // The button panel is given this dialog so that its OK button can hide it.
        m_buttonPanel = new ButtonPanel(this);

        //The character string of the version information of the component is set.
        m_infoPanel = new InfoPanel(a_aastrCompInfo);

        // The panels are added to the content pane.
        Container cPane = getContentPane();
        // The info panel takes all the space left over, and the button panel keeps its preferred
        // height at the bottom.
        cPane.setLayout(new BorderLayout());
        //m_infoPanel is arranged in Center, m_buttonPanel in South.
        cPane.add(m_infoPanel, BorderLayout.CENTER);
        cPane.add(m_buttonPanel, BorderLayout.SOUTH);
        
        // The dialog size is fixed.
        setResizable(false);
        // The size is fixed at 620 by 215, so longer version strings or larger fonts are clipped
        // rather than enlarging the dialog.
        setSize(620, 215);
    }

    /**
     * "Version information of the component" is displayed.
     */
    class InfoPanel extends LinePanel {

        /*
         *  Components
         */
        private JSeparator sep = new JSeparator();
        
        /**
         * The title and header labels come from LabelMgr keys, so their text follows whatever
         * LabelMgr returns.
         */
        private JLabel lblTitile = new JLabel(LabelMgr.getString("HCOMP"));
        private JLabel lblCompTitle = new JLabel(LabelMgr.getString("COMP_TYPE"));
        private JLabel lblVerTitle = new JLabel(LabelMgr.getString("COMP_VER"));
        private JLabel lblStsTitle = new JLabel(LabelMgr.getString("COMP_STS"));
        private JLabel lblWakeTitle = new JLabel(LabelMgr.getString("COMP_WAKE"));
        private JLabel lblManager = new JLabel(LabelMgr.getString("MANAGER"));
        private JLabel lblDriver = new JLabel(LabelMgr.getString("DRIVER"));
        private JLabel lblADriver = new JLabel(LabelMgr.getString("ADRIVER"));

        /*
         * Insets
         */
        private static final int INSETS_TOP = 5;
        private static final int INSETES_LEFT = 5;
        private static final int INSETES_LEFT_FOR_LIST = 20;
        private static final int INSETES_RIGHT = 5;

        /**
         * Constructor
         * @param a_aastrCompInfo String that it puts in and indicates the version information of the component
         */
        public InfoPanel(String[][] a_aastrCompInfo) {
            // The grid has four columns: a row label, then three values. Each row ends its cells
            // with RELATIVE and then REMAINDER, which closes the row.
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            // Colour mode 1 is passed to LinePanel as it stands.
            this.setColorMode(1);
            this.setBorder(new EmptyBorder(new Insets(13, 25, 13, 25)));
            this.setLayout(gbl);

            this.setFont(PathView.getFont("CAPTION_FONT"));
            // REMAINDER puts the title alone on its own row.
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.gridheight = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 0, 0, 0);
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.weightx =  1.0;
            gbc.weighty =  0.0;
            lblTitile.setFont(PathView.getFont("CAPTION_FONT_B"));
            this.add(lblTitile, gbc);
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;

            //Empty (line) blank space is added.
            this.add(Box.createVerticalStrut(INSETS_TOP * 2), gbc);

            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx =  0.0;
            gbc.gridwidth = 1;
            // Every list cell from here on is indented 20 pixels on the left and 5 on the right.
            gbc.insets = new Insets(0, INSETES_LEFT_FOR_LIST, 0, INSETES_RIGHT);

            this.add(lblCompTitle, gbc);
            this.add(lblVerTitle, gbc);

            gbc.gridwidth = GridBagConstraints.RELATIVE;
            this.add(lblStsTitle, gbc);

            // Only the last column takes extra width (weightx 1.0), so the first three columns
            // stay as narrow as their contents.
            gbc.weightx =  1.0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            this.add(lblWakeTitle, gbc);

            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            // With HORIZONTAL fill the separator spans the full row under the headers.
            this.add(sep, gbc);

            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx =  0.0;
            gbc.gridwidth = 1;

            this.add(lblManager, gbc);
            // a_aastrCompInfo must have at least 3 rows of at least 3 entries, or an
            // ArrayIndexOutOfBoundsException is thrown here. Row 0 is the manager, row 1 the
            // ADriver, row 2 the driver.
            this.add(new JLabel(a_aastrCompInfo[0][0]), gbc);
            gbc.gridwidth = GridBagConstraints.RELATIVE;
            this.add(new JLabel(a_aastrCompInfo[0][1]), gbc);
            gbc.weightx = 1.0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            this.add(new JLabel(a_aastrCompInfo[0][2]), gbc);

            gbc.weightx = 0.0;
            gbc.gridwidth = 1;
            // With gridheight RELATIVE, this row is the next-to-last one in its column.
            gbc.gridheight = GridBagConstraints.RELATIVE;
            // The ADriver row is placed before the driver row, which is the reverse of the field
            // order.
            this.add(lblADriver, gbc);
            this.add(new JLabel(a_aastrCompInfo[1][0]), gbc);
            gbc.gridwidth = GridBagConstraints.RELATIVE;
            this.add(new JLabel(a_aastrCompInfo[1][1]), gbc);
            gbc.weightx = 1.0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            this.add(new JLabel(a_aastrCompInfo[1][2]), gbc);

            gbc.weightx = 0.0;
            gbc.gridwidth = 1;
            // This row is the last one in its column.
            gbc.gridheight = GridBagConstraints.REMAINDER;
            this.add(lblDriver, gbc);
            this.add(new JLabel(a_aastrCompInfo[2][0]), gbc);
            gbc.gridwidth = GridBagConstraints.RELATIVE;
            this.add(new JLabel(a_aastrCompInfo[2][1]), gbc);
            gbc.weightx = 1.0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            this.add(new JLabel(a_aastrCompInfo[2][2]), gbc);
        }
    }
    /**
     * When the OK button is pushed, the dialog is closed.
     */
    static class ButtonPanel extends StripedPanel {

    	private final DLMCompornentDlg dlg;
        /*
         *  Components
         */
        // OK button
        DlgOk m_btnOK;

        /**
         * Constructor
         * @param dlg the window that there is a version display panel.
         */
        public ButtonPanel(DLMCompornentDlg dlg) {
        	this.dlg = dlg;
            // The OK button keeps the same dialog reference so that its click can hide it.
            m_btnOK = new DlgOk(this.dlg);

            // The OK button is added to the panel.
            setLayout(new FlowLayout(FlowLayout.RIGHT));
            add(m_btnOK);
            //The size of the button is adjusted.
            m_btnOK.setPreferredSize(new Dimension(95, (int) m_btnOK
                    .getPreferredSize().getHeight()));
        }
    }

    /**
     * The OK button when the version information is displayed pushes, 
     * and the same process as 'Close' is done.
     */
    static class DlgOk extends DlgButton {

    	private final DLMCompornentDlg dlg;
        /**
         * Constructor
         * @param dlg Parent dialog
         */
        public DlgOk(DLMCompornentDlg dlg) {
        	this.dlg = dlg;
            setText(LabelMgr.getString("OK"));
            this.setFont(PathView.getFont("CAPTION_FONT"));
        }
        
        /** 
         * The path name of the button image that it uses is returned.
         * 
         * @return path name 
         */ 
        String getButtonIconName() { 
            // This is the icon path DlgButton asks for; it is relative, not absolute.
            return IconMgr.SETUP_OK; 
        } 
        /**
         * Activation of the event of the OK button
         * @param e its information detailed of ActionEvent
         */
        public void clicked(ActionEvent e) {
            // The dialog is hidden, not disposed, so it can be shown again with the same contents.
            dlg.setVisible(false);
        }
    }

}
