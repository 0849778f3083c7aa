/*
 * Stand-in for the outside trace library that FileAccess imports (not shipped with this project).
 * HntrErrCode: the error a trace gives back when it cannot start; startTrace returns null on success.
 */
package jp.co.hitachi.soft.hntrlib2;

public class HntrErrCode {
    private final String reason;

    public HntrErrCode(String reason) {
        this.reason = reason;
    }

    public String toString() {
        return reason;
    }
}
