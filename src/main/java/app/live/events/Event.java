/*
 * Holds one timestamped signal: its JSON payload, its message type, and two offsets,
 * offsetTimestamp and offsetTimestampMs. The stores binary search their lists by getTimestamp.
 * That method uses offsetTimestampMs only for shape and page_change types, and only when it has
 * been set.
 */
package app.live.events;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class Event {
    public JsonObject data;

    @SerializedName("offset_timestamp")
    public int offsetTimestamp = -1;

    @SerializedName("message_type")
    public String messageType;

    /**
     * -1001 marks the value as unset. getTimestamp uses it only from -1000 upward, so anything
     * lower falls back to offsetTimestamp.
     */
    @SerializedName("offset_timestamp_ms")
    public int offsetTimestampMs = -1001;

    public void setData(JsonObject data) {
        this.data = data;
    }

    public Event(JsonObject data, int offsetTimestamp, String messageType) {
        this.data = data;
        this.offsetTimestamp = offsetTimestamp;
        this.messageType = messageType;
    }

    public Event(JsonObject data, int offsetTimestamp, String messageType, int offsetTimestampMs) {
        this.data = data;
        this.offsetTimestamp = offsetTimestamp;
        this.messageType = messageType;
        this.offsetTimestampMs = offsetTimestampMs;
    }

    public int getTimestamp() {
        // The check uses contains, not equals, so shape_add, shape_del, shape_update and
        // shape_append all qualify. A null messageType throws here. Example: shape_add with
        // offsetTimestampMs 2500 returns 2500, while user_in returns offsetTimestamp.
        if (messageType.contains("shape") && offsetTimestampMs >= -1000) {
            return offsetTimestampMs;
        }
        if ("page_change".equals(messageType) && offsetTimestampMs >= -1000) {
            return offsetTimestampMs;
        }
        return offsetTimestamp;
    }

    public JsonObject getData() {
        return data;
    }

    public void setOffsetTimestampMs(int offsetTimestampMs) {
        this.offsetTimestampMs = offsetTimestampMs;
    }

    public String getMessageType() {
        return messageType;
    }
}
