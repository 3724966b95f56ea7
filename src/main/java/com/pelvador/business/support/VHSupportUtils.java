/*
 * Picks the avatar string for a webinar: the joined user's avatar if set, otherwise the webinar
 * owner's. Null input gives "", but when both are unset the result may be null.
 */
package com.pelvador.business.support;

import android.text.TextUtils;

import com.pelvador.vhss.data.WebinarInfoData;

public class VHSupportUtils {
    public static String getHeaderIcon(WebinarInfoData webinarInfoData) {
        if (webinarInfoData == null) return "";

        String avatar = "";
        if (webinarInfoData.join_info != null) {
            avatar = webinarInfoData.join_info.avatar;
        }
        if(TextUtils.isEmpty(avatar) && webinarInfoData.getWebinar() != null&& webinarInfoData.getWebinar().getUserinfo() != null){
            avatar = webinarInfoData.getWebinar().getUserinfo().avatar;
        }
        return avatar;
    }
}
