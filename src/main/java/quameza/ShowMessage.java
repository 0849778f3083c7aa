/*
 * Shows a MessageDialog whose owner comes from a static parent window shared by every instance.
 * setParentWnd sets that window, and each constructor uses a temporary JFrame carrying the frame
 * icon when it is null, otherwise casts it to Frame or Dialog. Callers build an instance, call
 * setVisible, then may read isCancel; setVisible also disposes the dialog and any temporary frame.
 */
package quameza;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Shows a MessageDialog owned by the registered parent window,
 * or by a temporary frame when no parent is set.
 */
public class ShowMessage {
    //---------------------------------------------------------------------------
    // Private Member
    //---------------------------------------------------------------------------
    private static Window	m_wndParent	= null;
    /**
     * Set only when no parent window was registered; setVisible disposes it and resets it to null,
     * so a later call does not dispose it again.
     */
    JFrame m_frame;

    //---------------------------------------------------------------------------
	// Public  Static Data Methods
	//---------------------------------------------------------------------------
	public static Window  getParentWnd()
	{
	    return m_wndParent;
	}
	public static void setParentWnd(Window a_wndParent)
	{
		// Affects only dialogs constructed afterwards; existing instances keep the owner they were
		// built with.
		m_wndParent	= a_wndParent;
	}
	//---------------------------------------------------------------------------
	//	Constructor
	//---------------------------------------------------------------------------
	public ShowMessage(String title,String Msg,ImageIcon icon, int mode)
	{
		if (m_wndParent == null)
		{
			m_frame = new JFrame();
    		m_frame.setIconImage(Toolkit.getDefaultToolkit().getImage(IconMgr.get().getFrameImage(IconMgr.SETUP_KIDOU_16)));
			msgDialog = new MessageDialog(m_frame,title,Msg,icon,mode);
		}
		else if (m_wndParent instanceof Frame)
		{
			msgDialog = new MessageDialog((Frame)m_wndParent,title,Msg,icon,mode);
		}
		else
		{	
			msgDialog = new MessageDialog((Dialog)m_wndParent,title,Msg,icon,mode);
		}
		
	}
	
	public ShowMessage(String Msg,ImageIcon icon, int mode)
	{
		if (m_wndParent == null)
		{
			m_frame = new JFrame();
    		m_frame.setIconImage(Toolkit.getDefaultToolkit().getImage(IconMgr.get().getFrameImage(IconMgr.SETUP_KIDOU_16)));
			msgDialog = new MessageDialog(m_frame,Msg,icon,mode);
		}
		else if (m_wndParent instanceof Frame)
		{
			msgDialog = new MessageDialog((Frame)m_wndParent,Msg,icon,mode);
		}
		else
		{
			msgDialog = new MessageDialog((Dialog)m_wndParent,Msg,icon,mode);
		}
	}

	MessageDialog msgDialog;
	
	public boolean isCancel() {
	    return msgDialog.isCancel();
	}
	
    public void setTitle( String title ) {
        msgDialog.setTitle( title );
    }

	//---------------------------------------------------------------------------
	// Public Data Methods
	//---------------------------------------------------------------------------
	public void setVisible(boolean b) 						
	{
		 // Disposal follows setVisible directly, so whatever flag is passed, the dialog is
		 // released once the call returns. The dialog is disposed before the temporary frame that
		 // owns it.
		 msgDialog.setVisible(b);			
		 msgDialog.dispose();
		 if (m_frame != null)
		 {
		 	m_frame.dispose();
		 	m_frame = null;
		 }
	}
}
