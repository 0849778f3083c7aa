/*
 * The main application window. It hosts the PathView, ties polling and timer start-up to the
 * window opening, and shuts everything down and exits the JVM when the window is closed. Every
 * component event recomputes how far the width is from 1024 pixels and tells MainView to resize by
 * that amount.
 */
package quameza;

import quameza.data.DLMInfoMgr;
import quameza.data.DLMSetups;
import quameza.data.RASMgr;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * JHDLMGUIのFrame。
 */
public class DLMFrame extends JFrame implements ComponentListener{


	// ウィンドウのデフォルトの幅
	private static final int DEFAULTWIDTH = 1024;

	/**
	 * JHDLMGUIのFrameを作成する。
	 * 
	 * @param pathView
	 *            JHDLMGUIのMainとなるView。
	 */
	public DLMFrame(PathView pathView) {
		setTitle(DLMInfoMgr.getProductName());

		setIconImage(Toolkit.getDefaultToolkit().getImage(
				IconMgr.get().getFrameImage(IconMgr.SETUP_KIDOU_16)));

		Container pane = getContentPane();
		GridBagLayout gbag = new GridBagLayout();

		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 0.0d;
		c.weighty = 1.0d;

		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = GridBagConstraints.NORTHWEST;
		pane.add(pathView);

		addWindowListener(new WindowAdapter() {
			// 起動時のコンフィグレーション表示用タイマを開始する
			public void windowOpened(WindowEvent we) {
				//ポーリングの開始
				AutoRefleshThread.startThread();

				// メッセージダイアログ等の親ウィンドウを設定
				ShowMessage.setParentWnd(DLMFrame.this);
				// Registering this frame as parent gives message and setup dialogs this window as
				// owner; both are cleared again in windowClosed.
				DLMSetups.setParentFrame(DLMFrame.this);

				// The configuration timer is stopped first so the new 3-second initial delay takes
				// effect when it restarts, and the configuration flag is cleared before it fires.
				MainView.get().configT.stop();

				// コンフィグレーションフラグをリセット
				MainView.get().configuration = false;

				// 3秒後にコンフィグレーションのタイマを開始
				MainView.get().configT.setInitialDelay(3 * 1000);
				MainView.get().configT.start();
			}

			// JHDLM終了時にRASログへログを出力する
			public void windowClosing(WindowEvent we) {
				//ポーリングの停止
				AutoRefleshThread.stopThread();
				//GUI終了のログ出力
				RASMgr.Get().OutputMsg("ID_KAPL02002", "", "", "", "", "", "");

				// コンフィグレーションのタイマ停止
				MainView.get().configT.stop();
				// Pollingのタイマ停止
				MainView.get().T.stop();

				// Exit happens only after polling, both timers and the closing log entry have been
				// handled.
				System.exit(0);
			}

			public void windowClosed(WindowEvent we) {
				// 親ウィンドウの設定を解除
				ShowMessage.setParentWnd(null);
				DLMSetups.setParentFrame(null);
			}
		});

		// Frameのサイズが変わった時に呼び出されるリスナを設定
		addComponentListener(this);
	}

	/**
	 * 画面サイズが変わった時呼び出されるメソッド。 画面サイズを調整する。
	 */
	public void componentResized(ComponentEvent arg0) {
		// Resized, hidden, shown and moved events all recompute the size, so MainView is adjusted
		// whenever the frame changes.
		setMainViewResize();
	}

	public void componentHidden(ComponentEvent arg0) {
		setMainViewResize();
	}

	public void componentShown(ComponentEvent arg0) {
		setMainViewResize();
	}

	public void componentMoved(ComponentEvent arg0) {
		// Example via setMainViewResize: width 900 gives setResize(124, 0), width 1200 gives
		// setResize(176, 1), and exactly 1024 gives setResize(0, 2).
		setMainViewResize();
	}

	/**
	 * MainViewのパネルサイズを現在のウィンドウサイズとの差を計算し変更する。
	 */
	public void setMainViewResize() {
		// 現在のウィンドウサイズとデフォルトの幅を比較
		if (getSize().width < DEFAULTWIDTH) {
			// デフォルトより狭い場合はデフォルトとの差とフラグ0を渡す
			MainView.get().setResize((DEFAULTWIDTH - getSize().width), 0);

		} else if (getSize().width > DEFAULTWIDTH) {
			// デフォルトより広い場合はデフォルトとの差とフラグ1を渡す
			MainView.get().setResize((getSize().width - DEFAULTWIDTH), 1);
		} else {
			// ウィンドウの大きさがデフォルトと同じ場合
			// 差を0、フラグ2を渡す
			MainView.get().setResize(0, 2);
		}

	}

}
