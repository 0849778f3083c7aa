/*
 * Builds a modal box with a read-only, wrapped message in the centre, an optional icon on the left
 * and the buttons centred below. Each button press goes through actionPerformed, which records
 * whether Cancel was pressed and hides the dialog, so a blocked setVisible(true) call returns.
 */
package quameza;

import quameza.data.LabelMgr;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The modal message box of ShowMessage. Mode 0 asks with OK and Cancel, mode 1 tells with OK only.
 * Cancel and the close box set cancelF, which the caller reads once setVisible has returned.
 */
class MessageDialog extends JDialog implements ActionListener {

    /**
     * False until a button press rewrites it, so pressing OK always leaves it false.
     */
    boolean cancelF = false;

    private JButton okButton = new JButton(LabelMgr.getString("OK"));
    private JButton cancelButton = new JButton(LabelMgr.getString("CANCEL"));

    MessageDialog(Frame owner, String title, String msg, ImageIcon icon, int mode) {
        // The true flag makes the dialog modal, so setVisible(true) blocks the caller until the
        // dialog is hidden.
        super(owner, title, true);
        init(msg, icon, mode);
    }

    MessageDialog(Dialog owner, String title, String msg, ImageIcon icon, int mode) {
        super(owner, title, true);
        init(msg, icon, mode);
    }

    /**
     * These short forms pass an empty title.
     */
    MessageDialog(Frame owner, String msg, ImageIcon icon, int mode) {
        this(owner, "", msg, icon, mode);
    }

    MessageDialog(Dialog owner, String msg, ImageIcon icon, int mode) {
        this(owner, "", msg, icon, mode);
    }

    private void init(String msg, ImageIcon icon, int mode) {
        MessageArea area = new MessageArea(msg);
        area.setLineWrap(true);
        area.setEditable(false);
        area.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(area, BorderLayout.CENTER);
        if (icon != null) {
            getContentPane().add(new JLabel(icon), BorderLayout.WEST);
        }
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(okButton);
        okButton.addActionListener(this);
        // Only mode 0 adds Cancel, so any other mode value gives the OK-only box.
        if (mode == 0) {
            buttons.add(cancelButton);
            cancelButton.addActionListener(this);
        }
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Enter presses OK, so the keyboard default is the confirming answer.
        getRootPane().setDefaultButton(okButton);
        addWindowListener(new MessageDialogCloseAdapter(this));
        // The size is set before setLocationRelativeTo, so the centring over the owner uses 440 by
        // 170.
        setSize(440, 170);
        addComponentListener(new MessageDialogResizeAdapter(this));
        setLocationRelativeTo(getOwner());
    }

    public void actionPerformed(ActionEvent e) {
        cancelF = e.getSource() == cancelButton;
        setVisible(false);
    }

    boolean isCancel() {
        return cancelF;
    }
}
