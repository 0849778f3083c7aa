package quameza;

import quameza.data.LabelMgr;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/******************************************************************************
 * auto reflesh operation
 * 
 ******************************************************************************
 */
public class AutoRefleshThread extends Thread {
	/**
	 * Only one refresh thread is kept; startThread stops and replaces any earlier one before
	 * starting a new one.
	 */
	private static AutoRefleshThread m_thdAutoReload = null;
	private Runnable m_runAutoReload;
	/**
	 * Static settings, read by startThread and by the running loop; setAutoReflesh changes them
	 * without restarting the thread.
	 */
	private static boolean m_bAutoRefresh = false;
	private static int m_iWaitTime = 30;
	// The variable to stop the Thread
	private boolean m_bRunThead = true;

	/**************************************************************************
	 * Set auto refresh
	 * 
	 * @param a_bAutoRefresh whether auto refresh is enabled
	 * @param a_iWaitTime wait time in minutes
	 **************************************************************************
	 */
	public static void setAutoReflesh(boolean a_bAutoRefresh, int a_iWaitTime) {
		m_bAutoRefresh = a_bAutoRefresh;
		m_iWaitTime = a_iWaitTime;
	}

	/**************************************************************************
	 * Start the auto refresh thread
	 **************************************************************************
	 */
	public static void startThread() {
		if (m_thdAutoReload != null) {
			stopThread();
			m_thdAutoReload = null;
		}
		// With auto refresh off the old thread is still stopped above, so disabling takes effect
		// here.
		if (m_bAutoRefresh == false) {

			return;
		}

		m_thdAutoReload = new AutoRefleshThread();
		m_thdAutoReload.start();
	}

	/**************************************************************************
	 * Stop Thread
	 **************************************************************************
	 */
	public static void stopThread() {
		if (m_thdAutoReload == null) {
			return;
		}
		StatusView statusView = StatusView.get();

		// stop thread
		m_thdAutoReload.m_bRunThead = false;
		m_thdAutoReload.interrupt();
		try {
			m_thdAutoReload.join();
		} catch (InterruptedException e) {
		}
		m_thdAutoReload = null;

		// Clears any "now refreshing" message the stopped thread may have left shown.
		statusView.initStatusMsg();
	}

	/**************************************************************************
	 * Constructor
	 **************************************************************************
	 */
	private AutoRefleshThread() {
		m_runAutoReload = new Runnable() {
			public void run() {
				MainView mainView = MainView.get();
				mainView.autoReflesh();
			}
		};
	}

	/**************************************************************************
	 * Run AutoRefleshThread
	 **************************************************************************
	 */
	public void run() {
		StatusView statusView = StatusView.get();

		try {
			while (m_bRunThead == true) {
				// Wait time is in minutes; 30 gives 30 * 1000 * 60 = 1,800,000 ms. A value above
				// about 35,791 overflows int.
				Thread.sleep(m_iWaitTime * 1000 * 60);
				statusView.setStatusMsg(LabelMgr.getString("NOW_REFRESH_MSG"));
				// The refresh runs on the Swing event thread, and this thread waits for it so the
				// status message spans the whole refresh. A refresh that fails ends only itself.
				try {
					SwingUtilities.invokeAndWait(m_runAutoReload);
				} catch (InvocationTargetException e) {
				}
				statusView.initStatusMsg();

			}
		} catch (Exception e) {
		}
	}

	/**************************************************************************
	 * set waittime
	 * 
	 * @param a_iWaitTime wait time in minutes
	 **************************************************************************
	 */
	public void setWaitTime(int a_iWaitTime) {
		// Writes the static field, so it changes the wait for every instance.
		this.m_iWaitTime = a_iWaitTime;
	}

	/**************************************************************************
	 * get waittime
	 * 
	 * @return wait time in minutes
	 **************************************************************************
	 */
	public int getWaitTime() {
		return this.m_iWaitTime;
	}
}
