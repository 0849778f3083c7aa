package quameza;

import quameza.data.LabelMgr;
import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;
import quameza.data.RASMgr;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

//======================================================================== class
// DLMNode superclass for all kinds of top nodes 
//
// This class should be used for the node class to realize following functions:
//
// 1. return a list of PhyPathInfo which belong to the node.
// 2. return the name and icon of the node.
// 3. compare if two objects belong to the same class, and if the two class has
//    same value in some fields.
//
abstract public class DLMNode extends DefaultMutableTreeNode 
{
    /**
     * Matches only the error and offline statuses listed below, so a path whose status is not one
     * of these exact strings never counts as an error. getStatus() must not return null.
     */
    static PathCheck errorPathCheck = new PathCheck() {
        public boolean isOk(PhyPathInfo a_path)
            {
                String s = a_path.getStatus();
                return ( s.equals(PhyPathInfo.ONLINE_E) ||
                         s.equals(PhyPathInfo.OFFLINE_E) ||
                         s.equals(PhyPathInfo.OFFLINE) ||
                         s.equals(PhyPathInfo.OFFLINE_E_IEP) ||
                         s.equals(PhyPathInfo.ONLINE_E_IEP));
            }
    };

    JLabel label;
    ImageIcon icon;
    String name;
    DLMNode parent;

    // includePathList: temporary variable. It is not assumed to be final.
    List includePathList;
    //.........................................................................
    // constructor
    DLMNode(DLMNode a_parent, String a_name, List a_availablePathList)
    {
	super( a_name );
	parent = a_parent;
        // The name is stored twice, as the user object through super(a_name) and in this field,
        // and toString() returns only this field.
        name = a_name;
        includePathList = a_availablePathList;
        // setIcon() is called while the superclass constructor runs, before any field of a
        // subclass is assigned, so an override may only read fields of this class such as name and
        // includePathList.
        setIcon();
    }

    // return the name of the node
    public String toString()
    {
        return name;
    }

    // return the List of PhyPathInfo. The PhyPathInfo is visibly included in the node.
    public List getPathList()
    {
        return includePathList;
    }

    // set new pathlist.
    public void setPathList(List a_pathList)
    {
        includePathList = a_pathList;
    }

    // reload the path list of this node, then refresh its icon and child nodes.
    void updateNodeInfo(DefaultTreeModel a_treeModel)
    {
	try
	{
            RASMgr.Get().OutputMsg("KAPL02200-I","s","HDLM DLMNode:updateNodeInfo Call PathObjMgr:getPhyPathInfo()","","","","");
            // The full list of physical paths is loaded first and only logged; the per-node list
            // below is the one the node keeps.
            List phyPathList = PathObjMgr.get().getPhyPathInfo();
		if ( phyPathList == null )
	    	   RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMNode:updateNodeInfo includePathList = null","","","","");
            else
	    	   RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMNode:updateNodeInfo includePathList = " + phyPathList.size(),"","","","");
            RASMgr.Get().OutputMsg("KAPL02200-I","s","HDLM DLMNode:updateNodeInfo Return PathObjMgr:getPhyPathInfo()","","","","");

	    //get per-node pathlist
            RASMgr.Get().OutputMsg("KAPL02200-I","s","HDLM DLMNode:updateNodeInfo Call PathObjMgr:getAvailablePathInfo(" + this + ")","","","","");
	    // After this call the node holds only the paths that belong to it, and setIcon() and
	    // updateChildNode() work from that list. A null result is logged here and not rejected.
	    includePathList = PathObjMgr.get().getAvailablePathInfo(this);
		if ( includePathList == null )
	    	   RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMNode:updateNodeInfo includePathList = null","","","","");
            else
	    	   RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMNode:updateNodeInfo includePathList = " + includePathList.size(),"","","","");
            RASMgr.Get().OutputMsg("KAPL02200-I","s","HDLM DLMNode:updateNodeInfo Return PathObjMgr:getAvailablePathInfo(" + this + ")","","","","");
	}
	catch (Exception a_ex)
	{
	    RASMgr.Get().OutputMsg("ID_KAPL02033", "s", LabelMgr.getString("PATHINFO_GET"),"","","","");
	    String msg = LabelMgr.getExceptionString(a_ex);
	    RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s", "HDLM DLMNode:updateNodeInfo() " + msg,"","","","");
	    // On any failure the icon, the children and includePathList are left as they were.
	    return;
	}
	// The icon is refreshed before the children so that this node's own error state comes from the
	// new list.
	setIcon();
 	updateChildNode(a_treeModel);
    } 

    // update all child node information
    abstract void updateChildNode(DefaultTreeModel a_treeModel);

    // set icon for the node
    abstract void setIcon();

    // return the icon of the node
    public ImageIcon getIcon() { return icon; }

    // return the type name of the node
    abstract public String getType();

    // return the boolean value represents if the node includes the object which is represented by a_path 
    abstract public boolean includes(PhyPathInfo a_path);

    //......................................................... if type is DF
    public boolean isTypeDF() 
    {
	// A node with no paths is reported as not of this type. A null list throws here. The type is
	// taken from the first path alone, so every path of a node is assumed to share one storage
	// type. The same holds for each isType method below.
	if ( includePathList.isEmpty() )
	    return false;
	PhyPathInfo  pathInfo = (PhyPathInfo)includePathList.get(0);
        return pathInfo.isTypeDF();
    }

    //..................................................... If Type is DF600H
    public boolean isTypeDF600H() 
    {
	if ( includePathList.isEmpty() )
	    return false;
	PhyPathInfo  pathInfo = (PhyPathInfo)includePathList.get(0);
        return pathInfo.isTypeDF600H();
    }

    //..................................................... If Type is DF700H
    public boolean isTypeDF700H() 
    {
	if ( includePathList.isEmpty() )
	    return false;
	PhyPathInfo  pathInfo = (PhyPathInfo)includePathList.get(0);
        return pathInfo.isTypeDF700H();
    }

    //................................................... If Type is DF800
    public boolean isTypeDF800() 
    {
	if ( includePathList.isEmpty() )
	    return false;
	PhyPathInfo  pathInfo = (PhyPathInfo)includePathList.get(0);
        return pathInfo.isTypeDF800();
    }
    
    //.................................................. If Type is RAID450
    public boolean isTypeRAID450() 
    {
	if ( includePathList.isEmpty() )
	    return false;
	PhyPathInfo  pathInfo = (PhyPathInfo)includePathList.get(0);
        return pathInfo.isTypeRAID450();
    }

    //.................................................. If Type is RAID500
    public boolean isTypeRAID500() 
    {
	if ( includePathList.isEmpty() )
	    return false;
	PhyPathInfo  pathInfo = (PhyPathInfo)includePathList.get(0);
        return pathInfo.isTypeRAID500();
    }

    //................................................... If Type is RAID600
    public boolean isTypeRAID600() 
    {
	if ( includePathList.isEmpty() )
	    return false;
	PhyPathInfo  pathInfo = (PhyPathInfo)includePathList.get(0);
        return pathInfo.isTypeRAID600();
    }
}
