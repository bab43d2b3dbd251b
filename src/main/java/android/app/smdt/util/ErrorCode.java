package android.app.smdt.util;

/** Results of the smdtserver calls: 0 is success; -1 an exception, -2 a failure. */
public class ErrorCode {
    public static final int RET_API_OK = 0;
    public static final int RET_API_ERR_EXCEPTION = -1;
    public static final int RET_API_ERR_NG = -2;
}
