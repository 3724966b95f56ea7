/*
 * Stand-in for JCore, the vendor's device service under its SDKs (app key, report channel). It
 * holds no device registration: the app key is the system property "jcore.appkey" or the
 * manifest meta-data JPUSH_APPKEY, and reports go to the log.
 */
package cn.jiguang.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JCoreInterface {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getAppKey() {
        String key = System.getProperty("jcore.appkey");
        if (key == null && appContext != null) {
            try {
                ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(
                        appContext.getPackageName(), PackageManager.GET_META_DATA);
                key = info.metaData == null ? null : info.metaData.getString("JPUSH_APPKEY");
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return key == null ? "" : key;
    }

    /**
     * Adds the fields every report carries: its type, the app key and the time in seconds.
     */
    public static JSONObject fillBaseReport(JSONObject json, String type) throws JSONException {
        if (json == null) {
            json = new JSONObject();
        }
        json.put("type", type);
        json.put("appkey", getAppKey());
        json.put("itime", System.currentTimeMillis() / 1000);
        return json;
    }

    public static void report(Context context, JSONObject json, boolean immediate) {
        Log.d("JCore", "report " + json);
    }
}
