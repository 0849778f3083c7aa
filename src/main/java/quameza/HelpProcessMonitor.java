package quameza;

import quameza.data.RASMgr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
*
*<B>HelpProcessMonitor</B>Help詳細情報プロセスモニター <BR>
*指定されたコマンドでブラウザーを起動する。
*
*/
class HelpProcessMonitor implements Runnable {
	/**
	 * Set to null by stop() so that start() builds a fresh Thread, because a Thread that has
	 * already run cannot be started again.
	 */
	private volatile Thread thread;

	// Define integer values for these parameters and initialize with default values:
	int m_retVal = 0;
	/**
	 * Holds the value returned by waitFor(), which is the process exit code and so always equals
	 * m_retVal once run() finishes.
	 */
	int m_waitForVal = 0;
	
	// Command to invoke Help browser
	String mCmd = "";

	// Browser Name needed to view on each platform.
	String mBrowserName = "";

	// Process which invokes the Help manual request
	Process p = null;
	
	// Browser types
	private final int BROWSER_UNSPECIFIED = -1;

	private final int BROWSER_USERSPECIFIED = 0; // "default"

	private final int BROWSER_NETSCAPE = 1;

	// Mozilla browser type
	private final int BROWSER_MOZILLA = 2;

	// FireFox browser type
	private final int BROWSER_FIREFOX = 3;

	private int mBrowserType;

	// Browser names used in the command.
	private final String DEFAULT = "default";

	private static final String BROWSER_PATH_NETSCAPE = "netscape";
	
	private static final String BROWSER_PATH_MOZILLA = "mozilla";
	
	private static final String BROWSER_PATH_FIREFOX = "firefox";
	
	private static final String SINGLE_BYTE_SPACE=" ";

	
	
	
	/**
	 * Constructor
	 */
	HelpProcessMonitor() {
			thread = new Thread(this);
	}


