/*
 * Reads the app's own package info to answer two questions: the hex MD5 of its first signing
 * certificate, and whether a given activity class is declared in its manifest.
 */
package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class NetworkUtils {

    /**
     * MD5 in hex of the app's first signing certificate, which the config server matches against
     * the app's registration. An unsigned app gives "".
     */
    public static String getAppSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // Each digest byte is masked to 0..255 and written as two hex digits, so a byte of -1
            // becomes "ff" and the 16-byte MD5 gives 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            SdkLogger.warn("NetworkUtils", "getAppSign failed:" + e);
            return "";
        }
    }

    /**
     * Compares the class's fully qualified name with each declared activity name; an app with no
     * activities gives false, and a lookup failure is thrown to the caller.
     */
    public static boolean isActivityDeclared(Context context, Class<?> activity) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        if (info.activities != null) {
            for (ActivityInfo activityInfo : info.activities) {
                if (activity.getName().equals(activityInfo.name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
