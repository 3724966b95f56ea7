/*
 * Decodes Base64 text with Android's DEFAULT flags; invalid input makes Base64.decode throw
 * IllegalArgumentException.
 */
package com.pelvador.vhss.netutils;

import android.util.Base64;

/**
 * Base64 解码（密钥）
 */
public class Base64Utils {
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
