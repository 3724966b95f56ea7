/*
 * Bundles the app id, room id, user id, token and Android Context into one object, storing each
 * reference exactly as passed.
 */
package rtc.model.params;

import android.content.Context;

import androidx.annotation.NonNull;

import rtc.model.RtcSessionInfo;

public class RtcConfig {
    public String roomId;
    public RtcSessionInfo userId;
    public String token;
    public Context appContext;
    public String appId;

    public RtcConfig(@NonNull String appId, @NonNull String roomId, @NonNull RtcSessionInfo userId, @NonNull String token, @NonNull Context appContext) {
        this.roomId = roomId;
        this.userId = userId;
        this.token = token;
        this.appId = appId;
        this.appContext = appContext;
    }
}
