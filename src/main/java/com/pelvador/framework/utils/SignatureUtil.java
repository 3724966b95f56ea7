/*
 * Returns the app package name and the SHA-1 fingerprint of a package's first signing certificate,
 * written as uppercase hex pairs joined by colons. Any failure, an unknown package included,
 * yields "".
 */
package com.pelvador.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * 应用包名与签名 SHA1
 */
public class SignatureUtil {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getSignatureSHA1(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // A package with no signatures yields "" instead of a fingerprint.
            if (info.signatures == null || info.signatures.length == 0) return "";
            // Only the first signature is hashed, even when there are several.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // A colon goes before every byte except the first, so a 20-byte digest gives 59
                // characters (40 hex digits and 19 colons).
                if (i > 0) sb.append(':');
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
