/*
 * Builds the toolbar strip above a path list. On the left are checkboxes that filter paths by
 * owner type and by the four online/error states, each tied to a class-wide SelectState filter. On
 * the right are the operation buttons. The constructor must create the two filter boxes and the
 * four buttons before the inner ButtonPanel: the box constructors assign the checkbox fields, and
 * ButtonPanel adds the button fields and wires listeners to them. The enable and reset methods
 * then act on those fields, and paint moves the button panel into place each time it runs.
 */
package quameza;

import quameza.data.LabelMgr;
import quameza.data.PhyPathInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Operation button panel
 * 
 * 
 */
@SuppressWarnings("serial")
public class ControlBox extends JPanel {
    
    /**
     * These filters are static, so every ControlBox built passes the same filter objects to its
     * checkboxes. Owner and non-owner split on isOwner, so each path passes exactly one of the
     * two.
     */
    static SelectState showOwner = new SelectState(new VisibleTypeCheck() {
        public boolean isOk(PhyPathInfo pathInfo) {
            return pathInfo.isOwner();
        }
    });
    
    static SelectState showNonOwner = new SelectState(new VisibleTypeCheck() {
        public boolean isOk(PhyPathInfo pathInfo) {
            return !pathInfo.isOwner();
        }
    });


    // Path State
    static SelectState showOnline = new SelectState(new VisibleStatusCheck() {
        // The four status filters cover the four combinations of isOnLine and isError, so each
        // path passes exactly one of them; for example, an online path with an error matches only
        // showOnlineError.
        public boolean isOk(PhyPathInfo pathInfo) {
            return pathInfo.isOnLine() && !pathInfo.isError();
        }
    });

    static SelectState showOffline = new SelectState(new VisibleStatusCheck() {
        public boolean isOk(PhyPathInfo pathInfo) {
            return !pathInfo.isOnLine() && !pathInfo.isError();
        }
    });

    static SelectState showOfflineError = new SelectState(new VisibleStatusCheck() {
        public boolean isOk(PhyPathInfo pathInfo) {
            return !pathInfo.isOnLine() && pathInfo.isError();
        }
    });

    static SelectState showOnlineError = new SelectState(new VisibleStatusCheck() {
        public boolean isOk(PhyPathInfo pathInfo) {
            return pathInfo.isOnLine() && pathInfo.isError();
        }
    });


    /**
     * Bound to the non-owner checkbox in VisibleOwnerBox through addBind, in addition to that
     * checkbox's showNonOwner filter.
     */
    static MaskState maskNonOwner = new MaskState();

    private VisibleOwnerBox ownerBox;

    private VisiblePathBox pathBox;

    /**
     * Refers to the inner ButtonPanel class declared below, which inside ControlBox shadows the
     * package-level class of the same name.
     */
    private ButtonPanel buttonPanel;

    private OnLineButton onbutton;

    private OffLineButton offbutton;
    
    private DataClearButton datacbutton;

    private CSVOutputButton csvbutton;

    
    /**
     * The six checkbox fields are assigned by the VisibleOwnerBox and VisiblePathBox constructors,
     * not here, so they stay null until ownerBox and pathBox have been built.
     */
    private DLMCheckBox ownerPath;

    private DLMCheckBox nonOwnerPath;

    private DLMCheckBox onLine;

    private DLMCheckBox offLine;

    private DLMCheckBox offLineError;

    private DLMCheckBox onLineError;

    /**
     * Holds the two filter boxes; paint reads its width to place the button panel.
     */
    private javax.swing.Box box;

    public ControlBox(MainView mv, boolean isPathList) {
        super();
        setLayout(new BorderLayout());

        // The light gray is repeated on p, p2 and the labels so the whole strip shows one
        // background.
        setBackground(Color.lightGray);

        // Order matters: these two assign the checkbox fields, and the four buttons must exist
        // before ButtonPanel, whose constructor adds them and attaches key listeners to them.
        ownerBox = new VisibleOwnerBox();
        pathBox = new VisiblePathBox();
        onbutton = new OnLineButton(mv);
        offbutton = new OffLineButton(mv);
  
        datacbutton = new DataClearButton(mv);
        csvbutton = new CSVOutputButton(mv);
        
        // isPathList decides whether the clear and CSV buttons are shown; both are created either
        // way.
        buttonPanel = new ButtonPanel(mv, isPathList);
        

        // Each filter box is followed by a 16-pixel strut, so the strip ends with a gap before the
        // button side.
        box = javax.swing.Box.createHorizontalBox();

        box.add(ownerBox);
        box.add(javax.swing.Box.createHorizontalStrut(16));
        box.add(pathBox);
        box.add(javax.swing.Box.createHorizontalStrut(16));

        JPanel p = new JPanel();
        p.setBackground(Color.lightGray);
        p.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        p.add(box);

        // The filters sit in the WEST slot at their preferred width; the button side takes the
        // CENTER slot and the remaining width.
        add(p, BorderLayout.WEST);

        JPanel p2 = new JPanel();
        p2.setBackground(Color.lightGray);
        p2.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        p2.add(buttonPanel);
        add(p2, BorderLayout.CENTER);

    }

