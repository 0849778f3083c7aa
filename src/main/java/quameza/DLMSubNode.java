/*
 * Represents one subsystem-and-disk-type group of paths and splits it into LUN child nodes. The
 * constructor records the group key from the first path, then groups the list by LUN through
 * PathObjMgr.buildHash and inserts the children in sorted key order. Later, updateChildNode checks
 * the children against a fresh grouping and removes, inserts or recursively refreshes them.
 * setIcon picks one of three states, per vendor, from the paths whose status errorPathCheck
 * accepts. Both equals and includes compare the stored subsystem-and-disk-type key.
 */
package quameza;

import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultTreeModel;

//==============================================================DLMSubNode
// DLMSubNode is used to represent a subsystem, that is, to hold the 
// the list of PhyPathInfo which belong to the one subsystem.
//
class DLMSubNode extends DLMNode
{
        // Field initialized in the constructor.
    private String m_strNameAndDiskType;  //<SubSystem Name>.<diskType>

    /**
     * Joins the subsystem and the disk type with a dot; DLMRootNode keys its children with this
     * same string, so the two must stay in step.
     */
    public static String createNameAndDiskType( PhyPathInfo a_path )
	{
            return a_path.getSubSystem() + "." + a_path.getDiskType();
        }
    
    //................................................... construct
    DLMSubNode(DLMNode a_parent, String a_name, List a_availablePathList)
    {
	super(a_parent, a_name, a_availablePathList );
        // The list must not be empty, because the key comes from its first path; the key is set
        // after the superclass constructor runs, so setIcon cannot use it.
        m_strNameAndDiskType  = createNameAndDiskType((PhyPathInfo)a_availablePathList.get(0));
	initChildren();
    }
    //............................................... init children nodes
    void initChildren()
    {
        Hashtable hash = PathObjMgr.get().buildHash( includePathList, getBundleKey() );
		
		Object [] keys = hash.keySet().toArray();
        Arrays.sort( keys );

        for(int i=0; i<keys.length; i++)
        {
		String name = (String)keys[i];
		List paths = (List)hash.get( name );
		
		  // Each LUN child is named by its own LUN key, and updateChildNode later matches against
		  // that name.
		  insert(getNewChild(name, paths), i);
        }
    }
    //......................................................update node below Subsystem
    protected void updateChildNode(DefaultTreeModel a_treeModel)
    {
	Enumeration child = children();	
 	Hashtable htOldChild = new Hashtable();
        while (child.hasMoreElements())
	{
            DLMNode childNode = (DLMNode)child.nextElement();
	    // Old children are keyed by name, which equals the LUN key they were created with.
	    htOldChild.put( childNode.name, childNode );
        }
        Hashtable hash = PathObjMgr.get().buildHash( includePathList, getBundleKey());
	Object [] keysNewChild = hash.keySet().toArray();
	Arrays.sort( keysNewChild) ;
	Object [] keysOldChild = htOldChild.keySet().toArray();
	//remove deleted node 
	for (int i=0; i<keysOldChild.length; i++)
	{
	    // Stale children are removed first, so new ones are inserted at their sorted index among
	    // the remaining children.
	    if ( hash.get( keysOldChild[i] ) == null )
	    {

		a_treeModel.removeNodeFromParent((DLMNode)htOldChild.get( keysOldChild[i]));
		htOldChild.remove( keysOldChild[i] );
	    }

	}
        for ( int i=0; i<keysNewChild.length; i++ )
	{
	    String strChildName = (String)keysNewChild[i];
	    List   paths = (List)hash.get( strChildName );
	    DLMNode keyNode = (DLMNode)htOldChild.get( strChildName );
	    if  ( keyNode == null )
		
		a_treeModel.insertNodeInto(getNewChild(strChildName, paths), this,i);
	    else
	    {
		// The list set here is overwritten by updateNodeInfo's own reload unless that reload
		// throws.
		keyNode.setPathList(PathObjMgr.get().getAvailablePathInfo(keyNode));
		keyNode.updateNodeInfo(a_treeModel);
	    }
	}
    }
    //............................................ set check string to LUN name
    PathStrCheck getBundleKey()
    {
	// Each call creates a new checker, which groups paths by their LUN string.
	return new PathStrCheck() {
	    public String getString( PhyPathInfo a_path )
		{
		    return a_path.getLun();
		}
	};
    }
    public DLMNode  getNewChild(String name, List a_availablePathList) 
    {
	return new DLMLunNode(this, name, a_availablePathList);
    }
    //................................................... .. set icon for SubsystemNode
    void setIcon()
    {
	IconMgr.get();
	
	// Keeps only the paths whose status is one of the Online(E) or offline variants that
	// errorPathCheck accepts.
	List pathListWithError  = PathObjMgr.get().grep(includePathList, errorPathCheck);
	int errorState = 0;
	boolean online_e = false;
	for ( int i = 0; i < pathListWithError.size(); i++)
	    {
                String status = ((PhyPathInfo)pathListWithError.get(i)).getStatus();
                if ((status.equals(PhyPathInfo.ONLINE_E)) || (status.equals(PhyPathInfo.ONLINE_E_IEP))) 
		    {
                        online_e = true;
                    }
            }
        // Online(E) outranks the other errors: OFFLINE and ONLINE_E together give state 2, OFFLINE
        // alone gives 1, and an empty list gives 0.
        if  ( (pathListWithError.size() == 0) )
            errorState = 0;  // Neither bad path or E path
        else if ( online_e == true )
            errorState = 2;  // some path is Online(E)
        else
            errorState = 1;  // some path has error
	if ( isHitachiSubSystem() )
	    icon = getHitachiIcon(errorState);          // For Hitachi Subsystem
	else
	    icon = getNoHitachiIcon(errorState);   // For others
    }
    
