/*
 * Relays each callback it overrides from the RTC event listener interface onto the thread of a
 * given Android Handler, so the wrapped listener runs later on that thread instead of inline on
 * the thread that raised the event. Each method checks both fields, captures its arguments in a
 * Runnable and posts it. When the Runnable runs it logs the event and then forwards the same
 * arguments unchanged. Both fields are set once in the constructor and nothing shown reassigns
 * them, so a null handler or listener turns every event into a silent no-op. Posting returns at
 * once, so the caller never waits for the listener.
 */
package app.rtc.adapter;

import android.os.Handler;

import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

import rtc.core.RtcDefinitions.UserOfflineReason;
import rtc.core.RtcEventListener;
import app.rtc.core.model.bean.RoomInfo;
import app.rtc.core.model.bean.RtcStatistics;
import app.rtc.core.model.bean.UserVolumeInfo;

public class MainThreadProxyEventHandler implements RtcEventListener {
    /**
     * The tag is exactly 23 characters long, the maximum length older Android releases accept for
     * a log tag.
     */
    private static final String TAG = "MainThreadProxyEventHan";

    /**
     * Receives every forwarded event, and is only ever called from inside posted Runnables, so it
     * runs on the handler's thread.
     */
    private RtcEventListener listener;
    /**
     * Its Looper thread executes the forwarded calls; the constructor names it the main handler,
     * but any Handler is accepted.
     */
    private Handler handler;

    /**
     * Neither argument is checked, so passing null for either yields an adapter that discards all
     * events rather than throwing.
     */
    public MainThreadProxyEventHandler(Handler mainHandler, RtcEventListener listener) {
        this.handler = mainHandler;
        this.listener = listener;
    }

