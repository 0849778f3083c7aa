/*
 * Routes message IDs to a log file, a dialog, a trace file or the console, using the msgLv table
 * and the log and trace levels read from DLMInfoMgr. Each full OutputMsg overload asks chkMsgLv
 * three times, in the order log, dialog, trace, and acts on each "1"; dialog and console text
 * comes from DLMAccess.GetLogMsg. A single shared instance is created on the first Get and
 * replaced by init, and the cancel flag set by the last dialog is read through isDialogCancel.
 */
package quameza.data;

import quameza.ShowMessage;


public class RASMgr {
	private static RASMgr singleInstance;
	/**
	 * Records whether the last dialog shown by OutputDialog was cancelled; it keeps its old value
	 * when the message text could not be fetched.
	 */
	private boolean cancel = false;

	/**
	 * Each row is ID, log flag, dialog flag, trace flag and severity letter; chkMsgLv reads column
	 * kind+1, so kind 0, 1 and 2 pick columns 1, 2 and 3. Lookups do not stop at the first match,
	 * so when an ID appears twice, as ID_KAPL02081 does, the last row wins.
	 */
	private static final String[][] msgLv={
		{"ID_KAPL02001", "1", "0", "0", "I"},
		{"ID_KAPL02002", "1", "0", "0", "I"},
		{"ID_KAPL02003", "1", "1", "0", "E"},
		{"ID_KAPL02004", "1", "1", "0", "E"},
		{"ID_KAPL02005", "1", "1", "0", "E"},
		{"ID_KAPL02006", "1", "1", "0", "W"},

		{"ID_KAPL02007", "1", "1", "0", "E"},
		{"ID_KAPL02008", "1", "0", "0", "E"},
		{"ID_KAPL02009", "1", "0", "0", "E"},
		{"ID_KAPL02010", "1", "1", "0", "E"},
		{"ID_KAPL02011", "0", "2", "0", "I"},

		{"ID_KAPL02012", "1", "0", "0", "I"},
		{"ID_KAPL02013", "1", "1", "0", "I"},
		{"ID_KAPL02014", "0", "1", "0", "W"},
		{"ID_KAPL02015", "0", "1", "0", "W"},
		{"ID_KAPL02016", "0", "1", "0", "W"},

		{"ID_KAPL02017", "0", "2", "0", "I"},
		{"ID_KAPL02018", "0", "2", "0", "I"},
		{"ID_KAPL02019", "0", "2", "0", "I"},
		{"ID_KAPL02020", "0", "2", "0", "I"},
		{"ID_KAPL02021", "1", "1", "0", "I"},

		{"ID_KAPL02022", "1", "2", "0", "W"},
		{"ID_KAPL02023", "1", "2", "0", "W"},
		{"ID_KAPL02024", "1", "1", "0", "E"},
		{"ID_KAPL02025", "1", "1", "0", "E"},
		{"ID_KAPL02026", "1", "1", "0", "W"},

		{"ID_KAPL02027", "1", "1", "0", "E"},
		{"ID_KAPL02028", "1", "1", "0", "W"},
		{"ID_KAPL02029", "1", "1", "0", "E"},
		{"ID_KAPL02030", "1", "1", "0", "I"},
		{"ID_KAPL02031", "1", "1", "0", "E"},

		{"ID_KAPL02032", "1", "1", "0", "E"},
		{"ID_KAPL02033", "1", "1", "0", "E"},
		{"ID_KAPL02034", "1", "0", "0", "E"},
		{"ID_KAPL02035", "1", "0", "0", "E"},
		{"ID_KAPL02036", "1", "1", "0", "E"},

		{"ID_KAPL02037", "1", "1", "0", "E"},
		{"ID_KAPL02038", "1", "1", "0", "E"},
		{"ID_KAPL02039", "1", "1", "0", "E"},
		{"ID_KAPL02040", "1", "1", "0", "E"},
		{"ID_KAPL02041", "1", "1", "0", "W"},

		{"ID_KAPL02042", "1", "1", "0", "E"},
		{"ID_KAPL02043", "1", "1", "0", "E"},
		{"ID_KAPL02044", "0", "2", "0", "W"},
		{"ID_KAPL02045", "1", "1", "0", "E"},
		{"ID_KAPL02046", "1", "1", "0", "E"},

		{"ID_KAPL02047", "1", "1", "0", "E"},
		{"ID_KAPL02048", "1", "1", "0", "E"},
		{"ID_KAPL02049", "1", "1", "0", "E"},
		{"ID_KAPL02050", "1", "1", "0", "E"},
		{"ID_KAPL02051", "1", "1", "0", "E"},

		{"ID_KAPL02052", "1", "1", "0", "W"},
		{"ID_KAPL02053", "0", "2", "0", "I"},
		{"ID_KAPL02054", "1", "1", "0", "I"},
		{"ID_KAPL02055", "1", "1", "0", "I"},
		{"ID_KAPL02056", "1", "1", "0", "E"},

		{"ID_KAPL02057", "0", "1", "0", "E"},
		{"ID_KAPL02058", "1", "1", "0", "E"},
		{"ID_KAPL02059", "0", "0", "0", "E"},
		{"ID_KAPL02061", "1", "1", "0", "W"},
		{"ID_KAPL02062", "1", "1", "0", "E"},
		{"ID_KAPL02063", "1", "1", "0", "W"},
		{"ID_KAPL02064", "0", "1", "0", "W"},
		{"ID_KAPL02065", "1", "1", "0", "W"},
		{"ID_KAPL02066", "1", "0", "0", "I"},
		{"ID_KAPL02067", "1", "0", "0", "W"},
		{"ID_KAPL02068", "1", "0", "0", "W"},
		{"ID_KAPL02069", "1", "0", "0", "W"},
		{"ID_KAPL02070", "1", "0", "0", "W"},

		{"ID_KAPL02071", "1", "1", "0", "E"},
		{"ID_KAPL02072", "1", "1", "0", "E"},
		{"ID_KAPL02073", "1", "1", "0", "E"},
		{"ID_KAPL02074", "1", "1", "0", "E"},
		{"ID_KAPL02075", "1", "1", "0", "E"},
		{"ID_KAPL02076", "1", "1", "0", "W"},
		{"ID_KAPL02077", "1", "1", "0", "W"},

		{"ID_KAPL02078", "1", "0", "0", "I"},
		{"ID_KAPL02079", "1", "0", "0", "W"},
		{"ID_KAPL02080", "1", "2", "0", "W"},
		{"ID_KAPL02081", "1", "2", "0", "I"},
		{"ID_KAPL02100", "1", "0", "0", "I"},
		{"KAPL02200-I", "0", "0", "1", "I"},
		{"KAPL02201-W", "0", "0", "1", "W"},
		{"KAPL02202-E", "0", "0", "1", "E"},
		{"ID_KAPL02081",	"1", "0", "0", "I"},
		{"ID_KAPL02082",	"1", "0", "0", "E"},
		{"ID_KAPL02083",	"1", "0", "0", "I"}
	};	
	/**
	 * RASMgrの唯一のインスタンスを返します。<br>
	 * 
	 * @return RASMgrのインスタンス
	 */
	public static RASMgr Get(){
		//RASMgrの唯一のインスタンスが存在しない場合
		if(singleInstance == null){
			// Created lazily on the first call, so callers need no setup before Get.
			singleInstance = new RASMgr();
		}		
		return singleInstance;
	}

