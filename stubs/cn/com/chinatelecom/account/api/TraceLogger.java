/*
 * Stand-in for the China Telecom sign-in SDK's log hook.
 */
package cn.com.chinatelecom.account.api;

public interface TraceLogger {
    void info(String tag, String msg);

    void debug(String tag, String msg);

    void warn(String tag, String msg, Throwable throwable);
}
