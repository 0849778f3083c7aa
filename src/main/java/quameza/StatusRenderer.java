/*
 * Renders a path's status as an icon label chosen from the path's online and error flags.
 */
package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.JLabel;

/**
 * This is renderer for status of PO.
 */
class StatusRenderer
	extends PathListRenderer
{
    /**
     * These labels are static, so every instance and every row shares them, and getLabel returns
     * the same component objects each time.
     */
    private static final JLabel ONLINE = new JLabel("", JLabel.CENTER);
    private static final JLabel OFFLINE = new JLabel("", JLabel.CENTER);
    private static final JLabel ONLINE_ERROR = new JLabel("", JLabel.CENTER);
    private static final JLabel OFFLINE_ERROR = new JLabel("", JLabel.CENTER);
    private static final JLabel OFFLINE_ERROR_IEP=new JLabel("", JLabel.CENTER);
    private static final JLabel ONLINE_ERROR_IEP = new JLabel("", JLabel.CENTER);

    /**
     * Each construction sets the icons on the shared labels again, giving them the same icons as
     * before.
     */
    public StatusRenderer()
    {
		IconMgr iMgr=IconMgr.get();
	    ONLINE.setIcon(iMgr.getIcon(IconMgr.PATH_ONLINE));
	    OFFLINE.setIcon(iMgr.getIcon(IconMgr.PATH_OFFLINE));
		ONLINE_ERROR.setIcon(iMgr.getIcon(IconMgr.PATH_ONLINE_ERROR));
		OFFLINE_ERROR.setIcon(iMgr.getIcon(IconMgr.PATH_OFFLINE_ERROR));
		ONLINE_ERROR_IEP.setIcon(iMgr.getIcon(IconMgr.PATH_ONLINE_ERROR_LIGHT));
		OFFLINE_ERROR_IEP.setIcon(iMgr.getIcon(IconMgr.PATH_OFFLINE_ERROR_LIGHT));
    	
    }
    
    JLabel getLabel(PhyPathInfo path)
    {
	    // Online with error gives ONLINE_ERROR and online without error gives ONLINE; the offline
	    // pair mirrors this.
	    if (path.isOnLine()) {
			if (path.isError()) {
			return ONLINE_ERROR;
			} else {
			return ONLINE;
			}
	    } else {
	    	if (path.isError()) {
			return OFFLINE_ERROR;
	    	}  else {
			return OFFLINE;
		}
	   }
    }
}
