package quameza;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBox;

/**
 * チェック状態を保持するクラス。
 */
abstract class DLMCheckState {

	/**
	 * チェック状態。
	 */
	boolean state = true;

	/**
	 * 状態保持領域。
	 */
	ArrayList boxes = new ArrayList();

	/**
	 * 状態設定。<br> <br>
	 * 
	 * @param a_status
	 *            設定する状態
	 */
	void setStatus(boolean a_status) {
		// The value is stored before the loop so each update(box) call reads the new state.
		state = a_status;
		Iterator i = boxes.iterator();
		while (i.hasNext()) {
			JCheckBox box = (JCheckBox) i.next();
			update(box);
		}
	}

	/**
	 * 状態更新。<br> <br>
	 */
	abstract void update(JCheckBox box);

	/**
	 * 状態反転。<br> <br>
	 */
	void toggleStatus() {
		setStatus(!state);
	}

	/**
	 * 状態取得。<br> <br>
	 * 
	 * @return true/false
	 */
	boolean getStatus() {
		return state;
	}

	/**
	 * bind。<br> <br>
	 */
	void setBind(JCheckBox a_box) {
		// Duplicates are not checked; a box bound twice is updated twice on each change.
		boxes.add(a_box);
	}
}
