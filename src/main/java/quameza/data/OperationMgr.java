/*
 * Gives the GUI one entry point for path operations. Each method writes a KAPL02200-I trace line,
 * delegates to DLMAccess, PathObjMgr or FileAccess, writes a matching Return trace line, and
 * passes back the callee's result or exception unchanged. The only state is the lazily created
 * single instance, and no method here needs another to have run first. exeClearIOOM alone chains
 * two calls: it reloads path information only when the clear reports success.
 */
package quameza.data;

import java.util.List;

public class OperationMgr {
    private static OperationMgr singleInstance;

    private OperationMgr() {
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:OperationMgr()", "", "", "", "");
    }

    /**
     * The first call builds the instance, so the construction trace appears once; every later call
     * returns that same object without tracing.
     */
    public static OperationMgr get(){
        if (singleInstance == null) {
            singleInstance = new OperationMgr();
        }
        
        return singleInstance;
    }

    /**
     * pathId is handed to ExeOnline as given and also concatenated into both trace lines; a
     * null value appears in the trace as the text "null".
     */
    public String exeOnlineOM(String pathId) {    
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", new StringBuffer("HDLM OperationMgr:exeOnlineOM Call DLMAccess:ExeOnline(").append(pathId).append(")").toString(), "", "", "", "");

        DLMAccess dlmAccess = DLMAccess.Get();
        // The return code goes back to the caller as is; nothing here interprets it or reloads
        // path data. exeOfflineOM below follows the same pattern.
        String RTNcode = dlmAccess.ExeOnline(pathId);
        
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", new StringBuffer("HDLM OperationMgr:exeOnlineOM Return DLMAccess:ExeOnline(").append(pathId).append(")").toString(), "", "", "", "");
		return RTNcode;
    }

    public String exeOfflineOM(String pathId) {
    	
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", new StringBuffer("HDLM OperationMgr:exeOfflineOM Call DLMAccess:ExeOffline(").append(pathId).append(")").toString(), "", "", "", "");
		
        DLMAccess dlmAccess = DLMAccess.Get();
        String RTNcode = dlmAccess.ExeOffline(pathId);
       
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", new StringBuffer("HDLM OperationMgr:exeOfflineOM Return DLMAccess:ExeOffline(").append(pathId).append(")").toString(), "", "", "", "");
        
        return RTNcode;
    }

    public void exeRefresh() throws Exception {
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeRefresh Call PathObjMgr:loadPhyPathInfo(true)", "", "", "", "");
    	
	    PathObjMgr pathObjMgr = PathObjMgr.get();
		// Differs from exeAutoRefresh only in the flag passed to loadPhyPathInfo. If that call
		// throws, the exception leaves the method and the Return trace is never written.
		pathObjMgr.loadPhyPathInfo(PathObjMgr.GET_PATH_FOR_REFRESH);
	    
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeRefresh Return PathObjMgr:loadPhyPathInfo(true)", "", "", "", "");
    }

    public void exeAutoRefresh() throws Exception{
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeAutoRefresh Call PathObjMgr:loadPhyPathInfo(true)", "", "", "", "");
	    PathObjMgr pathObjMgr = PathObjMgr.get();
		pathObjMgr.loadPhyPathInfo(PathObjMgr.GET_PATH_FOR_AUTOREFRESH);
		    
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeAutoRefresh Return PathObjMgr:loadPhyPathInfo(true)", "", "", "", "");
    }

    /**
     * Clears the counts through DLMAccess, then refreshes the cached path data with the
     * no-argument loadPhyPathInfo.
     */
    public String exeClearIOOM() throws Exception {
    	
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeClearIOOM Call DLMAccess:ExeClearIO()", "", "", "", "");
	    DLMAccess dlmAccess = DLMAccess.Get();
	    String RTNcode = dlmAccess.ExeClearIO();	    	
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeClearIOOM Return DLMAccess:ExeClearIO()", "", "", "", "");
        
        // This Call trace and the Return trace below are written whether or not the reload runs,
        // so the trace alone does not show that a reload happened.
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeClearIOOM Call PathObjMgr:loadPhyPathInfo()", "", "", "", "");
        
        // Example: a result of HSP_NORMAL triggers the reload before it is returned; any other
        // code is returned with the cached path data unchanged.
        if(RTNcode.equals("HSP_NORMAL")){
		    PathObjMgr.get().loadPhyPathInfo();
        }
		    
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeClearIOOM Return PathObjMgr:loadPhyPathInfo()", "", "", "", "");
        
        return RTNcode;
    }

    public String exeGenCSV (List pathInfo) throws Exception {
    	// The null test only chooses the trace wording: a null list is still handed to outPutCSV,
    	// and a three-element list is logged as list = 3.
    	if(pathInfo==null){
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeGenCSV Call FileAccess:outPutCSV( list = null)", "", "", "", "");
    	}else{
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", new StringBuffer("HDLM OperationMgr:exeGenCSV Call FileAccess:outPutCSV( list = ").append(pathInfo.size()).append(")").toString(), "", "", "", "");
    	}
    	
    	
        FileAccess fileAccess = FileAccess.get();
        String RTNcode=fileAccess.outPutCSV(pathInfo);

    	if(pathInfo==null){
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM OperationMgr:exeGenCSV Return FileAccess:outPutCSV( list = null)", "", "", "", "");
    	}else{
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", new StringBuffer("HDLM OperationMgr:exeGenCSV Return FileAccess:outPutCSV( list = ").append(pathInfo.size()).append(")").toString(), "", "", "", "");
    	}
    	return RTNcode;
    }
}
