package app.mock.signal;

import com.baijiayun.videoplayer.log.BJLog;

/**
 * Debug log of the signal replay.
 */
public class SignalLog {
    public static void log(String msg) {
        BJLog.d("SignalLog", msg);
    }
}
