package quameza;

import quameza.data.LabelMgr;
import quameza.data.PhyPathInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the path list. Every cell of a row holds the row's PhyPathInfo; the renderer of
 * the column picks what to show. Column 0 is the status, the others follow the CSV order. The rows
 * are kept sorted by one column, forward or reverse.
 */
class DLMTableModel extends AbstractTableModel {

    /**
     * The order must match the renderers PathList sets per column; indexes 8 and 9 are the I/O
     * counts that sortRows compares as numbers.
     */
    private static final String[] COLUMN_KEYS = {
        "STATUS2", "PATH_ID", "PATH_NAME", "SUBSYSTEM", "EMULATION", "LUN", "CHA",
        "TYPE2", "IO_COUNT", "IO_ECOUNT", "AFB", "SLPR", "CLPR"
    };

    private List rows = new ArrayList();
    /**
     * The table starts sorted by path ID, ascending.
     */
    private int sortKeyColumn = 1;
    private boolean sortReverse = false;

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return COLUMN_KEYS.length;
    }

    public String getColumnName(int column) {
        return LabelMgr.getString(COLUMN_KEYS[column]);
    }

    public Object getValueAt(int row, int column) {
        // Every column gets the whole path, so the column's renderer picks the field.
        return rows.get(row);
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    int getSortKeyColumn() {
        return sortKeyColumn;
    }

    boolean isSortReverse() {
        return sortReverse;
    }

    PhyPathInfo getPath(int row) {
        return (PhyPathInfo) rows.get(row);
    }

    /** Shows the given paths, sorted by the current key. */
    void setPathList(List paths) {
        // Copied so that sorting never reorders the caller's list.
        rows = new ArrayList(paths);
        sortRows();
    }

    /** Sorts by the column; the column that is already the key is sorted again in reverse. */
    void sort(int column) {
        if (column == sortKeyColumn) {
            sortReverse = !sortReverse;
        } else {
            sortKeyColumn = column;
            sortReverse = false;
        }
        sortRows();
    }

    private void sortRows() {
        Comparator c = new Comparator() {
            public int compare(Object o1, Object o2) {
                PhyPathInfo p1 = (PhyPathInfo) o1;
                PhyPathInfo p2 = (PhyPathInfo) o2;
                // The I/O counts are unsigned numbers in strings, so they compare as numbers.
                if (sortKeyColumn == 8)
                    return Long.compare(Long.parseLong(p1.getIoCounts()), Long.parseLong(p2.getIoCounts()));
                // As with column 8: numerically 9 sorts before 10. A count that is not a decimal
                // number makes parseLong throw.
                if (sortKeyColumn == 9)
                    return Long.compare(Long.parseLong(p1.getIoErr()), Long.parseLong(p2.getIoErr()));
                // All other columns compare as text, so "10" sorts before "9".
                return key(p1).compareTo(key(p2));
            }
        };
        // Collections.sort is stable, so rows with equal keys keep their previous order in both
        // directions.
        Collections.sort(rows, sortReverse ? Collections.reverseOrder(c) : c);
        // Callers set their own guard before this, since the table's selection events that follow
        // are not the user's.
        fireTableDataChanged();
    }

    /** The text a column sorts by; the status carries a prefix that orders it. */
    private String key(PhyPathInfo path) {
        // Columns 8 and 9 never reach here; the default covers column 12.
        switch (sortKeyColumn) {
        case 0: return path.getStatus();
        case 1: return path.getPathID();
        case 2: return path.getPathName();
        case 3: return path.getSubSystem();
        case 4: return path.getEmulatePID();
        case 5: return path.getLun();
        case 6: return path.getCha();
        case 7: return path.getType();
        case 10: return path.getAfb();
        case 11: return path.getSlprNum();
        default: return path.getClprNum();
        }
    }
}
