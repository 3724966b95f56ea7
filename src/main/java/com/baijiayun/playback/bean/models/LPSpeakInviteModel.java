/*
 * Holds a target id and an integer invite value.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

public class LPSpeakInviteModel {
    @SerializedName("to")
    public String to;
    public int invite;
}