	/**
	 * RASMgrの初期化をおこなう。<br>
	 */
        public void init(){
            // Replaces the shared instance, so later Get calls see a fresh object with cancel
            // false; references taken earlier keep the old one.
            singleInstance = new RASMgr();
    }

	/**
	 * オプションメソッド<br>
	 * メッセージをダイアログに表示する<br>
	 * DLMAccess#GetLogMsgメソッドを利用してメッセージを取得する<br>
	 * @param MsgID メッセージID
	 * @param tp0 オプション引数（%0）のパラメタタイプ
	 * @param op0 オプション引数（%0）
	 * @param tp1 オプション引数（%1）のパラメタタイプ
	 * @param op1 オプション引数（%1）
	 * @param tp2 オプション引数（%2）のパラメタタイプ
	 * @param op2 オプション引数（%2）
	 */
	public void OutputDialog(String MsgID, String tp0, String op0, String tp1, String op1, String tp2, String op2 ){
		String msg = "";
	
		// メッセージを取得する
		try{

		    DLMAccess dlmaccess = DLMAccess.Get();
		    // Any exception while fetching the text ends the method with no dialog shown.
		    msg = dlmaccess.GetLogMsg(MsgID, op0, op1, op2);

		}catch(Exception e){
			return ;
		}
		
		String lv = "0";
		
		// Column 2, the dialog flag, sets the mode: only "1" gives mode 1, while "0", "2" or an
		// unknown ID give 0.
		for( int i=0; i < msgLv.length; i++ ){
			if( MsgID.equals(msgLv[i][0]) ){
				lv = msgLv[i][2];
			}
		}
		
		// オプションメッセージタイプ設定
		String typeStr = "";
		
		for( int j=0; j < msgLv.length; j++ ){
			if( MsgID.equals(msgLv[j][0]) ){
				typeStr = msgLv[j][4];
			}
		}
		
		// The fetched text must be at least 12 characters long: the first 11 become the title and
		// the character at index 11 is skipped.
		String title = msg.substring(0,11);
		String message = msg.substring(12);

		int type = 0;

		if(typeStr.equals("I")){
			type = 1;
		}else if(typeStr.equals("E")){
			type = 2;
		}else if(typeStr.equals("W")){
			type = 2;
		}
		
		int mode = 0;
		if(lv.equals("1")){
			mode = 1;
		}

		// The dialog has no parent; cancel is set from isCancel after setVisible returns.
		ShowMessage shoMsg = new ShowMessage(message, null, mode);
		shoMsg.setTitle(title);
		shoMsg.setVisible(true);
		if(shoMsg.isCancel()){
			cancel = true;
		}else{
			cancel = false;
		}
	}
	/**
	 * オプションメソッド<br>
	 * RASの例外メッセージを出力する<br>
	 * FileAccess#outPutExceptionLogメソッドを利用してログ出力<br>
	 * @param MsgID メッセージID
	 * @param tp0 オプション引数（%0）のパラメタタイプ
	 * @param op0 オプション引数（%0）
	 * @param tp1 オプション引数（%1）のパラメタタイプ
	 * @param op1 オプション引数（%1）
	 * @param tp2 オプション引数（%2）のパラメタタイプ
	 * @param op2 オプション引数（%2）
	 */
	public void OutputExceptionMsg(
		String MsgID, String tp0, String op0, String tp1, String op1, String tp2, String op2){

		// Exception messages pass only the log check; no dialog or trace is produced.
		if(chkMsgLv(MsgID, 0).equals("1")){
		    
		    FileAccess fileaccess = FileAccess.get();		   
		    fileaccess.outPutExceptionLog(MsgID, op0, op1, op2);	
		}
		
	}
	
