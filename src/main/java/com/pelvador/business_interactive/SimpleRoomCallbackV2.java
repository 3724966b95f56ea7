/*
 * Gives every method of Rtc.RoomCallbackV2 an empty body, so each event is accepted and ignored
 * unless a subclass overrides it. This class is public, so code outside the package can extend it.
 * Unlike the older callback, these methods receive the Room, the Stream or JSON details.
 */
package com.pelvador.business_interactive;

import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import org.json.JSONObject;

public class SimpleRoomCallbackV2 implements Rtc.RoomCallbackV2 {
    @Override
    public void onDidConnect(Room room, JSONObject params) {

    }

    @Override
    public void onDidChangeStatus(Room room, Room.VHRoomStatus status) {

    }

    @Override
    public void onDidAddStream(Room room, Stream stream) {

    }

    @Override
    public void onDidPublishStream(Room room, Stream stream) {

    }

    @Override
    public void onDidUnPublishStream(Room room, Stream stream) {

    }

    @Override
    public void onDidRemoveStream(Room room, Stream stream) {

    }

    @Override
    public void onDidError(Room room, Room.VHRoomErrorStatus status, String description) {

    }

    @Override
    public void onStreamMixed(JSONObject params) {

    }

    @Override
    public void onDidSubscribeStream(Room room, Stream stream) {

    }

    @Override
    public void onDidUnSubscribeStream(Room room, Stream stream) {

    }

    @Override
    public void onDidUpdateOfStream(Stream stream, JSONObject attributes) {

    }

    /**
     * Receives the current attempt number together with the maximum; this default does nothing
     * with either.
     */
    @Override
    public void onReconnect(int numAttempt, int maxNumAttempt) {

    }
}
