/*
 * String helpers: an MD5 hex digest and an ASCII-only encoding for header values.
 */
package com.baijiayun.playback.util;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;

public class PBUtils {
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Pads to 32 hex digits, so a digest with leading zero bytes keeps its length.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If hashing fails, the string's hash code is returned instead, and that result is not
            // 32 characters long.
            return String.valueOf(text.hashCode());
        }
    }

    /** Header values must be ASCII: other characters are percent-encoded. */
    public static String encodeHeadInfo(String headInfo) {
        StringBuilder sb = new StringBuilder();
        for (char c : headInfo.toCharArray()) {
            // Control characters and everything from DEL upward are encoded, so a tab becomes %09
            // and é becomes %C3%A9.
            if (c <= '\u001f' || c >= '\u007f') {
                try {
                    sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8"));
                } catch (Exception e) {
                    sb.append('?');
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
