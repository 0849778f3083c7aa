package quameza;

import quameza.data.LabelMgr;
import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The "Managed Object" tree on the left of the window: the host, its subsystems and their LUs.
 * Selecting a node makes it the current node of every view. Only one instance exists; it must be
 * created after MainView, because the root's icon asks the active view.
 */
public class TreeView extends JPanel {

    /**
     * Created on the first call to get and kept for the life of the program.
     */
    private static TreeView singleInstance = null;

    private DLMRootNode root;
    private DefaultTreeModel treeModel;
    private JTree tree;
    private DLMNode currentNode;

    public static TreeView get() {
        if (singleInstance == null)
            singleInstance = new TreeView();
        return singleInstance;
    }

    private TreeView() {
        super(new BorderLayout());
        root = new DLMRootNode(PathObjMgr.get().getPhyPathInfo());
        treeModel = new DefaultTreeModel(root);
        tree = new JTree(treeModel);
        // Single selection, so getSelectionPath always names the one current node.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel,
                    boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(t, value, sel, expanded, leaf, row, hasFocus);
                // Every node in the model is a DLMNode. Its own icon replaces the default leaf and
                // folder icons.
                setIcon(((DLMNode) value).getIcon());
                return this;
            }
        });
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                // The path is null when the selection is cleared, as reload does; that event must
                // not change the current node.
                TreePath path = tree.getSelectionPath();
                if (path != null)
                    select((DLMNode) path.getLastPathComponent());
            }
        });

        JLabel title = new JLabel(LabelMgr.getString("OBJECT"));
        title.setFont(PathView.getFont("CAPTION_FONT"));
        add(title, BorderLayout.NORTH);
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    /**
     * Makes the node current, or the first subsystem when the active view cannot show the host,
     * and deselects the paths that it does not show. The node is stored before
     * MainView.setCurrentNode, whose update reads getCurrentNode().
     */
    private void select(DLMNode node) {
        // When the host has no subsystems it stays selected, even where the view cannot show it.
        if (node == root && !MainView.get().getActiveView().isRootSelectable()
                && root.getChildCount() > 0) {
            // Going through the tree runs select again, through the listener, with the child. The
            // return prevents a second update for the host.
            tree.setSelectionPath(new TreePath(((DLMNode) root.getChildAt(0)).getPath()));
            return;
        }
        currentNode = node;
        // The paths that the node does not show are deselected, so Online and Offline leave them.
        for (Iterator i = PathObjMgr.get().getPhyPathInfo().iterator(); i.hasNext();) {
            // Paths the node includes keep their selection state as it was.
            PhyPathInfo path = (PhyPathInfo) i.next();
            if (!node.includes(path))
                path.setSelect(false);
        }
        MainView.get().setCurrentNode(node);
    }

    /** The selected node, or null before the first selection. */
    public DLMNode getCurrentNode() {
        return currentNode;
    }

    /**
     * Selects the first node to show: the subsystem marked by PathObjMgr as the tree selection,
     * else the first subsystem, else the host.
     */
    void selectFirstNode() {
        // With no subsystems, the host is the node selected.
        DLMNode node = root;
        if (root.getChildCount() > 0)
            node = (DLMNode) root.getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            DLMNode child = (DLMNode) root.getChildAt(i);
            // Assumes every subsystem has at least one path. Only the first path's tree mark is
            // read.
            if (((PhyPathInfo) child.getPathList().get(0)).isTreeSelect()) {
                node = child;
                break;
            }
        }
        // Selection goes through the tree so that the listener runs select and updates the views.
        tree.setSelectionPath(new TreePath(node.getPath()));
    }

    /**
     * Rebuilds the nodes from the paths just loaded and keeps the selection; when the selected
     * node is gone, the first node is selected instead.
     */
    public void reload() {
        // Nodes may be added or removed here; currentNode can end up detached from root.
        root.updateNodeInfo(treeModel);
        // Icons change without model events.
        Enumeration e = root.breadthFirstEnumeration();
        while (e.hasMoreElements())
            treeModel.nodeChanged((DLMNode) e.nextElement());
        // A node dropped by the rebuild no longer has root as its root.
        if (currentNode == null || currentNode.getRoot() != root) {
            // Cleared before the new selection. With no subsystems nothing is selected and
            // getCurrentNode returns null.
            currentNode = null;
            tree.clearSelection();
            if (root.getChildCount() > 0)
                tree.setSelectionPath(new TreePath(((DLMNode) root.getChildAt(0)).getPath()));
        } else {
            // Keeps the tree's highlight on the surviving node after the model changed.
            tree.setSelectionPath(new TreePath(currentNode.getPath()));
        }
    }

    /** The storage model (disk type) of the current node, for the "not supported" message. */
    public String getCurrentStorage() {
        // Needs a current node with at least one path; the first path's disk type stands for the
        // whole node.
        return ((PhyPathInfo) currentNode.getPathList().get(0)).getDiskType();
    }

    /**
     * Called after the active tab changed: updates the host icon and leaves the host node when
     * the new view cannot show it.
     */
    public void notifyTabChange() {
        // The host icon depends on the active view, so it is refreshed on every tab change.
        root.setIcon();
        treeModel.nodeChanged(root);
        // select(root) moves the selection to the first subsystem when there is one.
        if (currentNode == root && !MainView.get().getActiveView().isRootSelectable())
            select(root);
    }
}
