/*
 * Names a stream, its URL and its user. The constructor does not set description, so it stays null
 * until assigned.
 */
package rtc.model.params;

import androidx.annotation.NonNull;

import rtc.model.RtcSessionInfo;

public class StreamParams {
    public String streamName;    // 流名称
    public String streamUrl;     // 流地址
    public String description;
    public RtcSessionInfo userId;       // 用户 userID

    public StreamParams(@NonNull String streamName, @NonNull String streamUrl, @NonNull RtcSessionInfo userId) {
        this.streamName = streamName;
        this.streamUrl = streamUrl;
        this.userId = userId;
    }
}