    public void changeOnlineButtonEnabled(boolean enabled) {
        onbutton.setEnabled(enabled);
    }

    public void changeOfflineButtonEnabled(boolean enabled) {
        offbutton.setEnabled(enabled);
    }

    public void changeClearButtonEnabled(boolean enabled) {
        datacbutton.setEnabled(enabled);
    }
    
    public void changeCSVButtonEnabled(boolean enabled) {
        csvbutton.setEnabled(enabled);
    }

    public void changeCheckBoxEnabled(boolean enabled) {
        ownerPath.setEnabled(enabled);
        onLine.setEnabled(enabled);
        offLine.setEnabled(enabled);
        offLineError.setEnabled(enabled);
        onLineError.setEnabled(enabled);
    }

    /**
     * Asks each of the six checkboxes in turn to reset its path status.
     */
    public void resetPathStatus() {

        ownerPath.resetPathStatus();
        nonOwnerPath.resetPathStatus();
        onLine.resetPathStatus();
        offLine.resetPathStatus();
        offLineError.resetPathStatus();
        onLineError.resetPathStatus();
    }


    public void paint(Graphics g) {

        super.paint(g);
        // x is the ControlBox width minus the filter box width and the panel's preferred width;
        // with 800, 450 and 200 it is 150. Because p in the WEST slot is as wide as box, this puts
        // the panel's right edge at p2's right edge.
        int x = (int) getSize().getWidth() - (int) box.getSize().getWidth() - (int) buttonPanel.getPreferredSize().getWidth();
        // When the strip is too narrow, x is zero or less and the panel is pinned to p2's left
        // edge. The bounds are relative to p2 and are set after super.paint has drawn the
        // children, so a move appears on a later repaint.
        if (x > 0) {
            buttonPanel.setBounds(x, 0, (int) buttonPanel.getPreferredSize().getWidth(), (int) buttonPanel.getPreferredSize().getHeight());
        }
        else {
            buttonPanel.setBounds(0, 0, (int) buttonPanel.getPreferredSize().getWidth(), (int) buttonPanel.getPreferredSize().getHeight());
        }
    }

    class VisibleOwnerBox extends javax.swing.Box {

        VisibleOwnerBox() {
            super(BoxLayout.X_AXIS);
            JLabel typeLabel = new JLabel(LabelMgr.getString("TYPE"));
            setComponentStyle(typeLabel);
            ownerPath = new DLMCheckBox(LabelMgr.getString("OWN_PATH"), showOwner);
            nonOwnerPath = new DLMCheckBox(LabelMgr.getString("NON_PATH"), showNonOwner);
            // Ties maskNonOwner to the non-owner checkbox as well as its showNonOwner filter.
            ControlBox.this.nonOwnerPath.addBind(maskNonOwner);

            add(typeLabel);
            add(ControlBox.this.ownerPath);
            add(ControlBox.this.nonOwnerPath);

            // Insets run top, left, bottom, right: the TYPE label gets 8 pixels on each side, and
            // the checkboxes get small right gaps.
            typeLabel.setBorder(new EmptyBorder(new java.awt.Insets(2, 8, 2, 8)));
            ownerPath.setBorder(new EmptyBorder(new java.awt.Insets(2, 0, 2, 5)));
            nonOwnerPath.setBorder(new EmptyBorder(new java.awt.Insets(2, 0, 2, 2)));
        }

    }

    class VisiblePathBox extends Box {

