/*
 * A tree node for one LUN under a parent node, with no child nodes of its own. Its icon summarizes
 * the error state of the paths it covers, and a path belongs to it when the parent accepts the
 * path and the path's LUN equals this node's name.
 */
package quameza;

import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;

import java.util.List;

import javax.swing.tree.DefaultTreeModel;

/**
 * Lunノード<br>
 * 物理パスからLunを取得
 */
class DLMLunNode extends DLMNode {
    
    
    /**
     * コンストラクタ
     */
    DLMLunNode(DLMNode a_node, String a_name, List a_pathList){ 
            super(a_node,a_name,a_pathList);   
    }
    
    /**
     * 子を更新
     */
    protected void updateChildNode(DefaultTreeModel a_treeModel){
        // Leaf level: nothing is added to the tree model.
        ;
    }
    /**
     * 情報を更新
     */
    void updateNodeInfo(){
        //icon
        setIcon();      
    }
    
    /**
     * アイコンの設定
     */
    void setIcon() {
     
        IconMgr iMgr = IconMgr.get();

        // Only the paths that match errorPathCheck are kept and examined.
        List errorList = PathObjMgr.get().grep(includePathList,
                DLMNode.errorPathCheck);

        int errorNum = errorList.size();

        boolean online_e = false;
        for (int i = 0; i < errorList.size(); i++) {
            String status = ((PhyPathInfo) errorList.get(i)).getStatus();
            
            if (status.equals(PhyPathInfo.ONLINE_E)||status.equals(PhyPathInfo.ONLINE_E_IEP)) {
                online_e = true;
            } 
            
        }

        // Example: no error paths gives TREE_LU; error paths of which none is ONLINE_E or
        // ONLINE_E_IEP give TREE_LU_WITH_ERROR; any ONLINE_E or ONLINE_E_IEP path gives
        // TREE_LU_ALL_ERROR.
        if (errorNum == 0) { //LUアイコン
            icon = iMgr.getIcon(IconMgr.TREE_LU);

        } else if (online_e == false) { //LUwithErrorアイコン
            icon = iMgr.getIcon(IconMgr.TREE_LU_WITH_ERROR);

        } else {
            icon = iMgr.getIcon(IconMgr.TREE_LU_ALL_ERROR);

        }
      

    }
    
    /**
     * ノードの種類を取得
     */
    public String getType() {
        return "LU" ;
            }
    
    /**
     * PathInfoを持っているか
     */
    public boolean includes(PhyPathInfo a_path) {
        
        if( super.parent.includes(a_path) 
        	&& a_path.getLun().equals(name)) {
            return true ;
        } 
        
        return false ;
    }
    /**
     * 同値比較（Object）.
     */

    public boolean equals(Object a_node) {

        if (a_node == null)
            return false;

        if (a_node instanceof DLMLunNode) {

            DLMLunNode node = (DLMLunNode) a_node;

            // Two nodes are equal only when both have a parent, the parents are equal and this
            // name equals the other node's toString(); a missing parent on either side gives
            // false.
            if (parent != null && node.parent != null) {

                if (node.parent.equals(this.parent) == false) {

                    return false;
                }

                if (this.name.equals(node.toString()) == false) {

                    return false;
                }

                return true;
            } else {
                
                return false;
            }

        } else {
            
            return false;
        }        
    }   
}
