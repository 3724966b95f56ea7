/*
 * Collects device details for reports: the OS release string, the connection type and the Android
 * ID.
 */
package com.pelvador.logmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * 上报所需的设备信息
 */
public class LogTool {
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // Reports "none" when there is no active network or it is not connected.
            if (info == null || !info.isConnected()) return "none";
            // Only Wi-Fi is told apart; any other connected type reports "mobile".
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            // Any exception from the lookup, such as a SecurityException when the network-state
            // permission is missing, gives "unknown".
            return "unknown";
        }
    }

    public static String getIMEI(Context context) {
        // Returns Settings.Secure.ANDROID_ID, not a hardware IMEI, and "" when it is null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