	/**
	 * オプションメソッド<br>
	 * RASのメッセージを出力する<br>
	 * FileAccess#outPutLogメソッドを利用してログ出力<br>
	 * @param MsgID メッセージID
	 * @param tp0 オプション引数（%0）のパラメタタイプ
	 * @param op0 オプション引数（%0）
	 * @param tp1 オプション引数（%1）のパラメタタイプ
	 * @param op1 オプション引数（%1）
	 * @param tp2 オプション引数（%2）のパラメタタイプ
	 * @param op2 オプション引数（%2）
	 */
	public void OutputMsg(
		String MsgID, String tp0, String op0, String tp1, String op1, String tp2, String op2){
		
		// Same as the full overload with the dialog allowed.
		OutputMsg( MsgID, tp0, op0, tp1, op1, tp2, op2, true );
	}
	public void OutputMsg(
		String MsgID, String tp0, String op0, String tp1, String op1, String tp2, String op2, boolean showDialog ){

		// Log, dialog and trace are decided independently, so one message can go to any
		// combination of the three; showDialog false suppresses only the dialog.
		if(chkMsgLv(MsgID, 0).equals("1")){
		    
		    FileAccess fileaccess = FileAccess.get();		   
		    fileaccess.outPutLog(MsgID, op0, op1, op2);	
		}
	
		if( (showDialog) && (chkMsgLv( MsgID, 1 ).equals("1") ) ){
			OutputDialog(MsgID, tp0, op0, tp1, op1, tp2, op2);
		}

		if(chkMsgLv(MsgID, 2 ).equals("1")){
			FileAccess fileaccess = FileAccess.get();		   
			// The trace text is built from op0 alone; op1 and op2 reach only the log and the
			// dialog.
			fileaccess.outPutTrace(MsgID, LabelMgr.getMsgString(MsgID,op0,"",""));
		}
	}

