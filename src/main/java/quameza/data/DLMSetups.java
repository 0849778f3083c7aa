/*
 * Opens the setup dialog through a single shared instance: init() must run before get() returns
 * anything but null. showDLMOption() fetches the DLM information through DLMInfoMgr and checks the
 * return code held by DLMAccess. Only on HSP_NORMAL does it build a SetupDialog, under the stored
 * parent frame or a temporary one. Any failure is logged through RASMgr and ends the call without
 * a dialog.
 */
package quameza.data;

import quameza.IconMgr;

import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * 目的：ダイアログ用データ表示クラス
 * 機能：ＭＧＲ情報取出し
 *       ダイアログ表示処理
 *
 */
public class DLMSetups
{
	/**
	 *
	 * 目的：１個だけ作成されるインスタンスへの参照
	 * 機能：--
	 *
	 */
	private static DLMSetups singleInstance;

	/**
	 *
	 * 目的：親ウインドウへの参照
	 * 機能：--
	 *
	 */
	private static JFrame m_frameParent = null;

	/**
	 *
	 * 目的：DLM情報管理クラスへの参照
	 * 機能：--
	 *
	 */
	private DLMInfoMgr infoMgr;

	/**
	 *
	 * 目的：DLM情報データへの参照
	 * 機能：--
	 *
	 */
	private DLMInfo dlmInfo;

	/**
	 *
	 * 目的：ダイアログクラスへの参照
	 * 機能：--
	 *
	 */
	private SetupDialog dialog = null;

	/**
	 *
	 * 目的：インスタンス化
	 * 機能：--
	 *
	 */
	public static void init()
	{
		// Each call replaces the previous instance, so references taken earlier through get() keep
		// the old one.
		singleInstance = new DLMSetups();
	}

	/**
	 *
	 * 目的：インスタンスの参照
	 * 機能：--
	 *
	 */
	public static DLMSetups get()
	{
		return singleInstance;
	}

	/**
	 *
	 * 目的：親ウインドウへの参照返却
	 * 機能：--
	 *
	 */
	public static JFrame getParentFrame()
	{
		return m_frameParent;
	}

	/**
	 *
	 * 目的：親ウインドウ設定
	 * 機能：--
	 *
	 */
	public static void setParentFrame( JFrame a_frameParent )
	{
		// The parent is static and shared; leaving it null makes showDLMOption() create a
		// temporary owner frame.
		m_frameParent = a_frameParent;
	}

	/**
	 *
	 * 目的：ダイアログ表示
	 * 機能：DLM情報を取出し、ダイアログを表示する。
	 *
	 */
	public void showDLMOption(){
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMSetups:showDLMOption Call DLMInfoMgr:getDLMInfoDM()", "", "", "", "");

		try {
			// Both the manager and the fetched information are kept in fields because the dialog
			// receives them later in this method.
			infoMgr = DLMInfoMgr.get();
			dlmInfo = infoMgr.getDLMInfoDM();
			RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMSetups:showDLMOption dlmInfo = "+dlmInfo, "", "", "", "");

		} catch (Exception e) {
			RASMgr.Get().OutputMsg("ID_KAPL02033", "s", LabelMgr.getString( "DLMINFO_GET" ),"", "", "", "");
			String exceptionString = LabelMgr.getExceptionString( e );
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s", "HDLM DLMSetups:showDLMOption() "+exceptionString, "", "", "", "");
			return;
		}

		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMSetups:showDLMOption Return DLMInfoMgr:getDLMInfoDM()", "", "", "", "");

		// The return code decides the path: HSP_ERROR leads to a manager version check, any other
		// code but HSP_NORMAL stops silently, and only HSP_NORMAL reaches the dialog.
		String strErr = DLMAccess.Get().getRTNcode();
		try {
			if( strErr.equals( "HSP_ERROR" ) ){
				RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMSetups:showDLMOption Call DLMInfoMgr:getDLMMgrVerDM()", "", "", "", "");
				String[] dlmMgrVer = DLMInfoMgr.get().getDLMMgrVerDM( false );
				RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMSetups:showDLMOption dlmMgrVer = "+dlmMgrVer, "", "", "", "");
				RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMSetups:showDLMOption Return DLMInfoMgr:getDLMMgrVerDM()", "", "", "", "");
				if( ! DLMAccess.Get().getRTNcode().equals( "HSP_NORMAL" ) ){
					return;
				}
				// The second element holds the manager state; Dead logs the not-running message,
				// anything else logs the option-read failure, and both branches return without a
				// dialog.
				if( dlmMgrVer[1].equals("Dead") ){
					RASMgr.Get().OutputMsg("ID_KAPL02007", "s", LabelMgr.getString( "DLMINFO_GET" ),"", "", "", "");
					return;
				} else {
					RASMgr.Get().OutputMsg("ID_KAPL02029", "s", LabelMgr.getString( "DLMINFO_GET" ), "s", "JHSPGetOption", "", "");
					return;
				}

			} else if( ! strErr.equals( "HSP_NORMAL" ) ){
				// 正常以外は表示しない
				return;
			}
		} catch (Exception e) {
			RASMgr.Get().OutputMsg("ID_KAPL02033", "s", LabelMgr.getString( "DLM_MGR_GET" ),"", "", "", "");
			String exceptionString = LabelMgr.getExceptionString( e );
			RASMgr.Get().OutputExceptionMsg("ID_KAPL02033", "s", "HDLM DLMSetups:showDLMOption() "+exceptionString, "", "", "", "");
			return;
		}

		JFrame frame = null;
		// Without a stored parent, a frame carrying the setup icon serves as owner and is disposed
		// once the dialog is done.
		if(m_frameParent == null){

			frame = new JFrame();
			frame.setIconImage( Toolkit.getDefaultToolkit().getImage( IconMgr.get().getFrameImage( IconMgr.SETUP_KIDOU_16 )));
			dialog = new SetupDialog( infoMgr, dlmInfo, frame );
		}else{
			dialog = new SetupDialog( infoMgr, dlmInfo, m_frameParent );
		}
		dialog.showInfo( dlmInfo );
		dialog.dispose();



		if(frame != null){
			frame.dispose();
		}
	}

	/**
	 *
	 * 目的：コンストラクタ
	 * 機能：実際の処理を行うクラスの取得
	 *
	 */
	private DLMSetups()
	{
		RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM DLMSetups:DLMASetups()", "", "", "", "");
		infoMgr = DLMInfoMgr.get();
	}





}
