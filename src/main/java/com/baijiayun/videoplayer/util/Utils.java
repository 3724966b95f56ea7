/*
 * Static helpers: a random UUID as a string, and head-info encoding handed straight to PBUtils.
 */
package com.baijiayun.videoplayer.util;

import com.baijiayun.playback.util.PBUtils;

import java.util.UUID;

public class Utils {
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static String encodeHeadInfo(String headInfo) {
        return PBUtils.encodeHeadInfo(headInfo);
    }
}
