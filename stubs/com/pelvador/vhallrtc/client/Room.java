/*
 * Stand-in for the vendor's native WebRTC room client (signalling + media engine).
 * It keeps the room state the SDK reads and answers each call with the delegate events the real
 * client sends once the media server has answered: connect, publish, subscribe, leave.
 * No media flows.
 */
package com.pelvador.vhallrtc.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.webrtc.PeerConnectionFactory;

import java.util.ArrayList;
import java.util.List;

public class Room {
    public enum VHRoomStatus {
        VHRoomStatusReady, VHRoomStatusConnected, VHRoomStatusDisconnected, VHRoomStatusError
    }

    public enum VHRoomErrorStatus {
        VHRoomErrorUnknown, VHRoomErrorClient, VHRoomErrorSignaling, VHRoomErrorServer
    }

    public interface RoomDelegate {
        void onDidConnect(Room room, JSONObject data);

        void onDidError(Room room, VHRoomErrorStatus status, String message);

        void onDidPublishStream(Room room, Stream stream);

        void onDidUnPublishStream(Room room, Stream stream);

        void onDidSubscribeStream(Room room, Stream stream);

        void onDidUnSubscribeStream(Room room, Stream stream);

        void onDidChangeStatus(Room room, VHRoomStatus status);

        void onDidAddStream(Room room, Stream stream);

        void onDidRemoveStream(Room room, Stream stream);

        void onDidUpdateOfStream(Stream stream, JSONObject data);

        void onReconnect(int attempt, int maxAttempts);

        void onStreamMixed(JSONObject data);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PeerConnectionFactory factory = new PeerConnectionFactory();
    private final List<Stream> remoteStreams = new ArrayList<>();
    private RoomDelegate delegate;
    private VHRoomStatus status = VHRoomStatus.VHRoomStatusReady;
    private Stream localStream;
    private String roomId;

    /**
     * context and enableHD are ignored in this stub; no media is captured or sent.
     */
    public Room(Context context, RoomDelegate delegate, boolean enableHD) {
        this.delegate = delegate;
    }

    public static int getProfile(int profile) {
        return profile;
    }

    public void setRoomDeleagte(RoomDelegate delegate) {
        this.delegate = delegate;
    }

    public PeerConnectionFactory getPeerConnectionFactory() {
        return factory;
    }

    public VHRoomStatus getStatus() {
        return status;
    }

    public List<Stream> getRemoteStreams() {
        return new ArrayList<>(remoteStreams);
    }

    /**
     * This is ignored in this stub, as is setReconnectTimes: nothing is reported or retried, so
     * onReconnect is never called.
     */
    public void setReportLogData(JSONObject data) {
    }

    public void setReconnectTimes(int times) {
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * This stub ignores the token and contacts no server: status is Connected at once, before the
     * posted callbacks run.
     */
    public void connectWithEncodedToken(String token, String roomId) {
        this.roomId = roomId;
        status = VHRoomStatus.VHRoomStatusConnected;
        post(() -> {
            if (delegate == null) return;
            delegate.onDidChangeStatus(this, VHRoomStatus.VHRoomStatusConnected);
            JSONObject data = new JSONObject();
            try {
                data.put("room_id", roomId);
            } catch (Exception ignored) {
            }
            delegate.onDidConnect(this, data);
        });
    }

    public void publish(final Stream stream) {
        if (status != VHRoomStatus.VHRoomStatusConnected) {
            post(() -> {
                if (delegate != null) delegate.onDidError(this, VHRoomErrorStatus.VHRoomErrorClient, "room not connected");
            });
            return;
        }
        localStream = stream;
        stream.isPublish = true;
        if (stream.streamId == null || stream.streamId.isEmpty()) stream.streamId = String.valueOf(System.currentTimeMillis());
        post(() -> {
            if (delegate != null) delegate.onDidPublishStream(this, stream);
        });
    }

    public void unpublish() {
        final Stream stream = localStream;
        localStream = null;
        if (stream == null) return;
        stream.isPublish = false;
        post(() -> {
            if (delegate != null) delegate.onDidUnPublishStream(this, stream);
        });
    }

    public void subscribe(final Stream stream) {
        post(() -> {
            if (delegate != null) delegate.onDidSubscribeStream(this, stream);
        });
    }

    public void unsubscribe(final Stream stream) {
        post(() -> {
            if (delegate != null) delegate.onDidUnSubscribeStream(this, stream);
        });
    }

    /**
     * 远端流加入（来自媒体服务器）
     */
    public void addRemoteStream(final Stream stream) {
        remoteStreams.add(stream);
        post(() -> {
            if (delegate != null) delegate.onDidAddStream(this, stream);
        });
    }

    public void leave() {
        unpublish();
        remoteStreams.clear();
        status = VHRoomStatus.VHRoomStatusDisconnected;
        post(() -> {
            if (delegate != null) delegate.onDidChangeStatus(this, VHRoomStatus.VHRoomStatusDisconnected);
        });
    }

    public void dispose() {
        delegate = null;
    }

    /**
     * No broadcast or mix is set up in this stub; finish only gets 0 when connected, else -1, with
     * null data.
     */
    public void configRoomBroadCast(JSONObject properties, String bindUserId, FinishCallback finish) {
        finish(finish);
    }

    public void setMixLayoutMode(int mode, String extraOptions, FinishCallback finish) {
        finish(finish);
    }

    public void startRoomBroadCast(String extraOptions, FinishCallback finish) {
        finish(finish);
    }

    public void stopRoomBroadCast(String extraOptions, FinishCallback finish) {
        finish(finish);
    }

    private void finish(final FinishCallback finish) {
        if (finish != null) post(() -> finish.onFinish(status == VHRoomStatus.VHRoomStatusConnected ? 0 : -1, null));
    }
}
