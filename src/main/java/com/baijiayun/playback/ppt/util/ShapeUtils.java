/*
 * Makes a random 16-character hex string from the first half of a UUID with its dashes removed.
 */
package com.baijiayun.playback.ppt.util;

import java.util.UUID;

public class ShapeUtils {
    public static String generateNonceStr() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
