/*
 * Gson shape of the play info response: code, "msg" and the room data under "data".
 */
package com.baijiayun.playback.bean;

import com.google.gson.annotations.SerializedName;

public class Data {
    public int code;
    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public PBRoomData roomData;
}
