package cn.jiguang.verifysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored state: the last fetched config and its fetch time, kept in shared
 * preferences. init must run before any other call.
 */
public class ChannelUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SharedPreferences prefs() {
        return appContext.getSharedPreferences("jverification_config", Context.MODE_PRIVATE);
    }

    public static long getLastFetchTime(long defValue) {
        return prefs().getLong("config_fetch_time", defValue);
    }

    public static void saveFetchTime() {
        prefs().edit().putLong("config_fetch_time", System.currentTimeMillis()).apply();
    }

    public static String readConfig(String defValue) {
        return prefs().getString("config", defValue);
    }

    public static void saveConfig(String config) {
        prefs().edit().putString("config", config).apply();
    }
}
