/*
 * Room-wide handle: it gives access to the Android context, the chat and room servers, the current
 * and teacher users, the broadcast view model and a settable room listener, and onDestroy ends its
 * life.
 */
package com.baijiayun.playback.context;

import android.content.Context;

import app.playback.interaction.RoomBroadcastVM;

import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.mockserver.ChatServer;
import com.baijiayun.playback.mockserver.RoomServer;

public interface LPSDKContext {
    ChatServer getChatServer();

    Context getContext();

    LPUserModel getCurrentUser();

    LPUserModel getTeacherUser();

    RoomBroadcastVM getGlobalVM();

    RoomServer getRoomServer();

    OnLiveRoomListener getRoomListener();

    void setRoomListener(OnLiveRoomListener roomListener);

    boolean isTeacherOrAssistant();

    String getVersion();

    void onDestroy();
}
