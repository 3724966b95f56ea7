/*
 * Declares the callbacks an RTC engine uses to report to the application. They cover room entry
 * and exit, connection state, remote users joining, leaving and changing media availability, first
 * local and remote frames, volume levels, statistics, SEI messages, token expiry, screen capture
 * progress and errors, along with a nested callback for video snapshots.
 */
package rtc.core;

import android.graphics.Bitmap;

import java.util.ArrayList;

import rtc.model.stats.RoomInfo;
import rtc.model.stats.RtcStatistics;
import rtc.model.stats.UserVolumeInfo;

public interface RtcEventListener {
    void onJoinedRoom(String roomId, int userId, RoomInfo info);

    void onConnectionChangedToState(int state);

    void onLeaveRoom(RtcDefinitions.UserOfflineReason reason);

    void onRoomClosed(String roomId);

    void onUserJoined(String roomId, int userId);

    void onUserSubStreamAvailable(int userId, boolean isActive);

    void onSendFirstLocalVideoFrame(int streamId);

    void onSendFirstLocalAudioFrame(int streamId);

    void firstRemoteAudioFrameDecoded(int uid);

    void firstRemoteVideoFrameDecoded(int uid, int width, int height);

    void onEvicted(String roomId, int userId);

    void onError(int errorCode);

    void onUserVoiceVolume(ArrayList<UserVolumeInfo> userVolumes, int totalVolume);

    void onUserAudioAvailable(int userId, boolean isActive);

    void onUserVideoAvailable(int userId, boolean isActive);

    void onFirstVideoFrameRendered(int uid, int width, int height);

    void onFirstRemoteAudioFrame(int uid);

    void onStatistics(RtcStatistics statistics);

    void onUserLeave(String roomId, int userId, RtcDefinitions.UserOfflineReason reason);

    /**
     * Unlike the other per-user callbacks, the user id arrives here as a String and the payload as
     * raw bytes.
     */
    void onRecvSEIMsg(String userId, byte[] message);

    void onTokenPrivilegeWillExpire(String roomId, int seconds);

    void onTokenExpire(String sign);

    void onScreenCaptureStarted();

    void onScreenCapturePaused();

    void onScreenCaptureResumed();

    void onScreenCaptureStopped(int reason);

    public interface VideoSnapshotCallback {
        /**
         * Delivers a result code together with the captured Bitmap.
         */
        void onSnapshot(int code, Bitmap bmp);
    }
}
