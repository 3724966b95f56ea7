package cn.jiguang.verifysdk.log;

/**
 * Logger used by the config parser; it writes through the SDK's main logger.
 */
public class SdkLogger {

    public static void debug(String tag, String msg) {
        cn.jiguang.verifysdk.util.SdkLogger.debug(tag, msg);
    }
}
