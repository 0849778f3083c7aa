/*
 * Renders a table cell as the path's emulate PID text, left-aligned.
 */
package quameza;

import quameza.data.PhyPathInfo;

import javax.swing.SwingConstants;

/**
 * エミュレート対応モデル移行機能の状態を表示するセル・レンダラ
 */
class EmuModeRenderer extends PlaneRenderer {
    String getString(PhyPathInfo p) { return p.getEmulatePID(); }
    int getPosition() { return SwingConstants.LEFT; }
}