        VisiblePathBox() {
            super(BoxLayout.X_AXIS);
            IconMgr iMgr = IconMgr.get();
            
            JLabel statusLabel = new JLabel(LabelMgr.getString("STATUS")); 
            setComponentStyle(statusLabel);
            
            // OnLine
            onLine = new DLMCheckBox(showOnline);
            // The status checkboxes have no text. The icon label beside each one shows the state,
            // and both carry the same tooltip, so hovering over either explains it.
            onLine.setToolTipText((PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("ONLINE")));
            JLabel onLineLabel = new JLabel(iMgr.getIcon(IconMgr.PATH_ONLINE));
            onLineLabel.setToolTipText((PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("ONLINE")));
           
            // OffLine
            offLine = new DLMCheckBox(showOffline);
            offLine.setToolTipText((PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("OFFLINE")));
            JLabel offLineLabel = new JLabel(iMgr.getIcon(IconMgr.PATH_OFFLINE));
            offLineLabel.setToolTipText((PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("OFFLINE")));

            // OffLineError
            offLineError = new DLMCheckBox(showOfflineError);
            offLineError.setToolTipText((PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("OFFLINE_E")));
            JLabel offLineErrorLabel = new JLabel(iMgr.getIcon(IconMgr.PATH_OFFLINE_ERROR));
            offLineErrorLabel.setToolTipText((PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("OFFLINE_E")));            

            
            //OnLineError
            onLineError = new DLMCheckBox(showOnlineError);
            onLineError.setToolTipText((PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("ONLINE_E")));
            JLabel onLineErrorLabel = new JLabel(iMgr.getIcon(IconMgr.PATH_ONLINE_ERROR));
            onLineErrorLabel.setToolTipText((PathView.TOOLTIP_HTML_TAG + LabelMgr.getString("ONLINE_E")));

            // The add order pairs each checkbox with its icon: online, offline, offline error,
            // online error.
            add(statusLabel);
            add(ControlBox.this.onLine);
            add(onLineLabel);
            add(ControlBox.this.offLine);
            add(offLineLabel);
            add(ControlBox.this.offLineError);
            add(offLineErrorLabel);
            add(ControlBox.this.onLineError);
            add(onLineErrorLabel);

            statusLabel.setBorder(new EmptyBorder(new java.awt.Insets(2, 0, 2, 8)));
            onLine.setBorder(new EmptyBorder(new java.awt.Insets(2, 0, 2, 0)));
            onLineLabel.setBorder(new EmptyBorder(new java.awt.Insets(2, 0, 2, 0)));
            // The 8-pixel left inset on each later checkbox separates its checkbox-icon pair from
            // the one before.
            offLine.setBorder(new EmptyBorder(new java.awt.Insets(2, 8, 2, 0)));
            offLineLabel.setBorder(new EmptyBorder(new java.awt.Insets(2, 0, 2, 0)));
            offLineError.setBorder(new EmptyBorder(new java.awt.Insets(2, 8, 2, 0)));
            offLineErrorLabel.setBorder(new EmptyBorder(new java.awt.Insets(2, 0, 2, 0)));
            onLineError.setBorder(new EmptyBorder(new java.awt.Insets(2, 8, 2, 0)));
            onLineErrorLabel.setBorder(new EmptyBorder(new java.awt.Insets(2, 0, 2, 0)));

        }

    }

    class ButtonPanel extends Box {

    	private boolean isPathList;

        ButtonPanel(MainView mv, boolean isPathList) {
            super(BoxLayout.X_AXIS);
            
            // After construction, this flag is read only by isPathList().
            this.isPathList = isPathList;
            
            add(onbutton);
            add(javax.swing.Box.createHorizontalStrut(1));
            add(offbutton);

            // Ctrl + PageUp/PageDown switches the tab
            onbutton.addKeyListener(new KeyAdapter() {
                // Ctrl with PageDown or PageUp asks TabPanel to change the selected tab. Both keys
                // make the same changeSelectTab(null, true) call, so no direction is passed on
                // from here. A listener is set on each button so the shortcut works whichever
                // button has focus.
                public void keyPressed(KeyEvent ke) {
                    if((ke.getModifiers() & InputEvent.CTRL_MASK) != 0) {
                        if((ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN) || (ke.getKeyCode() == KeyEvent.VK_PAGE_UP)) {
                            TabPanel.get().changeSelectTab(null, true);
                        }                    
                    }                    
                }
            });
            offbutton.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent ke) {
                    if((ke.getModifiers() & InputEvent.CTRL_MASK) != 0) {
                        if((ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN) || (ke.getKeyCode() == KeyEvent.VK_PAGE_UP)) {
                            TabPanel.get().changeSelectTab(null, true);
                        }                    
                    }                    
                }
            });
            // The clear and CSV buttons, with the same Ctrl+PageUp/PageDown listener, are added
            // only in path-list mode; otherwise they are left out of this panel.
            if(isPathList) {
                add(javax.swing.Box.createHorizontalStrut(1));
                add(datacbutton);
                add(javax.swing.Box.createHorizontalStrut(1));
                add(csvbutton);
                
                datacbutton.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent ke) {
                        if((ke.getModifiers() & InputEvent.CTRL_MASK) != 0) {
                            if((ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN) || (ke.getKeyCode() == KeyEvent.VK_PAGE_UP)) {
                                TabPanel.get().changeSelectTab(null, true);
                            }                    
                        }                    
                    }
                });
                csvbutton.addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent ke) {
                        if((ke.getModifiers() & InputEvent.CTRL_MASK) != 0) {
                            if((ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN) || (ke.getKeyCode() == KeyEvent.VK_PAGE_UP)) {
                                TabPanel.get().changeSelectTab(null, true);
                            }                    
                        }                    
                    }
                });
            }

        }

		public boolean isPathList() {
			return this.isPathList;
		}
    }

    /**
     * Caption style for the TYPE and STATUS labels: the font PathView gives for CAPTION_FONT, with
     * black text on light gray to match the strip.
     */
    private void setComponentStyle(Component c) {
        c.setFont(PathView.getFont("CAPTION_FONT"));
        c.setForeground(Color.black);
        c.setBackground(Color.lightGray);
    }
}