    @Override
    public void firstRemoteAudioFrameDecoded(final int uid) {
        if (handler != null && listener != null) {
            // Handler.post appends the Runnable to the Looper's queue, so events posted from one
            // thread reach the listener in the order they were raised. The boolean result of post
            // is ignored, so an event posted to a Looper that has quit is lost without notice.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "firstRemoteAudioFrameDecoded: uid-" + uid);
                    listener.firstRemoteAudioFrameDecoded(uid);
                }
            });
        }
    }

    @Override
    public void firstRemoteVideoFrameDecoded(final int uid, final int width, final int height) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "firstRemoteVideoFrameDecoded: uid-" + uid + ", width-" + width + ", height-" + height);
                    listener.firstRemoteVideoFrameDecoded(uid, width, height);
                }
            });
        }
    }

    @Override
    public void onConnectionChangedToState(final int state) {
        if (handler != null && listener != null) {
            // The state is a raw int passed through as is; no mapping or validation happens here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onConnectionChangedToState: state-" + state);
                    listener.onConnectionChangedToState(state);
                }
            });
        }
    }

    @Override
    public void onError(final int errorCode) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Errors are logged at error level, while every other event in this class is
                    // logged at debug level.
                    LogUtil.e(TAG, "onError: errorCode-" + errorCode);
                    listener.onError(errorCode);
                }
            });
        }
    }

    @Override
    public void onEvicted(final String roomID, final int userId) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onEvicted: roomId-" + roomID + ", uid-" + userId);
                    listener.onEvicted(roomID, userId);
                }
            });
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(final int uid) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onFirstRemoteAudioFrame: uid-" + uid);
                    listener.onFirstRemoteAudioFrame(uid);
                }
            });
        }
    }

    @Override
    public void onFirstVideoFrameRendered(final int uid, final int width, final int height) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onFirstVideoFrameRendered: uid-" + uid + ", width-" + width + ", height-" + height);
                    listener.onFirstVideoFrameRendered(uid, width, height);
                }
            });
        }
    }

    @Override
    public void onJoinedRoom(final String roomID, final int userId, final RoomInfo roomInfo) {
        if (handler != null && listener != null) {
            // The room info is forwarded but not logged, so its contents never appear in this
            // class's log output.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onJoinedRoom: roomId-" + roomID + ", userId-" + userId);
                    listener.onJoinedRoom(roomID, userId, roomInfo);
                }
            });
        }
    }

    @Override
    public void onLeaveRoom(final UserOfflineReason reason) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The reason is only dereferenced inside the Runnable, so a null reason throws
                    // on the handler thread rather than at the caller, and the listener is never
                    // called for that event.
                    LogUtil.d(TAG, "onLeaveRoom: reason-" + reason.name());
                    listener.onLeaveRoom(reason);
                }
            });
        }
    }

    @Override
    public void onRecvSEIMsg(final String userId, final byte[] message) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Arrays.toString logs every byte, so a large message yields a long log line.
                    // The array is handed over by reference, so any bytes the caller changes after
                    // this method returns, but before the Runnable runs, are what the listener
                    // sees.
                    LogUtil.d(TAG, "onRecvSEIMsg: userId-" + userId + ", data-" + Arrays.toString(message));
                    listener.onRecvSEIMsg(userId, message);
                }
            });
        }
    }

    @Override
    public void onRoomClosed(final String roomID) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onRoomClosed: roomId-" + roomID);
                    listener.onRoomClosed(roomID);
                }
            });
        }
    }

    @Override
    public void onScreenCapturePaused() {
        if (handler != null && listener != null) {
            // Events without arguments still go through the same check and post, so their order
            // relative to other events is kept.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onScreenCapturePaused()");
                    listener.onScreenCapturePaused();
                }
            });
        }
    }

    @Override
    public void onScreenCaptureResumed() {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onScreenCaptureResumed()");
                    listener.onScreenCaptureResumed();
                }
            });
        }
    }

    @Override
    public void onScreenCaptureStarted() {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onScreenCaptureStarted()");
                    listener.onScreenCaptureStarted();
                }
            });
        }
    }

    @Override
    public void onScreenCaptureStopped(final int reason) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onScreenCaptureStopped: reason-" + reason);
                    listener.onScreenCaptureStopped(reason);
                }
            });
        }
    }

    @Override
    public void onSendFirstLocalAudioFrame(final int streamType) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onSendFirstLocalAudioFrame: uid-" + streamType);
                    listener.onSendFirstLocalAudioFrame(streamType);
                }
            });
        }
    }

    @Override
    public void onSendFirstLocalVideoFrame(final int uid) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onSendFirstLocalVideoFrame: uid-" + uid);
                    listener.onSendFirstLocalVideoFrame(uid);
                }
            });
        }
    }

    @Override
    public void onStatistics(final RtcStatistics statistics) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // As with the reason enum, a null statistics object throws inside the Runnable
                    // on the handler thread, and the listener is skipped.
                    LogUtil.d(TAG, "onStatistics: statistics-" + statistics.toString());
                    listener.onStatistics(statistics);
                }
            });
        }
    }

    @Override
    public void onTokenExpire(final String roomId) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onTokenExpire: roomId-" + roomId);
                    listener.onTokenExpire(roomId);
                }
            });
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(final String roomId, final int seconds) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onTokenPrivilegeWillExpire: roomId-" + roomId + ", seconds-" + seconds);
                    // The seconds value is captured when the event is raised. Because delivery is
                    // deferred, the listener may run somewhat later than that count implies.
                    listener.onTokenPrivilegeWillExpire(roomId, seconds);
                }
            });
        }
    }

    @Override
    public void onUserAudioAvailable(final int userId, final boolean available) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onUserAudioAvailable: uid-" + userId + ", available-" + available);
                    listener.onUserAudioAvailable(userId, available);
                }
            });
        }
    }

    @Override
    public void onUserJoined(final String roomID, final int userId) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onUserJoined: roomId-" + roomID + ", uid-" + userId);
                    listener.onUserJoined(roomID, userId);
                }
            });
        }
    }

    @Override
    public void onUserLeave(final String roomID, final int userId, final UserOfflineReason reason) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A null reason here also throws on the handler thread before the listener is
                    // reached.
                    LogUtil.d(TAG, "onUserLeave: roomId-" + roomID + ", uid-" + userId + ", reason-" + reason.name());
                    listener.onUserLeave(roomID, userId, reason);
                }
            });
        }
    }

    @Override
    public void onUserSubStreamAvailable(final int userId, final boolean available) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onUserSubStreamAvailable: uid-" + userId + ", available-" + available);
                    listener.onUserSubStreamAvailable(userId, available);
                }
            });
        }
    }

    @Override
    public void onUserVideoAvailable(final int userId, final boolean available) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only this method checks the listener a second time when the Runnable runs;
                    // every other method checks only at post time.
                    if (listener == null) {
                        return;
                    }
                    LogUtil.d(TAG, "onUserVideoAvailable: uid-" + userId + ", available-" + available);
                    listener.onUserVideoAvailable(userId, available);
                }
            });
        }
    }

    @Override
    public void onUserVoiceVolume(final ArrayList<UserVolumeInfo> volumeInfos, final int totalVolume) {
        if (handler != null && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "onUserVoiceVolume: totalVolume-" + totalVolume);
                    // The list is passed by reference, so changes the caller makes to it before
                    // the Runnable runs are visible to the listener. Only the total is logged, not
                    // the per-user entries.
                    listener.onUserVoiceVolume(volumeInfos, totalVolume);
                }
            });
        }
    }
}
