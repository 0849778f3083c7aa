/*
 * Builds and refreshes the host's top tree node, splitting its path list into one subsystem child
 * per subsystem-and-disk-type key. The constructor groups the list with childKeyChecker through
 * PathObjMgr.buildHash and inserts the children in sorted key order. The inherited updateNodeInfo
 * reloads the list and then calls updateChildNode. That method removes children whose key has
 * gone, inserts new ones through the tree model and refreshes the others recursively. A child is
 * identified by its subsystem name joined to its disk type, but it is displayed under the
 * subsystem name alone.
 */
package quameza;

import quameza.data.DLMAccess;
import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.tree.DefaultTreeModel;

//======================================================================== class
// DLMRootNode:
//
// node type: Root Node, the node represent host level
// 
class DLMRootNode extends DLMNode
{
    /**
     * Groups paths by subsystem and disk type: subsystem S1 with disk type D1 gives the key S1.D1,
     * so one subsystem with two disk types yields two children.
     */
    static PathStrCheck childKeyChecker = new PathStrCheck() {
	public String getString(PhyPathInfo a_path)
	{
	    return  DLMSubNode.createNameAndDiskType( a_path );
	}
    };

    //.....................................................................  constructor
    DLMRootNode(DLMNode a_parent, String a_name, List a_availablePathList)
    {
	super(a_parent, a_name, a_availablePathList);
	// This runs after the superclass has stored the path list, since the grouping reads
	// includePathList.
	initChildren();
    }

    //.....................................................................  constructor
    DLMRootNode( List a_availablePathList )
    {
        // A node built this way has no parent and is named after the host name returned by
        // DLMAccess.
        this(null, DLMAccess.Get().getHostName(), a_availablePathList);
    }

    //.......................................... init child nodes, first time
    void initChildren()
    {
        Hashtable hash = PathObjMgr.get().buildHash( includePathList, getBundleKey() );

	Object [] keys = hash.keySet().toArray();
        Arrays.sort( keys );

        for(int i=0; i<keys.length; i++)
        {
	    String name = (String)keys[i];
	    List paths = (List)hash.get( name );
	    PhyPathInfo information = (PhyPathInfo)(paths.get(0));
	    // The hash key is replaced by the bare subsystem name for display, so children that share
	    // a subsystem but differ in disk type show the same name.
	    name = information.getSubSystem();
	   
            insert(getNewChild(name, paths), i);
        }
    }

    //.................................................... update all child nodes
    protected void updateChildNode(DefaultTreeModel a_treeModel)
    {
	Enumeration child = children();
	Hashtable htOldChild = new Hashtable();
	while (child.hasMoreElements())
	{
	    DLMNode childNode = (DLMNode)child.nextElement();
	    // Each existing child must hold at least one path, because its key is rebuilt from the
	    // first one.
	    htOldChild.put( DLMSubNode.createNameAndDiskType((PhyPathInfo)childNode.getPathList().get(0) ), childNode );
	}
	Hashtable hash = PathObjMgr.get().buildHash( includePathList, getBundleKey() );
	Object [] keysNewChild = hash.keySet().toArray();
	Arrays.sort( keysNewChild );
	Object [] keysOldChild = htOldChild.keySet().toArray();
	//remove deleted node
	for ( int i=0; i<keysOldChild.length; i++ )
	{
	    // Stale children are removed before any insertion, so they no longer take up positions
	    // when new children are inserted at index i.
	    if  (hash.get( keysOldChild[i] ) == null)
	    {
		a_treeModel.removeNodeFromParent((DLMNode)htOldChild.get( keysOldChild[i] ));
		htOldChild.remove( keysOldChild[i] );
	    }
	}
	//insert or update node 
        for ( int i=0; i<keysNewChild.length; i++ )
	{
	    String strChildName = (String)keysNewChild[i];
	    List paths = (List)hash.get( strChildName );
	    String strKeyName = DLMSubNode.createNameAndDiskType((PhyPathInfo)paths.get(0) );
	    DLMNode keyNode = (DLMNode)htOldChild.get( strKeyName );
	    PhyPathInfo information = (PhyPathInfo)(paths.get(0));
	    strChildName = information.getSubSystem();
	    if  ( keyNode == null  )
		a_treeModel.insertNodeInto(getNewChild(strChildName, paths),this, i);
	    else
    	    {
		// updateNodeInfo reloads this same list again; the value set here is the one that remains
		// only if that reload throws.
		keyNode.setPathList(PathObjMgr.get().getAvailablePathInfo(keyNode));	    
		keyNode.updateNodeInfo(a_treeModel);
	    }
	}
    }

    //......................................................... set Host icon
    void setIcon()
    {
        MainView mv = MainView.get();
        // Without a MainView, or when the active view disallows root selection, the non-selectable
        // host icon is used.
        if(mv!=null && mv.getActiveView().isRootSelectable() )
            icon = IconMgr.get().getIcon(IconMgr.TREE_HOST);
        else
            icon = IconMgr.get().getIcon(IconMgr.TREE_HOST_NOSELECT);
    }

    //............................... get key for bundle path
    PathStrCheck getBundleKey()
    {
	return childKeyChecker;
    }

    //........................................... get child node
    DLMNode getNewChild(String name, List a_availablePathList)
    {
        return new DLMSubNode(this, name, a_availablePathList);
    }

    public String getType()
    {
	return "host";
    }

    public String getName()
    {
	return "";
    }

    public boolean includes(PhyPathInfo a_pathInfo)
    {
	// The host node covers every path.
	return true;
    }

    public boolean equals(Object a_node)
    {
	if ( a_node == null )
	    return false;
	if ( (  a_node instanceof DLMRootNode) == false )
	    return false;
	DLMRootNode node = (DLMRootNode)a_node;
	// Root nodes are equal when their names match, and the name is normally the host name.
	if ( !(name.equals(node.toString())) )
	    return false;
	return true;
    }
}
