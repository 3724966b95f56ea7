/*
 * Implements each method of Rtc.RoomCallback with an empty body, so a caller inside this package
 * can subclass it and override only the room events it needs. VHILSS calls these methods to report
 * room events.
 */
package com.pelvador.business_interactive;

import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

class SimpleRoomCallBack implements Rtc.RoomCallback{
    @Override
    public void onDidConnect() {

    }

    @Override
    public void onDidPublishStream() {

    }

    @Override
    public void onDidUnPublishStream() {

    }

    @Override
    public void onDidRemoveStream(Room room, Stream stream) {

    }

    @Override
    public void onDidSubscribeStream(Stream stream, VHRenderView streamView) {

    }

    @Override
    public void onDidRoomStatus(Room room, Room.VHRoomStatus status) {

    }

    @Override
    public void onDidError() {

    }
}
