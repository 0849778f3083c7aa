package quameza;

import quameza.data.PathObjMgr;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * The Path List tab: the control box above a table of the visible paths of the current tree node.
 * The table selection is kept in the paths themselves (PhyPathInfo.isSelected).
 */
public class PathList extends JPanel implements TabSelected {

    private MainView mainView;
    private ControlBox controlBox;
    private DLMTableModel model = new DLMTableModel();
    private JTable table = new JTable(model);
    /** Set while the table is refilled, so the selection events of that work are ignored. */
    private boolean restoring = false;

    /**
     * Runs inside MainView's constructor, so it uses mv and never MainView.get(). It creates
     * mv.T, the blink of the intermittent-error rows, and starts it: the window opens on this tab.
     */
    PathList(MainView mv) {
        super(new BorderLayout());
        mainView = mv;
        controlBox = mv.getControlBox(this);

        // PathListRenderer treats the view column 0 as the status column.
        table.getTableHeader().setReorderingAllowed(false);
        // Must follow DLMTableModel's column order, one renderer per model column.
        TableCellRenderer[] renderers = {
            new StatusRenderer(), new PathIDRenderer(), new PathNameRenderer(),
            new SubSystemRenderer(), new EmuModeRenderer(), new LunRenderer(), new ChaRenderer(),
            new OwnerRenderer(), new IORenderer(), new IOErrorCountRenderer(), new AfbRenderer(),
            new SlprRenderer(), new ClprRenderer()
        };
        HeaderRenderer header = new HeaderRenderer();
        TableColumnModel columns = table.getColumnModel();
        for (int i = 0; i < renderers.length; i++) {
            columns.getColumn(i).setCellRenderer(renderers[i]);
            columns.getColumn(i).setHeaderRenderer(header);
        }
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int column = table.getTableHeader().columnAtPoint(e.getPoint());
                // columnAtPoint gives -1 for a point right of the last column.
                if (column >= 0)
                    sort(table.convertColumnIndexToModel(column));
            }
        });
        // The listener passes its events to setSelect.
        table.getSelectionModel().addListSelectionListener(new PathListSelectionListener(this));

        add(controlBox, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);

        // Same rhythm as LineView.taskPerformer: 3000 ms plain, then 200 ms light.
        mv.T = new Timer(3000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Restarting makes the new initial delay apply to the next tick: after the light
                // phase come 3000 ms plain, otherwise 200 ms light.
                mainView.T.stop();
                mainView.T.setInitialDelay(mainView.pathlist ? 3000 : 200);
                mainView.T.start();
                // Flipped after the delay is chosen, so it tells which phase shows until the next
                // tick.
                mainView.pathlist = !mainView.pathlist;
                // Repaints the whole table so the renderers draw the new phase.
                table.repaint();
            }
        });
        mv.T.start();
    }

    public String getTabName() {
        return "PathList";
    }

    public boolean hasOutputOperation() {
        return true;
    }

    public boolean isRootSelectable() {
        return true;
    }

    public ControlBox getControlBox() {
        return controlBox;
    }

    /** Shows the visible paths of the node and restores their selection. */
    public void updateView(DLMNode node) {
        List rows = new ArrayList();
        // A null node shows an empty table.
        if (node != null)
            rows = PathObjMgr.get().getVisiblePath(PathObjMgr.get().getAvailablePathInfo(node));
        // Set before the model changes: refilling fires selection events that setSelect would
        // otherwise copy into the paths, deselecting them all.
        restoring = true;
        model.setPathList(rows);
        restoreSelection();
    }

    public void updateView(DLMNode node, SubSystemPanel sp) {
        updateView(node);
    }

    /** Sorts by the model column, as a click on its header does. */
    void sort(int column) {
        restoring = true;
        model.sort(column);
        restoreSelection();
        // The header repaints to show the new sort state.
        table.getTableHeader().repaint();
    }

    /** Selects the rows of the selected paths, then lets selection events through again. */
    private void restoreSelection() {
        // This and each addRowSelectionInterval fire events; restoring keeps setSelect from
        // writing them back.
        table.clearSelection();
        for (int row = 0; row < model.getRowCount(); row++) {
            if (model.getPath(row).isSelected())
                table.addRowSelectionInterval(row, row);
        }
        // Cleared only at the end, so every event of the rebuild above is ignored.
        restoring = false;
    }

    /** Copies the table selection into the paths. */
    void setSelect(ListSelectionEvent e) {
        // Skips the interim events of a drag; the final event copies the finished selection.
        if (restoring || e.getValueIsAdjusting())
            return;
        for (int row = 0; row < model.getRowCount(); row++)
            model.getPath(row).setSelect(table.isRowSelected(row));
    }
}