	/**
	 * オプションメソッド<br>
	 * コンソールに情報を出力する<br>
	 * @param MsgID メッセージID
	 * @param tp0 オプション引数（%0）のパラメタタイプ
	 * @param op0 オプション引数（%0）
	 * @param tp1 オプション引数（%1）のパラメタタイプ
	 * @param op1 オプション引数（%1）
	 * @param tp2 オプション引数（%2）のパラメタタイプ
	 * @param op2 オプション引数（%2）
	 */
	public void OutputMsgOnConsole(
		String MsgID, String tp0, String op0, String tp1, String op1, String tp2, String op2){
		
		String msg = "";
		
		try{
			DLMAccess dlmaccess = DLMAccess.Get();
			msg = dlmaccess.GetLogMsg(MsgID, op0, op1, op2);
		 
		}catch(Exception e){
		   	return;
		}
		
		// Console output has no level check; a failed text fetch prints nothing.
		System.out.println(msg);
		
	}
	/**
	 * オプションメソッド<br>
	 * ログ・トレースの出力すべきを返す<br>
	 * @param MsgID メッセージID
	 * @param kind 値(0=ログ、1=ダイアログ、2=トレース)
	 */
	public String chkMsgLv(String MsgID, int kind){
		
		String lv0 = "";
		int index=0;
		// index starts at 0, so an unknown ID is judged with row 0's severity, and lv0 stays "",
		// which is not "0", so the level checks alone decide.
		for (int i=0;i<msgLv.length;i++){
			if( MsgID.equals(msgLv[i][0] ) ){
				index = i;
				lv0 = msgLv[i][kind+1];
			}
		}	
		
		String lvStr = "1";
		int lv1 = 0;
		// Log level 0 writes nothing, 1 only E rows, 2 E and W rows, 3 and 4 everything; other
		// values leave lvStr "1", and a failure in DLMInfoMgr returns "0". Example: ID_KAPL02006
		// (log flag 1, severity W) is logged at level 2 but not at level 1.
		if( kind == 0 ){
		    try{
				DLMInfoMgr info = DLMInfoMgr.get();
			    lv1 = info.getLogLv();
		    }catch(Exception e){
		    	return "0";
		    }		   
		   			    
		    if(lv1 == 0){
				lvStr= "0";
			}else if(lv1 == 1){
				lvStr= "0";
				if( msgLv[index][4].equals("E") ){
					lvStr= "1";
				}
			}else if(lv1 == 2){
				lvStr= "0";
				if( !msgLv[index][4].equals("I") ){
					lvStr= "1";
				}
			}else if(lv1 == 3){
				lvStr= "1";
			}else if(lv1 == 4){
				lvStr= "1";
			}
			
			
		}else if(kind==2){
		    try{
				DLMInfoMgr info = DLMInfoMgr.get();
			    lv1 = info.getTraceLv();
		    }catch(Exception e){
		    	return "0";
		    }
		    
		    if(lv1 == 0){
				lvStr= "0";
			}else if(lv1 == 1){
				lvStr= "0";
				if( msgLv[index][4].equals("E") ){
					lvStr= "1";
				}
			}else if(lv1 == 2){
				lvStr= "0";
				if( msgLv[index][4].equals("I") ){
					lvStr= "1";
				}
			}else if(lv1 == 3){
				lvStr= "0";
				if( msgLv[index][4].equals("I") ){
					lvStr= "1";
				}
			}else if(lv1 == 4){
				lvStr= "1";
			}
			
			
		}else{
			// For the dialog, kind 1, no level applies, so the table flag alone decides:
			// ID_KAPL02014 has dialog flag 1 and is shown, while ID_KAPL02001 with flag 0 is not.
			lvStr= "1";
		}
		
		// A table flag of "0" overrides any level; otherwise the level result is returned.
		if(lv0.equals("0")){
			return "0";
		}else{
			if(lvStr.equals("1")){
				return "1";
			}else{
				return "0";
			}
		}
	}
	
	public boolean isDialogCancel(){
		return cancel;
	}

	public void OutputMsg(
		String MsgID, String tp0, String op0, String tp1, String op1, String tp2, String op2,
		String tp3, String op3){
			// Delegates with the dialog allowed.
			OutputMsg(MsgID, tp0, op0, tp1, op1, tp2, op2, tp3, op3,true);
	}
	
	public void OutputMsg(
		String MsgID, String tp0, String op0, String tp1, String op1, String tp2, String op2,
		String tp3, String op3, boolean showDialog){
		
		if(chkMsgLv(MsgID, 0).equals("1")){
		    
		    FileAccess fileaccess = FileAccess.get();		   
		    // Only the log receives op3; the dialog and trace use the first arguments as the
		    // shorter overload does.
		    fileaccess.outPutLog(MsgID, op0, op1, op2,op3);	
		}
 
		if( (showDialog) && (chkMsgLv( MsgID, 1 ).equals("1") ) ){
			OutputDialog(MsgID, tp0, op0, tp1, op1, tp2, op2);
		}

		if(chkMsgLv(MsgID, 2 ).equals("1")){
			FileAccess fileaccess = FileAccess.get();		   
			fileaccess.outPutTrace(MsgID,LabelMgr.getMsgString(MsgID,op0,"",""));
		}
	}
	
}
