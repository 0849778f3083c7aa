/*
 * Loads multipath path rows from DLMAccess, merges rows that describe the same physical path, and
 * keeps the resulting PhyPathInfo array together with its display and selection flags for the GUI.
 * The constructor and loadPhyPathInfo take the same route: fetch rows into pathInfoStr, order them
 * with sortPhyPath, group them with collectPhyPathInfo into pPathInfo, then number HBA ports with
 * setHBAPorts. A reload also carries the display flags over from the previous array through
 * inheritPathStatus. The filtering helpers read the list snapshot that getPhyPathInfo last built,
 * so a caller must call getPhyPathInfo after each load before it filters.
 */
package quameza.data;

import quameza.DLMNode;
import quameza.PathCheck;
import quameza.PathStrCheck;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * 物理パス情報抽象データ
 */
public class PathObjMgr
{

    /**
     * Shared instance, created lazily by init or get; neither method synchronizes, and the
     * constructor stays public.
     */
    private static PathObjMgr singleInstance = null;
    /**
     * Selector values for loadPhyPathInfo(int): 0 and 1 call the refresh variants of the DLMAccess
     * query, and any other value, including 2, calls the plain query.
     */
    public static final int GET_PATH_FOR_REFRESH = 0;
    public static final int GET_PATH_FOR_AUTOREFRESH = 1;
    public static final int GET_PATH_FOR_OTHER = 2;

    // DLMAccessクラスからDLM－RAID連携情報を受け取るための変数
    private String[][] pathInfoStr;
    /**
     * List snapshot of pPathInfo that getPhyPathInfo rebuilds on each call; grep(PathCheck) and
     * getAvailablePathInfo read this field, not pPathInfo, so it lags until getPhyPathInfo runs
     * again.
     */
    private List phyPathInfo = new ArrayList();
    /**
     * Merged physical paths, one entry per group of rows that share path name, subsystem, LUN and
     * application type; it stays null if the constructor returns early.
     */
    private PhyPathInfo pPathInfo[];
   
    /**
     * Creates the shared instance if none exists; the same lazy creation as get, without returning
     * it.
     */
    public static void init()
    {
        if (singleInstance == null)
            singleInstance = new PathObjMgr();
    }

    /**
     * Returns the shared instance and builds it on first use, which runs the full load in the
     * constructor.
     */
    public static PathObjMgr get()
    {
        if (singleInstance == null)
            singleInstance = new PathObjMgr();
        return singleInstance;
    }
    
    /**
     * コンストラクタ
     */
    public PathObjMgr()
    {
        // Runs the initial load: fetch rows, then sort, group, sort and number the HBA ports. A
        // fetch or processing exception is logged and the process ends with exit status 0. Any
        // return code other than HSP_NORMAL stops the load before grouping, so pPathInfo stays
        // null.
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr()","","","","");
        // パス情報の取得
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:getPathInfo()","","","","");
        try
        {
            getPathInfo();
        }
        catch (Exception e)
        {
            // メッセージID：KAPL02042-Eの編集(メッセージ)
            RASMgr.Get().OutputMsg("ID_KAPL02042", "s", LabelMgr.getString("PATHINFO_GET"),"","","","");   
                
            // RASログ(Exception)
            String ExcStr = LabelMgr.getExceptionString(e);
            RASMgr.Get().OutputExceptionMsg("ID_KAPL02042", "s", "HDLM PathObjMgr:PathObjMgr() " + ExcStr,"","","","");
            // An exception here ends the JVM, so callers of get never receive a half-built
            // instance after a fetch failure.
            System.exit(0);
        }
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Return PathObjMgr:getPathInfo()","","","","");

        //normalでなければreturn
        if (!DLMAccess.Get().getRTNcode().equals("HSP_NORMAL"))
        {
            // HSP_ENOPATH and HSP_EPATHCONF still fill pathInfoStr in getPathInfo, but only
            // HSP_NORMAL goes on to build pPathInfo.
            return;
        }

        try
        {
            // パスの集約
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:getTotalPathNum()","","","","");
            getTotalPathNum();
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Return PathObjMgr:getTotalPathNum()","","","","");
            // パスの集約と表われ順の変更
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:sortPhyPath()","","","","");
            // Sorting first places the lowest path ID of each subsystem in that subsystem's
            // earliest slot, so the first row of a group seen by collectPhyPathInfo is normally
            // its lowest ID.
            sortPhyPath();
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Return PathObjMgr:sortPhyPath()","","","","");

            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:collectPhyPathInfo()","","","","");
            collectPhyPathInfo();
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Return PathObjMgr:collectPhyPathInfo()","","","","");

            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:sortPhyPath()","","","","");
            // This second pass reorders only the pathInfoStr rows; pPathInfo keeps the order
            // collectPhyPathInfo produced.
            sortPhyPath();
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Return PathObjMgr:sortPhyPath()","","","","");

            // Call PathObjMgr:setHBAPorts(pPathInfo)
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:setHBAPorts()","","","","");
            // Needs pPathInfo to be built, because it reads each path's original HBA bus or port.
            setHBAPorts(pPathInfo);
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Return PathObjMgr:setHBAPorts()","","","","");
        }
        catch (Exception e)
        {
            // メッセージID：KAPL02042-Eの編集(メッセージ)
            RASMgr.Get().OutputMsg("ID_KAPL02042", "s", LabelMgr.getString("PATHINFO_GET"),"","","","");
            
            // RASログ(Exception)
            String ExcStr = LabelMgr.getExceptionString(e);
            RASMgr.Get().OutputExceptionMsg("ID_KAPL02042", "s", "HDLM PathObjMgr:PathObjMgr() " + ExcStr,"","","","");
            System.exit(0);
        }
        
        // By default the tree selects the subsystem of the first merged path; with zero paths
        // nothing is selected.
        if (pPathInfo.length > 0)
        {
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:setTreeSel(" + pPathInfo[0].getSubSystem()+ ","+"true"+")","","","","");
            this.setTreeSel(pPathInfo[0].getSubSystem(), true);
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:setTreeSel(" + pPathInfo[0].getSubSystem()+ ","+"true"+")","","","","");
        }
    }

