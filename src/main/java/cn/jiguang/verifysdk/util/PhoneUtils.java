package cn.jiguang.verifysdk.util;

import android.text.TextUtils;

import java.security.MessageDigest;

public class PhoneUtils {

    /**
     * Empty also covers the text "null", which optString gives for a JSON null.
     */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    /**
     * Turns a token into the id that reports carry: its MD5 in hex, so the token itself is never
     * reported. An empty token gives "".
     */
    public static String toTid(String token) {
        if (isEmpty(token)) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(token.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
