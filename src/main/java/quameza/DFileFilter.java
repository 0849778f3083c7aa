package quameza;

import quameza.data.LabelMgr;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The all-files filter of the export chooser, in place of the chooser's own.
 */
class DFileFilter extends FileFilter {

    /**
     * Accepts every file and folder, so this filter hides nothing.
     */
    public boolean accept(File f) {
        return true;
    }

    public String getDescription() {
        return LabelMgr.getString("FILTER2");
    }
}
