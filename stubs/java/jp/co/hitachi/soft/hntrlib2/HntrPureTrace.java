/*
 * Stand-in for the outside trace library that FileAccess imports (not shipped with this project).
 * HntrPureTrace: the file trace. Each record is appended as a line to <base>N.log, N = 1..fileNum;
 * when a record would pass fileSize bytes the next file (wrapping to 1) is emptied and used.
 */
package jp.co.hitachi.soft.hntrlib2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HntrPureTrace {
    private int fileThreshold = -1;
    private String base;
    private int fileNum;
    private int fileSize;
    private int current;

    public void setFileThreshold(int threshold) {
        fileThreshold = threshold;
    }

    public void setShmThreshold(int threshold) {
        // this trace keeps no shared memory
    }

    public synchronized HntrErrCode startTrace(String ppName, String fileBase, int num, int size) {
        if (fileBase == null) {
            return new HntrErrCode("no file name");
        }
        base = fileBase;
        fileNum = Math.max(num, 1);
        fileSize = size;
        current = 1;
        long newest = -1;
        for (int i = 1; i <= fileNum; i++) {
            File f = file(i);
            if (f.exists() && f.lastModified() > newest) {
                newest = f.lastModified();
                current = i;
            }
        }
        try {
            new FileOutputStream(file(current), true).close();
        } catch (IOException e) {
            base = null;
            return new HntrErrCode(e.getMessage());
        }
        return null;
    }

    public synchronized int putWithIdExMb(int level, String ppName, String msgId, String msg) {
        if (base == null || fileThreshold < 0 || level > fileThreshold) {
            return -1;
        }
        String stamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format(new Date());
        byte[] line = (stamp + " " + ppName + " " + msgId + " " + msg + "\n").getBytes(StandardCharsets.UTF_8);
        boolean append = true;
        if (file(current).length() + line.length > fileSize && file(current).length() > 0) {
            current = current % fileNum + 1;
            append = false;
        }
        try (FileOutputStream out = new FileOutputStream(file(current), append)) {
            out.write(line);
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }

    private File file(int n) {
        return new File(base + n + ".log");
    }
}
