/*
 * A check box kept in step with a shared DLMCheckState: the box registers itself with the state,
 * and a click or action toggles that state, which pushes the new value to every registered box and
 * then refreshes MainView. Enter is swallowed and Ctrl+PageUp/PageDown switch tabs.
 */
package quameza;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * チェック状態と連動するチェックボックス。
 */
class DLMCheckBox extends JCheckBox implements ActionListener {

	private DLMCheckState bindedState;


	DLMCheckBox(String caption, DLMCheckState state) {
		super(caption, state.getStatus());
		this.bindedState = state;
		// Registering here lets the state's setStatus update this box as well.
		this.bindedState.setBind(this);
		setFont(PathView.getFont("CAPTION_FONT"));
		setForeground(Color.black);
		setBackground(Color.lightGray);
		addActionListener(this);

		// Enterキーを何もしないアクションに割り当てる
		Action act = new AbstractAction("RET") {
			public void actionPerformed(ActionEvent ae) {
				;
			}
		};

		InputMap imap = this.getInputMap();
		// Enter is mapped to an action that does nothing, so the key has no effect while the box
		// has focus.
		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), act.getValue(Action.NAME));
		ActionMap amap = this.getActionMap();
		amap.put(act.getValue(Action.NAME), act);

		// コントロール+PageUp/DownキーでTabを変更する
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ke) {
				if (((ke.getModifiers() & InputEvent.CTRL_MASK) != 0)
					&& ((ke.getKeyCode() == KeyEvent.VK_PAGE_UP)
						|| (ke.getKeyCode() == KeyEvent.VK_PAGE_DOWN))) {
					// PageUp and PageDown make the same call; no direction is passed.
					TabPanel.get().changeSelectTab(null, true);
				}
			}
		});

	}

	public String getToolTipText() {
		return super.getToolTipText();
	}

	DLMCheckBox(SelectState state) {
		this("", state);
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	/**
	 * 状態を受け取る変数を追加。<br> <br>
	 * 
	 * @param a_state
	 *            チェック状態
	 */
	void addBind(DLMCheckState a_state) {
		// Registers this box with an extra state; bindedState is not changed, so clicks still
		// toggle only the original state.
		a_state.setBind(this);
	}

	public void clicked(MouseEvent a_event) {
		if (isEnabled()) {
			bindedState.toggleStatus();
			if(UIDetails.clickedStatus[0] == "t") {
			  MainView.get().updateView(PathStructure.subSystemPanels[PathStructure.shownIndex]);
			}
            else {
              MainView.get().updateView();
            }
		}
	}

	/**
	 * 状態変更。
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent a_evt) {
		if (isEnabled()) {
			bindedState.toggleStatus();
			// When clickedStatus[0] is the literal "t", only the currently shown subsystem panel
			// is refreshed; otherwise the whole view is.
			if(UIDetails.clickedStatus[0] == "t") {
			  MainView.get().updateView(PathStructure.subSystemPanels[PathStructure.shownIndex]);
            }
            else {
              MainView.get().updateView();  
            }
		}
	}

	/**
	 * 個別有効無効設定.
	 */
	public void resetPathStatus() {
	    if (isEnabled()) {
	        // Re-setting the same value makes every box bound to the state run update again
	        // without changing the status.
	        bindedState.setStatus(bindedState.getStatus());
	    }
	}
}
