package quameza;

import quameza.data.LabelMgr;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The CSV filter of the export chooser: folders and files ending in ".csv".
 */
class DFileFilter2 extends FileFilter {

    public boolean accept(File f) {
        // Folders must pass so the user can browse into them; the match ignores case, e.g.
        // DATA.CSV passes.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".csv");
    }

    public String getDescription() {
        return LabelMgr.getString("FILTER");
    }
}
