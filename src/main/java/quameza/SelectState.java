/*
 * Check state that shows or hides every physical path its VisibleCheck accepts, and deselects the
 * paths it hides; update copies the state into a checkbox.
 */
package quameza;

import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;
import quameza.data.RASMgr;

import java.util.Iterator;

import javax.swing.JCheckBox;

class SelectState extends DLMCheckState {

    private VisibleCheck checker;

    SelectState(VisibleCheck visibleChecker) {
        checker = visibleChecker;
    }

    /**
     * Walks all physical paths from PathObjMgr, with trace messages around the fetch, and applies
     * visible only to paths the checker accepts.
     */
    void setStatus(boolean visible) {
        super.setStatus(visible);

        RASMgr.Get().OutputMsg( "KAPL02200-I", "s", "HDLM ControlBox:setStatus Call PathObjMgr:getPhyPathInfo()", "", "", "", "" );
        Iterator i = PathObjMgr.get().getPhyPathInfo().iterator();
        RASMgr.Get().OutputMsg( "KAPL02200-I", "s", "HDLM ControlBox:setStatus Return PathObjMgr:getPhyPathInfo()", "", "", "", "" );

        while (i.hasNext()) {
            PhyPathInfo path = (PhyPathInfo) i.next();

            if (checker.isOk(path)) {
                checker.setVisible(path, visible);

                // Hiding also clears a path's selection; showing it again leaves the selection
                // unchanged.
                if (!visible) {
                    path.setSelect(false);
                }
            }
        }
    }

    void update(JCheckBox box) {
        box.setSelected(state);
    }
}
