package app.live.events;

import g.g.d.o_2;
import g.g.d.z.c_2;

public class Event {
    public o_2 data;

    @c_2("offset_timestamp")
    public int offsetTimestamp = -1;

    @c_2("message_type")
    public String messageType;

    @c_2("offset_timestamp_ms")
    public int offsetTimestampMs = -1001;

    public void setData(o_2 data) {
        this.data = data;
    }

    public Event(o_2 data, int offsetTimestamp, String messageType) {
        this.data = data;
        this.offsetTimestamp = offsetTimestamp;
        this.messageType = messageType;
    }

    public Event(o_2 data, int offsetTimestamp, String messageType, int offsetTimestampMs) {
        this.data = data;
        this.offsetTimestamp = offsetTimestamp;
        this.messageType = messageType;
        this.offsetTimestampMs = offsetTimestampMs;
    }

    public int getTimestamp() {
        if (messageType.contains("shape") && offsetTimestampMs >= -1000) {
            return offsetTimestampMs;
        }
        if ("page_change".equals(messageType) && offsetTimestampMs >= -1000) {
            return offsetTimestampMs;
        }
        return offsetTimestamp;
    }

    public o_2 getData() {
        return data;
    }

    public void setOffsetTimestampMs(int offsetTimestampMs) {
        this.offsetTimestampMs = offsetTimestampMs;
    }

    public String getMessageType() {
        return messageType;
    }
}
