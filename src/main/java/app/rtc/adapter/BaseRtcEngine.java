/*
 * Shared base for RTC engine adapters. The constructor copies room settings from an
 * RtcEngineConfig, starts a named worker HandlerThread, and binds one handler to that thread and
 * another to the main looper. Subclasses use the protected builders to assemble Gson payloads for
 * streams, media, devices and reports. buildActionEvent stamps each report with a per-instance
 * sequence number and the session's user id, so session must be set before it runs. A capability
 * bitmask set through setFlags gates the audio and video queries, and destroy stops the worker
 * thread and restarts the sequence at zero.
 */
package app.rtc.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.UUID;

import rtc.core.RtcDefinitions;
import rtc.core.adapter.util.NetworkUtils;
import rtc.core.model.RtcSessionInfo;

public abstract class BaseRtcEngine implements RtcEngine {

    private static final boolean FLAG_ENABLED = true;


    /**
     * Bits of the capabilities mask: FLAG_ROOM is 1, FLAG_STREAM 2 and FLAG_AUDIO 4, so a mask of
     * 7 has all three set.
     */
    private static final int FLAG_ROOM = 1 << 0;
    private static final int FLAG_STREAM = 1 << 1;
    private static final int FLAG_AUDIO = 1 << 2;
    /**
     * Written only by setFlags and read by hasFlag and getFlags. It starts at 0, so until setFlags
     * runs every query treats the engine as not initialized.
     */
    private int capabilities;


