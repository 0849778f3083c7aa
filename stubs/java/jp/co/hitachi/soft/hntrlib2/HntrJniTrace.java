/*
 * Stand-in for the outside trace library that FileAccess imports (not shipped with this project).
 * HntrJniTrace: the shared-memory trace; records are kept in memory for the life of the process.
 */
package jp.co.hitachi.soft.hntrlib2;

import java.util.ArrayList;
import java.util.List;

public class HntrJniTrace {
    private int shmThreshold = -1;
    private final List records = new ArrayList();

    public void setFileThreshold(int threshold) {
        // this trace writes no file
    }

    public void setShmThreshold(int threshold) {
        shmThreshold = threshold;
    }

    public HntrErrCode startTrace(String ppName, String fileBase, int fileNum, int fileSize) {
        return null;
    }

    public synchronized int putWithIdExMb(int level, String ppName, String msgId, String msg) {
        if (shmThreshold < 0 || level > shmThreshold) {
            return 0;
        }
        records.add(ppName + " " + msgId + " " + msg);
        return 0;
    }
}
