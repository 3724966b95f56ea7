/*
 * Shared constants. The SerializedName values let Gson read user types, user states and end types
 * from numeric strings, so "1" becomes Teacher and "4" becomes Android.
 */
package com.baijiayun.playback.context;

import com.google.gson.annotations.SerializedName;

public class PBConstants {
    public static final String BASE_ANIM_PPT_URL = "";

    public enum LPUserType {
        @SerializedName("0") Student, @SerializedName("1") Teacher, @SerializedName("2") Assistant, @SerializedName("3") Visitor
    }

    public enum LPUserState {
        @SerializedName("0") Online, @SerializedName("1") Invisible
    }

    public enum LPEndType {
        @SerializedName("0") PC_Client, @SerializedName("1") PC_HTML, @SerializedName("2") PC_H5, @SerializedName("3") iOS, @SerializedName("4") Android, @SerializedName("5") Unknown
    }
}
