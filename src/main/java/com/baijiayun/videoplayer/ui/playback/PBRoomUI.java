/*
 * Checks the ids, loads the room data on an io thread and, if the result is usable, parks the room
 * in a static slot and starts PBRoomActivity, which takes the room back out through
 * takePendingRoom. An invalid id or token, data without a signal list, and load errors all go to
 * the optional listener as a message.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiayun.playback.mocklive.PBRoomImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Entry of the playback UI: checks the room with the playback server and opens the playback screen,
 * or tells the caller why it can't.
 */
public class PBRoomUI {

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    /**
     * Holds at most one room between enterPBRoom and the activity's onCreate; a second enter
     * before the take replaces it.
     */
    private static PBRoomImpl pendingRoom;

    public static void enterPBRoom(Context context, String roomId, String roomToken, String sessionId,
                                   OnEnterPBRoomFailedListener listener) {
        // An empty id or token fails at once, with no network call.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(roomToken)) {
            fail(listener, context.getString(com.ralvavik.kaoyantong.R.string.pb_room_invalid));
            return;
        }
        PBRoomImpl room = new PBRoomImpl(context, roomId, roomToken, sessionId);
        // The subscription isn't kept, so it runs to completion on its own. An error without a
        // message falls back to the invalid-room string.
        room.loadRoomData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Room data without a signal list, or without its all part, counts as invalid.
                    if (data.signal == null || data.signal.all == null) {
                        fail(listener, context.getString(com.ralvavik.kaoyantong.R.string.pb_room_invalid));
                        return;
                    }
                    // The slot is set on the main thread just before the start, so the activity's
                    // onCreate finds the room there.
                    pendingRoom = room;
                    Intent intent = new Intent(context, PBRoomActivity.class);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an activity.
                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }, e -> fail(listener, TextUtils.isEmpty(e.getMessage())
                        ? context.getString(com.ralvavik.kaoyantong.R.string.pb_room_invalid) : e.getMessage()));
    }

    /**
     * Returns the parked room and clears the slot, so each room is handed out only once.
     */
    static PBRoomImpl takePendingRoom() {
        PBRoomImpl room = pendingRoom;
        pendingRoom = null;
        return room;
    }

    private static void fail(OnEnterPBRoomFailedListener listener, String msg) {
        // With a null listener, failures are silent.
        if (listener != null) listener.onEnterPBRoomFailed(msg);
    }
}
