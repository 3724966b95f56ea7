/*
 * A user's media state: whether video and audio are on, from video_on and audio_on.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

public class LPMediaModel {
    public LPUserModel user;
    @SerializedName("video_on")
    public boolean videoOn;
    @SerializedName("audio_on")
    public boolean audioOn;
}