    private boolean isInitialized() {
        return hasFlag(FLAG_ROOM);
    }
    /**
     * Maps the NetworkUtils type to the lowercase label sent in device info. Any value not listed
     * becomes "unknown".
     */
    private String getNetworkType() {
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET:
                return "ethernet";
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_5G:
                return "5g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_2G:
                return "2g";
            default:
                return "unknown";
        }
    }
    private boolean hasFlag(int flag) {

        // Every bit of flag must be set, so a multi-bit mask passes only when all its bits are
        // present. For example, capabilities 5 (binary 101) passes FLAG_ROOM and FLAG_AUDIO but
        // not FLAG_STREAM.
        return (capabilities & flag) == flag;
    }

    protected Handler workHandler;
    protected Handler mainHandler;
    protected HandlerThread workThread;
    protected RtcSessionInfo session;
    /**
     * The separator searched for by trimToLastSegment. It must be non-null there, because
     * String.lastIndexOf(null) throws NullPointerException.
     */
    protected String delimiter;
    protected Context context;
    protected Gson gson = new Gson();
    protected String roomId;
    protected int mode = 2;
    private int seqNum = 0;
    protected RtcDefinitions.UserOfflineReason offlineReason;

    protected int webrtcType = 0;

    protected JsonObject buildStreamRequest(final String streamUrl) {
        final JsonObject request = new JsonObject();
        request.addProperty("stream", streamUrl);
        return request;
    }

    /**
     * Serializes one report to a JSON string. startTime goes out as sendTs, endTime as receiveTs
     * and statusCode as success, ts is the time of building, and eid is a fresh random UUID. The
     * options key appears only when additionalData is non-null.
     */
    protected String buildActionEvent(String action, JsonObject additionalData, String room,
                                      String callId, long startTime, long endTime, int statusCode) {
        final JsonObject event = new JsonObject();
        event.addProperty("type", "action");
        event.addProperty("room", room);
        event.addProperty("user", String.valueOf(session.getUserId()));
        event.addProperty("callId", callId);
        event.addProperty("ts", System.currentTimeMillis());
        event.addProperty("action", action);
        event.addProperty("sendTs", startTime);
        event.addProperty("receiveTs", endTime);
        event.addProperty("eid", UUID.randomUUID().toString());
        // Post-increment, so the first event after construction or destroy carries seq 0 and the
        // next carries 1.
        event.addProperty("seq", seqNum++);
        event.addProperty("success", statusCode);
        event.addProperty("platform", "Android");
        event.addProperty("version", "0.3.3");
        event.addProperty("webrtcType", webrtcType);
        if (additionalData != null) {
            event.add("options", additionalData);
        }
        return gson.toJson(event);
    }

    protected JsonObject buildStreamInfo(final String name) {
        final JsonObject info = new JsonObject();
        info.addProperty("stream", name);
        return info;
    }

    protected JsonObject buildStreamStatus(final String streamId) {
        final JsonObject status = new JsonObject();
        status.addProperty("stream", streamId);
        return status;
    }

    protected int getFlags() {
        return capabilities;
    }


    /**
     * device joins Build.MANUFACTURER and Build.MODEL with no separator, and ua and ip are sent as
     * empty strings.
     */
    protected JsonObject buildDeviceInfo() {
        final JsonObject info = new JsonObject();
        info.addProperty("device", Build.MANUFACTURER + Build.MODEL);
        info.addProperty("network", getNetworkType());
        info.addProperty("platform", "Android");
        info.addProperty("role", "anchor");
        info.addProperty("version", "0.3.3");
        info.addProperty("ua", "");
        info.addProperty("ip", "");
        return info;
    }

    protected String intToString(int val) {
        return String.valueOf(val);
    }

    /**
     * Returns the part before the last delimiter. With delimiter "_", "room_a_1" gives "room_a".
     * When the delimiter is absent (index -1) or sits only at position 0, the result is "".
     */
    protected String trimToLastSegment(String str) {

        final int index = str.lastIndexOf(delimiter);
        return index > 0 ? str.substring(0, index) : "";
    }

    protected JsonObject buildMediaParams(boolean isAudioEnabled, boolean isVideoEnabled, String sessionId) {
        final JsonObject params = new JsonObject();
        params.addProperty("audio", isAudioEnabled);
        params.addProperty("video", isVideoEnabled);
        params.addProperty("stream", sessionId);
        return params;
    }

    /**
     * Null or empty input falls back to the session user id, so session must be set. Text that is
     * not a decimal int, such as "12a" or a number above Integer.MAX_VALUE, yields -1, while "42"
     * yields 42.
     */
    protected int parseIntOrDefault(final String str) {
        if (str == null || str.isEmpty()) {
            return session.getUserId();
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected JsonObject buildStreamControl(final String streamId) {
        final JsonObject control = new JsonObject();
        control.addProperty("stream", streamId);
        return control;
    }

    /**
     * audio/video and audio_enable/video_enable are filled from separate arguments. The attribute
     * object nests video {w, h, fps, bitrate, codec} and audio {bitrate, codec}, while
     * microphoneId and cameraId are fixed literals.
     */
    protected JsonObject buildVideoConfigParams(final String cameraId, final String videoStream, final boolean audioOn, final boolean videoOn,
                                         final boolean audioEnabled, final boolean videoEnabled,
                                         final int width, final int height,
                                         final int fps, final int bitrate,
                                         final String videoCodecParams,
                                         final int audioBitrate, final String audioCodecParams) {
        final JsonObject config = new JsonObject();
        config.addProperty("microphoneId", "audio device");
        config.addProperty("cameraId", "camera");
        config.addProperty("stream", videoStream);
        config.addProperty("audio", audioOn);
        config.addProperty("video", videoOn);
        config.addProperty("audio_enable", audioEnabled);
        config.addProperty("video_enable", videoEnabled);

        final JsonObject videoConfig = new JsonObject();
        videoConfig.addProperty("w", width);
        videoConfig.addProperty("h", height);
        videoConfig.addProperty("fps", fps);
        videoConfig.addProperty("bitrate", bitrate);
        videoConfig.addProperty("codec", videoCodecParams);

        final JsonObject audioConfig = new JsonObject();
        audioConfig.addProperty("bitrate", audioBitrate);
        audioConfig.addProperty("codec", audioCodecParams);

        final JsonObject attribute = new JsonObject();
        attribute.add("video", videoConfig);
        attribute.add("audio", audioConfig);

        config.add("attribute", attribute);
        return config;
    }

    @Override
    public void destroy() {
        // Reset first, so the event sequence restarts at 0 even when no worker thread exists.
        seqNum = 0;
        if (workThread != null) {
            // quitSafely lets messages that are already due finish, then join waits at most 2000
            // ms. An interrupt only prints the trace, and the references are cleared whether or
            // not the thread has ended.
            workThread.quitSafely();
            try {
                workThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            workThread = null;
            workHandler = null;
        }
        mainHandler = null;
    }

    protected JsonObject buildStreamEvent(final String streamId) {
        final JsonObject event = new JsonObject();
        event.addProperty("stream", streamId);
        return event;
    }

    protected JsonObject buildStreamPayload(String streamId) {
        final JsonObject payload = new JsonObject();
        payload.addProperty("stream", streamId);
        return payload;
    }

    /**
     * A smaller record than buildDeviceInfo, without version, ua and ip. It is serialized with a
     * new Gson rather than the shared field.
     */
    protected String buildDeviceInfoJson() {
        final JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("platform", "Android");
        deviceInfo.addProperty("device", Build.MANUFACTURER + Build.MODEL);
        deviceInfo.addProperty("network", getNetworkType());
        deviceInfo.addProperty("role", "anchor");
        return new Gson().toJson(deviceInfo);
    }

    protected JsonObject buildReasonParams(String reason) {
        final JsonObject params = new JsonObject();
        params.addProperty("reason", reason);
        return params;
    }

    protected JsonObject buildSizeParams(final int width, final int height) {
        final JsonObject scaleParams = new JsonObject();
        scaleParams.addProperty("width", width);
        scaleParams.addProperty("height", height);
        return scaleParams;
    }

    // Without FLAG_ROOM every media type counts as enabled
    protected boolean isAudioEnabled() {
        // Once FLAG_ROOM is set, the answer comes from FLAG_STREAM: capabilities 1 gives false and
        // 3 gives true.
        if (!isInitialized()) return true;
        return hasFlag(FLAG_STREAM);
    }

    protected boolean isVideoEnabled() {
        if (!isInitialized()) return true;
        // Once FLAG_ROOM is set, this reads FLAG_AUDIO: capabilities 1 gives false and 5 gives
        // true.
        return hasFlag(FLAG_AUDIO);
    }

    /**
     * Replaces the whole mask rather than adding bits, so setFlags(2) after setFlags(1) clears
     * FLAG_ROOM.
     */
    void setFlags(int flags) {
        // Set the capabilities to the provided flags
        this.capabilities = flags;
    }

    /**
     * The worker thread is started before getLooper is called, because a HandlerThread has no
     * looper until it runs. A null engineName would make the String switch throw
     * NullPointerException. "TBRTC" maps to webrtcType 1, while "BBRTC" and any other name map to
     * 0.
     */
    protected BaseRtcEngine(final RtcEngineConfig config, final String engineName) {
        this.context = config.context;
        this.roomId = config.roomId;
        this.delimiter = config.delimiter;
        this.mode = config.mode;
        this.workThread = new HandlerThread(engineName);
        this.workThread.start();
        this.workHandler = new Handler(workThread.getLooper());
        this.mainHandler = new Handler(context.getMainLooper());
        switch (engineName) {
            case "BBRTC":
                this.webrtcType = 0;
            break;
            case "TBRTC":
                this.webrtcType = 1;
            break;
            default:
                this.webrtcType = 0;
        }
    }
}