    //.................................. is Hitachi Subsystem? Y/N
    private boolean isHitachiSubSystem()
    {
	// The match is case-sensitive and checks the displayed subsystem name.
	return ( name.indexOf("HITACHI") > -1 );
    }
    //...................... get Hitachi Icon
    private ImageIcon getHitachiIcon( int errorState )
    {
	if ( errorState == 0 )
	    return IconMgr.get().getIcon(IconMgr.TREE_HI_SUBSYSTEM);
	else if ( errorState == 1 )   
	    return IconMgr.get().getIcon(IconMgr.TREE_HI_SUBSYSTEM_ERROR);
	// Any state other than 0 or 1 falls through to the E_ALL icon.
	return IconMgr.get().getIcon(IconMgr.TREE_HI_SUBSYSTEM_E_ALL);
    }
    //...................... get No Hitachi Icon
    private ImageIcon getNoHitachiIcon( int errorState )
    {
	if ( errorState == 0 )
	    return IconMgr.get().getIcon(IconMgr.TREE_SUBSYSTEM);
	else if ( errorState == 1 )  
	    return IconMgr.get().getIcon(IconMgr.TREE_SUBSYSTEM_ERROR);
	return IconMgr.get().getIcon(IconMgr.TREE_SUBSYSTEM_E_ALL);
    }
    public String getType()
    {
	return "Subsystem";
    }
    
   
    public  String getNameAndDiskType() { return m_strNameAndDiskType; }
    
    //....................................................
    public boolean includes(PhyPathInfo a_path )
    {
	// Builds the same key as createNameAndDiskType, so a path matches only its own subsystem and
	// disk type.
	String strWorkName = a_path.getSubSystem() + "." + a_path.getDiskType();
	return strWorkName.equals( m_strNameAndDiskType );
    }
    public boolean equals(Object a_node)
    {
	if ( a_node == null )
	    return false;
	if ( (  a_node instanceof DLMSubNode) == false )
	    return false;
	DLMSubNode node = (DLMSubNode)a_node;
	// Two subsystem nodes with the same name but different disk types are not equal.
	if ( !(m_strNameAndDiskType.equals(node.getNameAndDiskType())) )
	    return false;
	return true;
    }
}
