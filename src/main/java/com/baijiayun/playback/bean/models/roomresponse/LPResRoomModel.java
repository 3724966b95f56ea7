/*
 * Base of room signals; every subclass gets its message type from the JSON key message_type.
 */
package com.baijiayun.playback.bean.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomModel {
    @SerializedName("message_type")
    public String messageType;

    public String getMessageType() {
        return messageType;
    }
}