	/**
	 * Records the command, the browser name and the browser type, then launches run() on a thread.
	 * Every branch starts the thread; only an unknown type also resets mBrowserType afterwards.
	 */
	public void start(String cmd, String browserName, int browserType){
		mCmd = cmd;
		mBrowserName = browserName;
		mBrowserType = browserType;
		try{
				if(mBrowserType  == BROWSER_NETSCAPE) {
							start();
				} else if (mBrowserType == BROWSER_MOZILLA) {
						start();
				}else {
						start();
						// This reset runs right after the thread starts, so it can race with run()
						// reading mBrowserType in its retry logic.
						resetBrowserType ();
				}	
	}		
	catch(Exception e){
			e.printStackTrace();				
	}
	}

	
	 /**
	  * Runs the browser command and waits for it to exit. A zero exit is logged as success. A
	  * non-zero exit logs the code together with the full stdout and stderr. If exec fails, the
	  * next browser in the chain netscape, mozilla, firefox is tried, and the chain ends with a
	  * "not found" message.
	  */
	 public void run()
	 {
								try
								{
									p = Runtime.getRuntime().exec(mCmd);
									
									RASMgr.Get().OutputMsg("ID_KAPL02078", "s", mBrowserName, "", "", "", "");	

									InputStream l_ErroutStream = p.getErrorStream();
									InputStream l_StdoutSream = p.getInputStream();
									p.getOutputStream().close();
									StringBuffer l_strStdOutContent		= new StringBuffer();
									StringBuffer l_strStdErrContent		= new StringBuffer();
									String l_strStdOutLine = null;

									// Both outputs are read while the browser runs, stderr on a thread
									// of its own, so a browser that fills a pipe buffer cannot block.
									Thread l_stderrThread = new Thread() {
										public void run() {
											try {
												String l_strStdErrLine = null;
												BufferedReader l_stderrReader	=	new BufferedReader(new InputStreamReader(l_ErroutStream));
												while ((l_strStdErrLine = l_stderrReader.readLine()) != null) {
													l_strStdErrContent.append(String.valueOf(l_strStdErrLine)+"\n");
												}
												l_stderrReader.close();
											} catch (IOException e) {
											}
										}
									};
									l_stderrThread.start();
									BufferedReader l_stdoutReader	=	new BufferedReader(new InputStreamReader(l_StdoutSream));
									while ((l_strStdOutLine = l_stdoutReader.readLine()) != null) {
										l_strStdOutContent.append(String.valueOf(l_strStdOutLine)+"\n");
									}
									l_stdoutReader.close();
									l_stderrThread.join();

									m_waitForVal = p.waitFor();
									m_retVal = p.exitValue();
						
									if(m_waitForVal == 0)
									{	
										//The required browser has been successfully executed.
										RASMgr.Get().OutputMsg("ID_KAPL02081", "s", mBrowserName, "", "", "", "");	
											
									}
									else
									{	
										String lStrRetval = String.valueOf(m_retVal);				
										//Dump the Error and Output fully from the streams.												
										String lStrStdOut = "";
										String lStrStdErr = "";
										lStrStdOut = l_strStdOutContent.toString(); 
										lStrStdErr = l_strStdErrContent.toString();

										//output the return code and the output of the browser
										RASMgr.Get().OutputMsg("ID_KAPL02082", "s", mBrowserName, 
												"s", lStrRetval, "s", lStrStdOut, "s", lStrStdErr);
									}	
									// Clears the thread reference so that a later start() creates
									// a new Thread.
									stop();				
								}catch (InterruptedException e)
								{
									e.printStackTrace();
								} 
								catch (IOException e) 
								{
									//Required browser invoke failed.
									RASMgr.Get().OutputMsg("ID_KAPL02079", "s", mBrowserName, "", "", "", "");
									
									// This must run before the retry below, because start() only
									// creates a new Thread when the reference is null; otherwise
									// it would restart the current one.
									stop();
									
									//retry mozilla as browser when netscape failed.
									if(mBrowserType  == BROWSER_NETSCAPE) {
										
										//Create browser command with BROWSER_PATH_MOZILLA
										int lBrowserType = BROWSER_MOZILLA;
										String lBroswerName = BROWSER_PATH_MOZILLA;
										String lCmd = getHelpManualPath(mCmd,lBroswerName);
					
										// The retry goes through start(String, String, int), so
										// mCmd and mBrowserType are overwritten and a further
										// failure moves on to the next browser.
										start(lCmd,lBroswerName,lBrowserType);
										
									}
									//try firefox as browser if mozilla failed.
									else if (mBrowserType == BROWSER_MOZILLA)
									{
										int lBrowserType = BROWSER_FIREFOX;
										String lBroswerName = BROWSER_PATH_FIREFOX;
										String lCmd = getHelpManualPath(mCmd,lBroswerName);
										start(lCmd,lBroswerName,lBrowserType);										
									}
									else {  
										// Firefox and any other type end the retry chain here.
										resetBrowserType ();
										//Required brower can not be found
										RASMgr.Get().OutputMsg("ID_KAPL02057", "", "", "", "", "", "");
									}
								}
		
	}

	
	
	public void stop() {
		thread = null;
	}

	
	
	/**
	 * Starts the monitor thread, creating a new one if needed.
	 * 
	 */
	public void start() {
			if (thread == null) {
					thread = new Thread(this);
			}		
			thread.start();
	}

	void resetBrowserType() {
		mBrowserType = BROWSER_UNSPECIFIED;
	}


	/**
	 * @param pCmd: Command before generating final command.
	 * This method will replace the browser name at the head of the command
	 * with the given browser name.
	 * 
	 * */
	public String getHelpManualPath(String pCmd,String pBrowserName)
	{
		String lCmd = pCmd;
		String lBrowserName = pBrowserName;
		int	lLocOfSpace = 0;
		
		//Find the index of single byte space 	
		lLocOfSpace = lCmd.indexOf(SINGLE_BYTE_SPACE);
		//substring from the index of space
		lCmd = lCmd.substring(lLocOfSpace);

		//add the browser name in front of the remaining arguments
		lCmd = lBrowserName.concat(lCmd);

		return lCmd;
	}

}