    /**
     * パス情報を取得する
     * @throws Exception 
     */
    public void getPathInfo() throws Exception 
    {
        // Copies the query result into pathInfoStr as trimmed strings with DLMAccess.NUM_PATHINFO
        // columns per row. On any other return code, pathInfoStr keeps its previous value, which
        // is null on the first call.
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:getPathInfo() Call DLMAccess:GetPathInfo()","","","","");
        Object[][] obj = DLMAccess.Get().GetPathInfo();
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:getPathInfo obj = " + obj,"","","","");

        // The same three return codes as in loadPhyPathInfo are treated as usable data, including
        // the no-path and path-configuration codes.
        if (DLMAccess.Get().getRTNcode().equals("HSP_NORMAL") || DLMAccess.Get().getRTNcode().equals("HSP_ENOPATH") || DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF"))
        {
            pathInfoStr = new String[obj.length][DLMAccess.NUM_PATHINFO];
            for (int i = 0; i < obj.length; i++)
            {
                for (int n = 0; n < DLMAccess.NUM_PATHINFO; n++)
                {
                    // Each row must hold at least NUM_PATHINFO non-null objects; trimming strips
                    // padding so that the later equals checks on name, subsystem, LUN and type
                    // compare clean values.
                    pathInfoStr[i][n] = obj[i][n].toString().trim();
                }
            }
        }
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:getPathInfo() Return DLMAccess:GetPathInfo()","","","","");
    }

    /**
     * パスの総数を取得する
     */
    public int getTotalPathNum()
    {

        // DLMAccessクラスHDLM物理パス本数の数を取得
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:getTotalPathNum Call DLMAccess:GetTotalPathNum()","","","","");
        // Passes the count from DLMAccess through and logs it.
        int totalPathNum = DLMAccess.Get().GetTotalPathNum();
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:getTotalPathNum totalPathNum = " + totalPathNum,"","","","");
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:getTotalPathNum Return DLMAccess:GetTotalPathNum()","","","","");
        return totalPathNum;
    }

    /**
     * 物理パスを集約する
     */
    private void collectPhyPathInfo()
    {
        // Rows are grouped by columns 1, 2, 3 and 11 (path name, subsystem ID, LUN, application
        // type). Column 0 is the numeric path ID, and columns 7 and 8 hold the I/O and I/O error
        // counts that are summed per group.
        String compPName = "";      //同一性チェック用物理パス名格納用
        String compSysId = "";      //同一性チェック用サブシステムID格納用
        String compLunId = "";      //同一性チェック用LUN格納用
        String compAppliType = ""; //同一性チェック用アプリケーションタイプ格納用
        int workPathID = 0;         //物理パスピック用

        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:collectPhyPathInfo pathInfoStr = "+pathInfoStr.length,"","","","");

        // DLMAccessから取得したパス数が1本のときのハンドリング
        if (pathInfoStr.length == 1)
        {
            // With exactly one row there is nothing to merge, so the row is wrapped directly and
            // its counts are left as they are.
            pPathInfo = new PhyPathInfo[1];
            pPathInfo[0] = new PhyPathInfo();
            pPathInfo[0].setPath(pathInfoStr[0]);
            return;
        }

        List tmpIOsumed = new ArrayList();
        // Each group is handled only from its earliest row. A later row of the same group finds an
        // earlier match first and drops out. Zero rows produce an empty pPathInfo.
        for (int i = 0; i < pathInfoStr.length; i++)
        {
            // 同一性チェック用ワークセット
            compPName = pathInfoStr[i][1];
            compSysId = pathInfoStr[i][2];
            compLunId = pathInfoStr[i][3];
            compAppliType = pathInfoStr[i][11];
            // Column 0 must parse as an int; otherwise NumberFormatException reaches the caller,
            // and the constructor then exits.
            workPathID = Integer.parseInt(pathInfoStr[i][0]);
            PhyPathInfo tmpPPath = new PhyPathInfo();
            List tmpPPathWork = new ArrayList();

            // 同一物理パスを収集
            for (int y = 0; y < pathInfoStr.length; y++)
            {
                // 同一性チェック 
                if (compPName.equals(pathInfoStr[y][1]) 
                    && compSysId.equals(pathInfoStr[y][2]) 
                    && compLunId.equals(pathInfoStr[y][3])
                    && compAppliType.equals(pathInfoStr[y][11]))
                {
                    // The scan starts at index 0, so the first match is the earliest row of the
                    // group, and row i always matches itself.
                    tmpPPathWork.add(pathInfoStr[y]);

                    // 前の行で既に集約済みなら破棄
                    if (i > y)
                    {
                        // Finding a match before index i means row i is not the group's earliest
                        // row, which already built this group, so the work list is emptied and the
                        // row is skipped.
                        tmpPPathWork = new ArrayList();
                        break;
                    }
                    else
                    {
                        // ピックする　
                        if (workPathID > Integer.parseInt(pathInfoStr[y][0]))
                        {
                            // A later matching row whose ID is below row i's ID is appended a
                            // second time, so it appears twice in the work list.
                            tmpPPathWork.add(pathInfoStr[y]);
                        }
                    }
                }
            }

            // Only an empty list, that of a row already covered by an earlier one, is skipped.
            if (tmpPPathWork.size() == 0)
            {
                continue;
            }

            // 同一物理パスのi/o統計を合算する
            String[] tmpIOData = (String[]) tmpPPathWork.get(0);
            // Element 0 is row i itself, since row i matches first among the rows from i on.
            int firstID = Integer.parseInt(tmpIOData[0]);
            int pickID = 0;
            int tmpN = 0;
            int tmpIO = 0;
            int tmpIOError = 0;

            // Example: rows at index 0 (ID 3, I/O 10) and index 1 (ID 5, I/O 4) share a key. For
            // i=0 both are added and I/O sums to 14; for i=1 index 0 matches first, so that row is
            // discarded.
            for (int z = 0; z < tmpPPathWork.size(); z++)
            {
                // 配列取り出し
                tmpIOData = (String[]) tmpPPathWork.get(z);
                pickID = Integer.parseInt(tmpIOData[0]);

                // i/o統計取り出し
                tmpIO += Integer.parseInt(tmpIOData[7]);
                tmpIOError += Integer.parseInt(tmpIOData[8]);

                // tmpN ends at the last entry whose ID is below the first entry's ID, or at 0 when
                // no ID is lower, which is the usual case after sortPhyPath.
                if (firstID > pickID)
                {
                    tmpN = z;
                }
            }

            // 同一物理パスの中で最小のパスIDを持つものを残す
            tmpIOData = (String[]) tmpPPathWork.get(tmpN);

            // The sums overwrite columns 7 and 8 in the row array itself, which is also referenced
            // from pathInfoStr.
            tmpIOData[7] = "" + tmpIO;
            tmpIOData[8] = "" + tmpIOError;
            tmpIOsumed.add(tmpIOData);
        }
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:collectPhyPathInfo pathList = " + tmpIOsumed.size(),"","","","");

        // The merged array keeps the order of each group's earliest row in pathInfoStr.
        pPathInfo = new PhyPathInfo[tmpIOsumed.size()];
        for (int n = 0; n < tmpIOsumed.size(); n++)
        {
            pPathInfo[n] = new PhyPathInfo();
            pPathInfo[n].setPath((String[]) tmpIOsumed.get(n));
        }
    }

    /**
     * 物理パスをソート〜pathInfoStrの表われ順を直す
     */
    public void sortPhyPath()
    {
        // For each slot, finds the lowest ID among the rows from that slot on that share its
        // subsystem (column 2) and swaps it in. Each subsystem keeps the slots it occupied, so
        // [A5, B2, A3] becomes [A3, B2, A5].
        int len = pathInfoStr.length;
        for (int i = 0; i < len; i++)
        {
            int pickNum = i;
            String tmpSysId = pathInfoStr[i][2];
            int pickId = Integer.parseInt(pathInfoStr[i][0]);

            for (int n = i; n < len; n++)
            {
                if (tmpSysId.equals(pathInfoStr[n][2]))
                    if (pickId > Integer.parseInt(pathInfoStr[n][0]))
                    {
                        pickId = Integer.parseInt(pathInfoStr[n][0]);
                        pickNum = n;
                    }
            }

            // The swap partner always has the same subsystem, which keeps subsystems in their
            // slots while their IDs end in ascending order.
            String[] workSwap = pathInfoStr[i];
            pathInfoStr[i] = pathInfoStr[pickNum];
            pathInfoStr[pickNum] = workSwap;
        }
    }

    /**
     * 表示制御系　アバイラブルな物理パスの号情報のSET
     *@param1 boolean owner(所有者スコープ)
     *@param2 boolean available(表示状態)
     */
    public void setAvailablePhyPath(boolean owner, boolean available)
    {
        // Changes only paths whose owner flag equals the given one; the other paths keep their
        // type visibility.
        for (int i = 0; i < pPathInfo.length; i++)
        {

            if (pPathInfo[i].isOwner() == owner)
            {
                pPathInfo[i].setTypeVisible(available);
            }
        }
    }

    /**
     * 表示制御系　セレクトされたパスのセレクト情報のセット
     *@param1 String pathID(パスID)
     *@param2 String pathName(パス名)
     *@param3 boolean select(選択状態)
     */
    public void setSelectedPhyPath(String pathID, String pathName, boolean select)
    {
        
        // A path matches only when both its ID and its name are equal; every matching path gets
        // the new state.
        for (int i = 0; i < pPathInfo.length; i++)
        {
            if (pathID.equals(pPathInfo[i].getPathID()) && pathName.equals(pPathInfo[i].getPathName()))
            {
                pPathInfo[i].setSelect(select);
            }
        }
    }

    /**
     * 表示制御系　パスの表示状態のセット　true表示　false非表示
     *@param1 pathID(パスID)
     *@param2 pathName(パス名)
     *@param3 status(表示状態)
     */
    public void setStatusVisblePhyPath(String pathID, String pathName, boolean status)
    {
        // Same match rule as setSelectedPhyPath, applied to the status visibility flag.
        for (int i = 0; i < pPathInfo.length; i++)
        {
            if (pathID.equals(pPathInfo[i].getPathID()) && pathName.equals(pPathInfo[i].getPathName()))
            {
                pPathInfo[i].setStatusVisible(status);
            }
        }
        
    }

    /**
     * 表示制御系　カレントノードの状態をセットする
     * パラメータは渡されたサブシステムが該当の物理パスのみtrue
     * それ以外ノ物理パスはfalse
     *@param1 サブシステム名
     *@param2 選択状態
     */
    public void setTreeSel(String subSystem, boolean select)
    {
        // Clears the tree selection on every path first, so at most one subsystem stays selected;
        // passing false clears all of them.
        for (int i = 0; i < pPathInfo.length; i++)
        {
            //全部false
            pPathInfo[i].setTreeSelect(false);
            
            if (subSystem.equals(pPathInfo[i].getSubSystem()))
            {
                pPathInfo[i].setTreeSelect(select);
            }
        }
    }
    
    /**
     * 最新のパス情報をリロードし、もとめるデータにセットする
     * @throws Exception 
     */
    public void loadPhyPathInfo() throws Exception
    {
        // Reloads with the plain query, as GET_PATH_FOR_OTHER.
        loadPhyPathInfo(GET_PATH_FOR_OTHER);
    }

    public void loadPhyPathInfo(int opType) throws Exception 
    {
        // 最新のパス情報取得処理
        DLMAccess da = DLMAccess.Get();
        Object obj[][] = null;
        // Both refresh cases pass the same two leading arguments and differ only in the mode
        // string.
        switch(opType)
        {
            case GET_PATH_FOR_REFRESH:
                obj = da.GetPathInfoRefresh("0000", 1, "REFRESH");
                break;
            case GET_PATH_FOR_AUTOREFRESH:
                obj = da.GetPathInfoRefresh("0000", 1, "AUTO_REFRESH");
                break;
            default:
                obj = da.GetPathInfo();
                break;
        }
        

        //何かエラーのときはそのままreturn
        if (DLMAccess.Get().getRTNcode().equals("HSP_NORMAL") || DLMAccess.Get().getRTNcode().equals("HSP_ENOPATH") ||DLMAccess.Get().getRTNcode().equals("HSP_EPATHCONF"))
        {
        }
        else
        {
            // On any other return code, pathInfoStr, pPathInfo and all display flags stay as they
            // were before the call.
            return;
        }
        
       
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:loadPhyPathInfo obj = " + obj.length,"","","","");
        // Rebuilds pathInfoStr with the same trimmed, NUM_PATHINFO-column layout as getPathInfo.
        pathInfoStr = new String[obj.length][DLMAccess.NUM_PATHINFO];
        for (int i = 0; i < obj.length; i++)
        {
            for (int n = 0; n < DLMAccess.NUM_PATHINFO; n++)
            {
                pathInfoStr[i][n] = obj[i][n].toString().trim();
            }
        }

        // Call PathObjMgr:sortPhyPath()
        sortPhyPath();

        String compPName = "";      //同一性チェック用物理パス名格納用
        String compSysId = "";      //同一性チェック用サブシステムID格納用
        String compLunId = "";      //同一性チェック用LUN格納用
        String compAppliType = ""; //同一性チェック用アプリケーションタイプ格納用
        int workPathID = 0;         //物理パスピック用

        List tmpIOsumed = new ArrayList();
        // Same grouping as collectPhyPathInfo, keeping the earliest row of each key, but without
        // summing the I/O columns.
        for (int i = 0; i < pathInfoStr.length; i++)
        {
            // 同一性チェック用ワークセット
            compPName = pathInfoStr[i][1];
            compSysId = pathInfoStr[i][2];
            compLunId = pathInfoStr[i][3];
            compAppliType = pathInfoStr[i][11];
            workPathID = Integer.parseInt(pathInfoStr[i][0]);
            PhyPathInfo tmpPPath = new PhyPathInfo();
            List tmpPPathWork = new ArrayList();

            // 同一物理パスを収集
            for (int y = 0; y < pathInfoStr.length; y++)
            {
                // 同一性チェック 
                if (compPName.equals(pathInfoStr[y][1]) 
                    && compSysId.equals(pathInfoStr[y][2]) 
                    && compLunId.equals(pathInfoStr[y][3])
                    && compAppliType.equals(pathInfoStr[y][11]))
                {
                    tmpPPathWork.add(pathInfoStr[y]);

                    // 前の行で既に集約済みなら破棄
                    if (i > y)
                    {
                        // The group was already taken from an earlier row, so this row adds
                        // nothing.
                        tmpPPathWork = new ArrayList();
                        break;
                    }
                    else
                    {
                        // ピックする
                        if (workPathID > Integer.parseInt(pathInfoStr[y][0]))
                        {
                            tmpPPathWork.add(pathInfoStr[y]);
                        }
                    }
                }
            }

            if (tmpPPathWork.size() == 0)
            {
                continue;
            }

            // 同一物理パスの中から代表を選ぶ
            String[] tmpIOData = (String[]) tmpPPathWork.get(0);
            int firstID = Integer.parseInt(tmpIOData[0]);
            int pickID = 0;
            int tmpN = 0;
            int tmpIO = 0;
            int tmpIOError = 0;

            for (int z = 0; z < tmpPPathWork.size(); z++)
            {
                // 配列取り出し
                tmpIOData = (String[]) tmpPPathWork.get(z);
                pickID = Integer.parseInt(tmpIOData[0]);

                // Same representative choice as in collectPhyPathInfo: the last entry whose ID is
                // below the first entry's ID, else entry 0.
                if (firstID > pickID)
                {
                    tmpN = z;
                }
            }

            // 同一物理パスの中で最小のパスIDを持つものを残す
            tmpIOData = (String[]) tmpPPathWork.get(tmpN);

            tmpIOsumed.add(tmpIOData);
        }

        //実行結果を集約仕様で収集
        PhyPathInfo[] newPPathInfo = new PhyPathInfo[tmpIOsumed.size()];
        // Wraps each representative row in a new PhyPathInfo, whose display flags start at that
        // class's defaults.
        for (int n = 0; n < tmpIOsumed.size(); n++)
        {
            newPPathInfo[n] = new PhyPathInfo();
            newPPathInfo[n].setPath((String[]) tmpIOsumed.get(n));
        }
        

        // 退避の処理を行う

        PhyPathInfo[] oldPath = pPathInfo;
        // The previous array is kept so its display and selection flags can be copied onto the
        // rebuilt paths; it is null only when no earlier load built one.
        if(oldPath != null)
            RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:loadPhyPathInfo oldPath = " + oldPath.length,"","","","");
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:loadPhyPathInfo newPPathInfo = " + newPPathInfo.length,"","","","");
        // The previous array is already saved in oldPath, so replacing pPathInfo here loses no
        // flags.
        pPathInfo = newPPathInfo;
       
        // Call PathObjMgr:sortPhyPath()
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:loadPhyPathInfo Call PathObjMgr:sortPhyPath()","","","","");
        sortPhyPath();
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:loadPhyPathInfo Return PathObjMgr:sortPhyPath()","","","","");

        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:loadPhyPathInfo Call PathObjMgr:collectPhyPathInfo()","","","","");
        // Regroups pathInfoStr and replaces pPathInfo again, this time with summed I/O counts in
        // columns 7 and 8.
        collectPhyPathInfo();
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:loadPhyPathInfo Return PathObjMgr:collectPhyPathInfo()","","","","");

        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:loadPhyPathInfo Call PathObjMgr:sortPhyPath()","","","","");
        sortPhyPath();
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:loadPhyPathInfo Return PathObjMgr:sortPhyPath()","","","","");

        // HBAポートの設定
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:setHBAPorts()","","","","");
        // HBA numbers are recomputed for the replaced array, because they depend on the whole set
        // of buses present.
        setHBAPorts(pPathInfo);
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Return PathObjMgr:setHBAPorts()","","","","");

        // 既存のパスの表示情報・選択状態をそうぞくさせる処理
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:inheritPathStatus()","","","","");
        // Flags are copied last, after pPathInfo holds its final objects, so the copied values
        // land on the objects that getPhyPathInfo hands out.
        if (oldPath != null)
            this.inheritPathStatus(oldPath, pPathInfo);
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:PathObjMgr Call PathObjMgr:inheritPathStatus()","","","","");

    }

    /**
     * サブシステム単位ソート
     * @param pPathInfo 物理パス
     * @return ソート後の物理パス
     */
    private PhyPathInfo[] sortNewPathInfo(PhyPathInfo[] pPathInfo)
    {

        // Sorts in place in two selection passes: first by subsystem string, then by ascending
        // numeric path ID within each run of one subsystem.
        int len = pPathInfo.length;

        //サブシステム単位ソート
        String compString = "";
        for (int i = 0; i < len; i++)
        {
            int pickNum = i;
            compString = pPathInfo[i].getSubSystem();
            for (int n = i; n < len; n++)
            {
                // A positive compareTo result means entry n sorts before the current minimum, so
                // [B, A, B] becomes [A, B, B].
                int compRe = compString.compareTo(pPathInfo[n].getSubSystem());
                if (compRe > 0)
                {
                    compString = pPathInfo[n].getSubSystem();
                    pickNum = n;
                }
            }

            PhyPathInfo workSwap = pPathInfo[i];
            pPathInfo[i] = pPathInfo[pickNum];
            pPathInfo[pickNum] = workSwap;
        }

        //i番目の物理パスに対して同一サブシステム中の最小値をソートする
        for (int i = 0; i < len; i++)
        {
            // Once subsystems form contiguous runs, this pass, like sortPhyPath, moves the lowest
            // ID of each run to its front.
            int pickNum = i;
            int pickId = Integer.parseInt(pPathInfo[i].getPathID());
            int n;
            for (n = i; n < len; n++)
            {
                if (pPathInfo[i].getSubSystem().equals(pPathInfo[n].getSubSystem()))
                {
                    if (pickId > Integer.parseInt(pPathInfo[n].getPathID()))
                    {
                        pickId = Integer.parseInt(pPathInfo[n].getPathID());
                        pickNum = n;
                    }
                }
            }

            //Swap
            PhyPathInfo workSwap = pPathInfo[i];
            pPathInfo[i] = pPathInfo[pickNum];
            pPathInfo[pickNum] = workSwap;
        }

        // Returns the same array it was given, now reordered.
        return pPathInfo;
    }
    
    /**
     * 各物理パスの表示・選択状態を引き継ぐ
     * @param oldPPathInfo
     * @param newPPathInfo
     */
    private void inheritPathStatus(PhyPathInfo[] oldPPathInfo,PhyPathInfo[] newPPathInfo)
    {
//      Method: ハッシュテーブルを作る	
        Hashtable htPath = new Hashtable();
        // Indexes the old paths by path name so that each new path is looked up once instead of
        // scanning the old array.
        int i = 0;
        for(i=0;i<oldPPathInfo.length;i++)
        {
            // Hashtable rejects null keys, so every old path needs a non-null name. When two old
            // paths share a name, the later one wins.
            htPath.put(oldPPathInfo[i].getPathName(), oldPPathInfo[i]);
        }
        
        for(i=0;i<newPPathInfo.length;i++)
        {
            PhyPathInfo oldPath = (PhyPathInfo)htPath.get(newPPathInfo[i].getPathName());
            if(oldPath == null) {
                continue;
            }
            // A name match alone is not enough: subsystem, emulated product ID, LUN and CHA must
            // also agree before the old flags are copied.
            if(	oldPath.getSubSystem().equals(newPPathInfo[i].getSubSystem()) &&
				oldPath.getEmulatePID().equals(newPPathInfo[i].getEmulatePID()) &&
                oldPath.getLun().equals(newPPathInfo[i].getLun()) &&
                oldPath.getCha().equals(newPPathInfo[i].getCha())  
            )
            {
                // Copies all five flags at once; unmatched new paths keep the defaults they got on
                // construction.
                newPPathInfo[i].setStatusVisible(oldPath.isStatusVisible());
                newPPathInfo[i].setSelect(oldPath.isSelected());
                newPPathInfo[i].setTreeSelect(oldPath.isTreeSelect());
                newPPathInfo[i].setScope(oldPath.isCurrentScope());
                newPPathInfo[i].setTypeVisible(oldPath.isTypeVisible());
            }
        }
    }

    /**
     * 物理パス情報を返す
     */
    public List getPhyPathInfo()
    {
        // Replaces the shared snapshot on every call, so filters run afterwards see the current
        // pPathInfo. With pPathInfo null, the result is an empty list.
        phyPathInfo = new ArrayList();
        if (pPathInfo == null)
            return phyPathInfo;
        for (int i = 0; i < pPathInfo.length; i++)
        {
            phyPathInfo.add(pPathInfo[i]);
        }
        RASMgr.Get().OutputMsg("KAPL02200-I", "s", "HDLM PathObjMgr:getPhyPathInfo phyPathInfo = " + phyPathInfo.size(),"","","","");
        return phyPathInfo;
    }

    public List grep(PathCheck pc)
    {
        // Filters the snapshot from the last getPhyPathInfo call, not pPathInfo directly.
        return grep(this.phyPathInfo, pc);
    }

    public List grep(List pathList, PathCheck pc)
    {
        // Returns a new list of the paths the check accepts, in input order; the input list is
        // left unchanged.
        ArrayList result = new ArrayList();
        Iterator i = pathList.iterator();
        while (i.hasNext())
        {
            PhyPathInfo pathInfo = (PhyPathInfo) i.next();
            if (pc.isOk(pathInfo))
            {
                result.add(pathInfo);
            }
        }
        return result;
    }

    /**
     * 全ての物理パス情報から表示可能な物理パス情報だけを抽出する
     * @param dn ノード
     * @return ノードに含まれる物理パス情報
     */
    public List getAvailablePathInfo(final DLMNode dn)
    {
    
        // Keeps the snapshot paths that the node reports it includes.
        return this.grep(this.phyPathInfo,new PathCheck() {
            public boolean isOk(PhyPathInfo path) {
                return dn.includes(path);
            }
        });
    }

    public List getVisiblePath(List pathList)
    {
        // Keeps the paths whose isVisible is true; how that combines the visibility flags is left
        // to PhyPathInfo.
        return grep(pathList ,new PathCheck() {
            public boolean isOk(PhyPathInfo path) {
                return path.isVisible();
            }
        });
    }

    public List getSelectedPath(List pathList)
    {
        // Keeps the paths whose selected flag is set, as set by setSelectedPhyPath or copied in by
        // inheritPathStatus.
        return grep(pathList, new PathCheck() {
            public boolean isOk(PhyPathInfo path) {
                return path.isSelected();
            }
        });
    }

    public Hashtable buildHash(List pathList, PathStrCheck keyChecker)
    {
        // Groups paths into lists under the key the checker returns, each list keeping input
        // order. Hashtable rejects null keys, so getString must not return null.
        Hashtable map = new Hashtable();
        Iterator i = pathList.iterator();
        while (i.hasNext())
        {
            PhyPathInfo path = (PhyPathInfo) i.next();
            String key = keyChecker.getString(path);
            // A list is created only when its key is first seen, so a key's list is never empty.
            if (map.get(key) == null)
            {
                map.put(key, new ArrayList());
            }
            ((List) map.get(key)).add(path);
        }
        return map;
    }

    /**
     * HBAポートに連番を振る
     *（Unix系OSの場合、16進）
     * @param phyPaths 物理パス
     */
    private void setHBAPorts(PhyPathInfo[] phyPaths){
        // On aix, linux, hp and sol, distinct HBA bus strings get sequential hexadecimal numbers
        // in sorted string order; any other OS name copies the original HBA port unchanged.
        int nGUIPort = 0;
        TreeMap tmPort = new TreeMap();
        String strOSName = DLMAccess.Get().GetOSName();

        // Unix系OSの場合は、HBAポートに連番を振る。
        // （16進）
        if(strOSName.equals("aix"))
        {
            // The TreeMap collects each distinct bus string once and keeps them in natural string
            // order.
            for(int i = 0; i < phyPaths.length; i++) tmPort.put(phyPaths[i].getOriginalHBABUS(), null);  // 物理パスに表示されているHBAポートを格納
            Set sKeyPort = tmPort.keySet();
            Iterator itel = sKeyPort.iterator();

            nGUIPort = 0;
            while(itel.hasNext()){
                String strKey = (String)itel.next();
                // Numbering follows string order, not numeric order: buses "9", "10", "9" sort as
                // "10", "9" and get "0" and "1", and a seventeenth distinct bus gets "10".
                tmPort.put(strKey, Integer.toString(nGUIPort,16));
                nGUIPort++;
            }
            for(int i = 0; i < phyPaths.length; i++)
            {
                // Every path's bus is a key placed in the first loop, so each path receives a
                // number.
                String strHBAforGUI =(String)tmPort.get(phyPaths[i].getOriginalHBABUS());
                phyPaths[i].setHBAPort(strHBAforGUI);
            }
		}
        else if(strOSName.equals("linux"))
        {
            // Same numbering as on aix.
            for(int i = 0; i < phyPaths.length; i++) tmPort.put(phyPaths[i].getOriginalHBABUS(), null);  // 物理パスに表示されているHBAポートを格納
            Set sKeyPort = tmPort.keySet();
            Iterator itel = sKeyPort.iterator();

            nGUIPort = 0;
            while(itel.hasNext()){
                String strKey = (String)itel.next();
                tmPort.put(strKey, Integer.toString(nGUIPort,16));
                nGUIPort++;
            }
            for(int i = 0; i < phyPaths.length; i++)
            {
                String strHBAforGUI =(String)tmPort.get(phyPaths[i].getOriginalHBABUS());
                phyPaths[i].setHBAPort(strHBAforGUI);
            }
		}
        else if(strOSName.equals("hp"))
        {
            // Same numbering as on aix.
            for(int i = 0; i < phyPaths.length; i++) tmPort.put(phyPaths[i].getOriginalHBABUS(), null);  // 物理パスに表示されているHBAポートを格納
            Set sKeyPort = tmPort.keySet();
            Iterator itel = sKeyPort.iterator();

            nGUIPort = 0;
            while(itel.hasNext()){
                String strKey = (String)itel.next();
                tmPort.put(strKey, Integer.toString(nGUIPort,16));
                nGUIPort++;
            }
            for(int i = 0; i < phyPaths.length; i++)
            {
                String strHBAforGUI =(String)tmPort.get(phyPaths[i].getOriginalHBABUS());
                phyPaths[i].setHBAPort(strHBAforGUI);
            }
        }
        else if(strOSName.equals("sol"))
        {
            // Same numbering as on aix.
            for(int i = 0; i < phyPaths.length; i++) tmPort.put(phyPaths[i].getOriginalHBABUS(), null);  // 物理パスに表示されているHBAポートを格納

            Set sKeyPort = tmPort.keySet();
            Iterator itel = sKeyPort.iterator();

            nGUIPort = 0;
            while(itel.hasNext()){
                String strKey = (String)itel.next();
                tmPort.put(strKey, Integer.toString(nGUIPort,16));
                nGUIPort++;
            }
            for(int i = 0; i < phyPaths.length; i++)
            {
                String strHBAforGUI =(String)tmPort.get(phyPaths[i].getOriginalHBABUS());
                phyPaths[i].setHBAPort(strHBAforGUI);
            }
        }
		else // Windowsの場合は、取得したHBAポートをそのまま格納する。
        {
            // Here no numbering is done; each path shows the port value it was loaded with.
            for(int i = 0; i < phyPaths.length; i++)
            {
				phyPaths[i].setHBAPort(phyPaths[i].getOriginalHBAPort());
            }
        }
    }

}
