// Stand-in for the live-class SDK's UI entry (com.baijiayun.live.ui.LiveSDKWithUI). The live room
// is an outside service that cannot be reached from this build, so every enterRoom answers through
// the caller's error listener.
package com.baijiayun.live.ui;

import android.content.Context;

public class LiveSDKWithUI {

    public static final String ROOM_UNAVAILABLE = "直播教室在此版本中无法进入";

    public interface LiveRoomUserListener {
        void onError(String msg);
    }

    public static void enterRoom(Context context, String code, String name, LiveRoomUserListener listener) {
        enterRoom(context, code, name, null, listener);
    }

    public static void enterRoom(Context context, String code, String name, String avatar, LiveRoomUserListener listener) {
        if (listener != null) listener.onError(ROOM_UNAVAILABLE);
    }
}
