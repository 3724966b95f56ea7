package rtc.core;

import android.graphics.Bitmap;

import java.util.ArrayList;

import rtc.model.stats.RoomInfo;
import rtc.model.stats.RtcStatistics;
import rtc.model.stats.UserVolumeInfo;

public interface RtcEventListener {
    void onJoinedRoom(String roomId, int elapsed, RoomInfo info);

    void onConnectionChangedToState(int state);

    void onLeaveRoom(RtcDefinitions.UserOfflineReason reason);

    void onRoomClosed(String roomId);

    void onUserJoined(String userId, int userState);

    void onUserSubStreamAvailable(int streamId, boolean isActive);

    void onSendFirstLocalVideoFrame(int streamId);

    void onSendFirstLocalAudioFrame(int streamId);

    void firstRemoteAudioFrameDecoded(int uid);

    void firstRemoteVideoFrameDecoded(int uid, int width, int height);

    void onEvicted(String roomId, int reason);

    void onError(int errorCode);

    void onUserVoiceVolume(ArrayList<UserVolumeInfo> userVolumes, int totalVolume);

    void onUserAudioAvailable(int stream, boolean isActive);

    void onUserVideoAvailable(int stream, boolean isActive);

    void onFirstVideoFrameRendered(int uid, int width, int height);

    void onFirstRemoteAudioFrame(int uid);

    void onStatistics(RtcStatistics statistics);

    void onUserLeave(String userId, int stream, RtcDefinitions.UserOfflineReason reason);

    void onRecvSEIMsg(String userId, byte[] message);

    void onTokenPrivilegeWillExpire(String uid, int expiration);

    void onTokenExpire(String sign);

    void onScreenCaptureStarted();

    void onScreenCapturePaused();

    void onScreenCaptureResumed();

    void onScreenCaptureStopped(int reason);

    public interface VideoSnapshotCallback {
        void onSnapshot(int code, Bitmap bmp);
    }
}
