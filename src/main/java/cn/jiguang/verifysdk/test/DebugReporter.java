package cn.jiguang.verifysdk.test;

import cn.jiguang.verifysdk.util.SdkLogger;

import java.util.Arrays;

/**
 * Debug trace of the SDK's steps: each step's number, description and values go to the debug log.
 */
public class DebugReporter {

    public static void record(int step, String desc, Object... values) {
        SdkLogger.debug("DebugReporter", step + " " + desc + " " + Arrays.toString(values));
    }

    public static void report(int step, String desc, Object... values) {
        record(step, desc, values);
    }

    public static void recordReport(int step, String desc, String type, Object report) {
        record(step, desc, type, report);
    }
}
