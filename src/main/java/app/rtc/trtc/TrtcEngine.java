/*
 * Adapts the BaseRtcEngine interface onto the TRTC cloud wrapper held in engine. It keeps per-user
 * stream state in CanvasHolder tracks and sends JSON event and statistics reports over a data
 * channel opened at join time. Many calls post their work onto workHandler and change remoteUsers,
 * the subscribe maps and the published flag there, while others pass straight through to engine.
 * View binding goes through mainHandler first. The inner TrtcListener receives SDK callbacks,
 * updates the same state and forwards them to the RtcEventListener set by setEventHandler.
 * Instances come only from create, which registers the listener, and joinRoom must be queued
 * before the local-user calls because they read session and the local holder.
 */
package app.rtc.trtc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.dalsano.webrtc.sdk.VloudClient;
import org.dalsano.webrtc.sdk.VloudDataChannel;

import rtc.core.RtcDefinitions;
import rtc.core.RtcEventListener;
import rtc.core.RtcVideoView;
import app.rtc.adapter.BaseRtcEngine;
import app.rtc.core.adapter.RoomConfig;
import app.rtc.adapter.RtcVideoContainer;
import app.rtc.core.adapter.common.AsyncTasks;
import app.rtc.core.model.config.EncoderConfig;
import app.rtc.core.model.config.RecordConfig;
import app.rtc.core.model.config.RtcConfig;
import app.rtc.core.model.config.StreamConfig;
import app.rtc.core.model.info.RoomInfo;
import app.rtc.core.model.info.RtcStatistics;
import app.rtc.core.model.info.StreamTrack;
import app.rtc.core.model.info.UserVolumeInfo;

/**
 * context, session, roomId, workHandler, mainHandler, workThread, gson and the build and convert
 * helpers are not declared here and are inherited from BaseRtcEngine.
 */
public class TrtcEngine extends BaseRtcEngine {

    public static final String SEPARATOR = "@";

    /**
     * Room id copied from RoomConfig in joinRoom; it goes into every report, into the SDK
     * businessInfo and into the room callbacks of the listener.
     */
    private String roomId2;
    private String roomToken;

    /**
     * Defaults used until joinRoom copies the thresholds from RoomConfig; videoStutterFlag reads
     * lossThreshold and frameRateThreshold.
     */
    private int lossThreshold = 2;
    private int frameRateThreshold = 30;
    private int captureFps = 30;
    private int encodeFps = 30;
    private int sendFps = 30;

    /**
     * Set by setSpeakerphoneOn and muteLocalVideo. While one is true, muteRemoteStream or
     * muteRemoteAudio forces the per-user mute on whatever flag the caller passes.
     */
    private boolean allAudioMuted = false;
    private boolean allVideoMuted = false;


    /**
     * Built in a field initializer, which runs only after the BaseRtcEngine constructor returns,
     * so the inherited context is already set here. The task posted by destroy releases it and
     * sets it to null.
     */
    TrtcCloud engine = new TrtcCloud(context);
    /**
     * Copied from RoomConfig in joinRoom and written into every event report and stats message.
     */
    private String callId;
    /**
     * 远端用户状态信息
     */
    private Map<Integer, Boolean> audioSubscribed = new HashMap<>();
    /**
     * Last flag passed to muteRemoteAudio for each user id; muteRemoteStream reads it and treats a
     * missing key as true.
     */
    private Map<Integer, Boolean> videoSubscribed = new HashMap<>();

    /**
     * Flags last reported for each user. A call whose flag equals the stored one sends no
     * subscribe or unsubscribe event. The first call for a user always reports, because the key is
     * still absent.
     */
    private Map<Integer, Boolean> lastAudioSubscribed = new HashMap<>();
    private Map<Integer, Boolean> lastVideoSubscribed = new HashMap<>();
    /**
     * Compared lexically in buildStatistics: "8.4.9947" and "7.5" differ at the first character,
     * and '8' is greater than '7', so compareTo is positive and the delay branch is skipped.
     */
    private String sdkVersion = "8.4.9947";
    /**
     * Latest StreamConfig from setLiveConfig. The publish reports read its size, fps, bitrate and
     * codec, and a default StreamConfig takes its place when it is null.
     */
    private StreamConfig videoProfile;
    /**
     * Both start true, so until the other call runs, the publish report built by
     * setAudioCaptureEnabled or by muteAllRemoteAudio marks that medium as off.
     * setAudioCaptureEnabled writes localVideoMuted and muteAllRemoteAudio writes localAudioMuted.
     */
    private boolean localVideoMuted = true;
    private boolean localAudioMuted = true;
    /**
     * Shared by setAudioCaptureEnabled and muteAllRemoteAudio, so between them only one publish is
     * reported until an unpublish clears it. Either method can flip it.
     */
    private boolean published = false;
    /**
     * Set or cleared by publishStream; setAudioCaptureEnabled passes it to
     * engine.setSecondaryStream when called with mute false.
     */
    private StreamConfig pendingProfile;
    /**
     * Opened in joinRoom and closed in onExitRoom. While it is null, reportEvent and the stats
     * messages drop their output without error.
     */
    private VloudDataChannel dataChannel;

    // 返回 1 表示视频可能卡顿
    private int videoStutterFlag(int frameRate, int loss) {
        if (frameRate < frameRateThreshold
                || loss > lossThreshold) {
            return 1;
        }
        return 0;
    }

    /**
     * remoteUsers is created here rather than at its declaration. It must exist before joinRoom or
     * any listener callback stores holders in it.
     */
    private TrtcEngine(RoomConfig config) {
        super(config, "TBRTC");
        VloudClient.I(Logging.Severity.LS_ERROR);
        VloudClient.w(context);
        remoteUsers = new HashMap<>();
    }

    /**
     * The constructor is private, so this is the only way to build an engine; the TrtcListener is
     * attached to engine once, after construction.
     */
    public static TrtcEngine create(RoomConfig config) {
        TrtcEngine engine = new TrtcEngine(config);
        engine.registerListener();
        return engine;
    }


    /**
     * Returns null when the user has no holder. For the local user that means neither the joinRoom
     * task nor setLocalView has run yet.
     */
    private StreamTrack getRemoteStream(int userId) {
        CanvasHolder holder = remoteUsers.get(userId);
        return (holder != null) ? holder.getTrack() : null;
    }

    private void registerListener() {
        engine.addListener(listener);
    }

    /**
     * Publishing is true while either medium is unmuted. Example: a track with video muted and
     * audio live is publishing; muting its audio turns publishing from true to false, and only
     * that change reaches engine.setPublishing. Calls that leave the value as it was do not touch
     * the engine. The track must not be null.
     */
    private void applyMute(StreamTrack track, boolean isVideo, boolean mute) {
        if (isVideo) {
            track.setVideoMuted(mute);
        } else {
            track.setAudioMuted(mute);
        }

        boolean previous = track.isPublishing();
        track.setPublishing(!track.isVideoMuted() || !track.isAudioMuted());
        if (previous != track.isPublishing()) {
            engine.setPublishing(track.isPublishing());
        }
    }

    /**
     * Called on the main thread from setLocalView. It creates a TxCloudCanvas, attaches it to the
     * container's view and stores it as the container's child view, which later steps read back
     * with getChildView. A null container does nothing; a view of another type fails the cast.
     */
    final void bindRenderer(RtcVideoView container) {
        if (container == null) {
            return;
        }
        RtcVideoContainer vc = (RtcVideoContainer) container;
        // createVideoView in this class returns a TxCloudCanvas, so this cast holds.
        TxCloudCanvas view = (TxCloudCanvas) createVideoView(vc.getContext());
        view.attachContainer(vc.getView());
        vc.setChildView(view);
    }


    /**
     * 用户画面与流状态（含本地用户）
     */
    Map<Integer, CanvasHolder> remoteUsers;
    /**
     * Assigned on the work thread by setEventHandler. The listener callbacks and the view setters
     * call it without a null check, so it must be set before they run.
     */
    RtcEventListener callback;
    /**
     * Created with the instance and attached to engine by registerListener inside create.
     */
    private TrtcListener listener = new TrtcListener();

    /**
     * Each null argument leaves that field of the track as it is, so callers pass only what
     * changed. The argument order is video availability, audio availability, audio mute, video
     * mute. It is used for remote users and, with session.getUid(), for the local one.
     */
    private void updateRemoteState(int userId, Boolean videoAvailable, Boolean audioAvailable, Boolean audioMuted, Boolean videoMuted) {
        StreamTrack track = getRemoteStream(userId);
        if (track == null) {
            String id = intToString(userId);
            track = new StreamTrack(id, id);
        }
        if (videoAvailable != null) {
            track.setVideoAvailable(videoAvailable.booleanValue());
        }
        if (audioAvailable != null) {
            track.setAudioAvailable(audioAvailable.booleanValue());
        }

        if (audioMuted != null) {
            track.setAudioMuted(audioMuted.booleanValue());
        }

        if (videoMuted != null) {
            track.setVideoMuted(videoMuted.booleanValue());
        }
    }


    /**
     * Wraps the event name, payload, room id, call id, both times and the flag with buildEvent and
     * hands the string to dataChannel.e. Before joinRoom or after onExitRoom the channel is null
     * and the event is dropped. Every caller here passes the current time as both start and end,
     * with flag 1.
     */
    private void reportEvent(String event, JsonObject data, long startTime, long endTime, int flag) {
        if (dataChannel == null) {
            return;
        }
        dataChannel.e(buildEvent(event, data, roomId2, callId, startTime, endTime, flag));
    }

    /**
     * Copies the aggregate figures into an RtcStatistics and, as a side effect, sends one stats
     * message for each local and each remote stream entry. Only rtt, the CPU values, per-stream
     * bitrate, resolution, frame rate and loss come from the SDK; the other fields are written as
     * 0 or empty strings. When both arrays are empty, nothing is sent and the object comes back
     * with empty lists.
     */
    private RtcStatistics buildStatistics(TRTCStatistics statistics) {
        RtcStatistics statistics1 = new RtcStatistics();
        statistics1.appCpu = statistics.appCpu;
        statistics1.rtt = statistics.rtt;
        statistics1.upLoss = statistics.upLoss;
        statistics1.downLoss = statistics.downLoss;
        statistics1.sendBytes = statistics.sendBytes;
        statistics1.receiveBytes = statistics.receiveBytes;
        statistics1.localStats = new ArrayList<>();
        statistics1.remoteStats = new ArrayList<>();
        // One object o is shared by every message below. Each loop pass overwrites framerate,
        // bitrate and resolution, and gson serializes the message right away, so each sent string
        // holds the values of its own entry.
        JsonObject o = new JsonObject();
        com.google.gson.JsonArray transport = new com.google.gson.JsonArray();
        JsonObject transport2 = new JsonObject();
        transport2.addProperty("ip", "");
        transport2.addProperty("type", "");
        transport2.addProperty("localIp", "");
        transport2.addProperty("localCandidateType", "");
        transport2.addProperty("remoteCandidateType", "");
        transport2.addProperty("networkType", "");
        transport2.addProperty("rtt", statistics1.rtt);
        transport.add(transport2);
        JsonObject cpu = new JsonObject();
        cpu.addProperty("appCpu", statistics1.appCpu);
        cpu.addProperty("systemCpu", statistics.systemCpu);
        JsonObject packetLoss = new JsonObject();
        JsonObject audioLossObj = new JsonObject();
        audioLossObj.addProperty("upload", 0);
        audioLossObj.addProperty("download", 0);
        JsonObject videoLossObj = new JsonObject();
        videoLossObj.addProperty("upload", 0);
        videoLossObj.addProperty("download", 0);
        packetLoss.add("audio", audioLossObj);
        packetLoss.add("video", videoLossObj);
        JsonObject quality = new JsonObject();
        JsonObject quality_audio = new JsonObject();
        quality_audio.addProperty("jitter", 0);
        quality_audio.addProperty("interruptionCount", 0);
        quality_audio.addProperty("interruptionDuration", 0);
        JsonObject quality_video = new JsonObject();
        quality_video.addProperty("jitter", 0);
        quality_video.addProperty("interruptionCount", 0);
        quality_video.addProperty("interruptionDuration", 0);
        quality.add("audio", quality_audio);
        quality.add("video", quality_video);
        JsonObject statistics2 = new JsonObject();
        JsonObject statistics_audio = new JsonObject();
        statistics_audio.addProperty("packetsSent", 0);
        statistics_audio.addProperty("packetsReceived", 0);
        statistics_audio.addProperty("bytesSent", 0);
        statistics_audio.addProperty("bytesReceived", 0);
        statistics_audio.addProperty("framesEncoded", 0);
        statistics_audio.addProperty("framesDecoded", 0);
        statistics_audio.addProperty("framesSent", 0);
        JsonObject statistics_video = new JsonObject();
        statistics_video.addProperty("packetsSent", 0);
        statistics_video.addProperty("packetsReceived", 0);
        statistics_video.addProperty("bytesSent", 0);
        statistics_video.addProperty("bytesReceived", 0);
        statistics_video.addProperty("framesEncoded", 0);
        statistics_video.addProperty("framesDecoded", 0);
        statistics_video.addProperty("framesSent", 0);
        statistics2.add("audio", statistics_audio);
        statistics2.add("video", statistics_video);
        JsonObject bandwidth = new JsonObject();
        bandwidth.addProperty("download", 0);
        bandwidth.addProperty("upload", 0);
        o.add("transport", transport);
        o.add("cpu", cpu);
        o.addProperty("audioLevel", 0);
        o.add("packetLoss", packetLoss);
        o.add("quality", quality);
        o.add("statistics", statistics2);
        o.add("bandwidth", bandwidth);
        // Local entries are sent with flow push and the local uid as both stream and user. The
        // aggregate upLoss is used as upLossRate and as the loss input to the stutter flag.
        if (!statistics.localArray.isEmpty()) {
            for (TRTCStatistics.TRTCLocalStatistics data : statistics.localArray) {
                RtcStatistics.LocalStats stats = new RtcStatistics.LocalStats();
                stats.width = data.width;
                stats.height = data.height;
                stats.frameRate = data.frameRate;
                stats.videoBitrate = data.videoBitrate;
                stats.audioSampleRate = data.audioSampleRate;
                stats.audioBitrate = data.audioBitrate;
                stats.streamType = data.streamType;
                statistics1.localStats.add(stats);
                JsonObject audio = new JsonObject();
                audio.addProperty("upload", stats.audioBitrate);
                audio.addProperty("download", 0);
                JsonObject video = new JsonObject();
                video.addProperty("upload", stats.videoBitrate);
                video.addProperty("download", 0);
                JsonObject bandwidth2 = new JsonObject();
                bandwidth2.add("audio", audio);
                bandwidth2.add("video", video);
                JsonObject resolution = new JsonObject();
                resolution.addProperty("width", stats.width);
                resolution.addProperty("height", stats.height);
                o.addProperty("framerate", stats.frameRate);
                o.add("bitrate", bandwidth2);
                o.add("resolution", resolution);
                // type, platform, version and webrtcType are fixed for every stats message; ts is
                // taken anew for each entry.
                JsonObject messageData = new JsonObject();
                messageData.addProperty("type", "stats");
                messageData.addProperty("stream", intToString(session.getUid()));
                messageData.addProperty("ts", System.currentTimeMillis());
                messageData.add("stats", o);
                messageData.addProperty("user", intToString(session.getUid()));
                messageData.addProperty("room", roomId2);
                messageData.addProperty("remote", "");
                messageData.addProperty("flow", "push");
                messageData.addProperty("platform", "Android");
                messageData.addProperty("version", "0.3.3");
                messageData.addProperty("webrtcType", 1);
                messageData.addProperty("callId", callId);
                messageData.addProperty("audio_stutter", 0);
                // Example: a local frame rate of 15 with upLoss 0 gives 1 under the default
                // threshold of 30.
                messageData.addProperty("video_stutter", videoStutterFlag(stats.frameRate, statistics1.upLoss));
                messageData.addProperty("mem", org.dalsano.webrtc.sdk.util.c_2.g(context));
                messageData.addProperty("comments", "");
                messageData.addProperty("upLossRate", statistics1.upLoss);
                messageData.addProperty("downLossRate", 0);
                messageData.addProperty("downLink", 0);
                messageData.addProperty("blockOp", 0);
                Log.d("Debug", "TXRTC.TRTCToBRTCStatistics(): [statistics] " + gson.toJson(messageData));
                if (dataChannel != null) {
                    dataChannel.e(gson.toJson(messageData));
                }
            }
        }
        // Remote entries are sent with flow pull and the remote userId as stream and as remote.
        // The stutter flag uses that user's finalLoss, and downLossRate takes the aggregate
        // downLoss.
        if (!statistics.remoteArray.isEmpty()) {
            for (TRTCStatistics.TRTCRemoteStatistics data2 : statistics.remoteArray) {
                RtcStatistics.RemoteStats stats2 = new RtcStatistics.RemoteStats();
                stats2.userId = data2.userId;
                stats2.finalLoss = data2.finalLoss;
                stats2.width = data2.width;
                stats2.height = data2.height;
                stats2.frameRate = data2.frameRate;
                stats2.videoBitrate = data2.videoBitrate;
                stats2.audioSampleRate = data2.audioSampleRate;
                stats2.audioBitrate = data2.audioBitrate;
                // A null version, or one that sorts before "7.5", sets delay to -1. The SDK delay
                // value is not copied in either case.
                if (sdkVersion == null || sdkVersion.compareTo("7.5") < 0) {
                    stats2.delay = -1;
                }
                stats2.streamType = data2.streamType;
                statistics1.remoteStats.add(stats2);
                JsonObject audio2 = new JsonObject();
                audio2.addProperty("upload", 0);
                audio2.addProperty("download", stats2.audioBitrate);
                JsonObject video2 = new JsonObject();
                video2.addProperty("upload", 0);
                video2.addProperty("download", stats2.videoBitrate);
                JsonObject bandwidth22 = new JsonObject();
                bandwidth22.add("audio", audio2);
                bandwidth22.add("video", video2);
                JsonObject resolution2 = new JsonObject();
                resolution2.addProperty("width", stats2.width);
                resolution2.addProperty("height", stats2.height);
                o.addProperty("framerate", stats2.frameRate);
                o.add("bitrate", bandwidth22);
                o.add("resolution", resolution2);
                JsonObject messageData2 = new JsonObject();
                messageData2.addProperty("type", "stats");
                messageData2.addProperty("stream", data2.userId);
                messageData2.addProperty("ts", System.currentTimeMillis());
                messageData2.add("stats", o);
                messageData2.addProperty("user", intToString(session.getUid()));
                messageData2.addProperty("room", roomId2);
                messageData2.addProperty("remote", data2.userId);
                messageData2.addProperty("flow", "pull");
                messageData2.addProperty("platform", "Android");
                messageData2.addProperty("version", "0.3.3");
                messageData2.addProperty("webrtcType", 1);
                messageData2.addProperty("callId", callId);
                messageData2.addProperty("audio_stutter", 0);
                messageData2.addProperty("video_stutter", videoStutterFlag(stats2.frameRate, stats2.finalLoss));
                messageData2.addProperty("mem", org.dalsano.webrtc.sdk.util.c_2.g(context));
                messageData2.addProperty("comments", "");
                messageData2.addProperty("upLossRate", 0);
                messageData2.addProperty("downLossRate", statistics1.downLoss);
                messageData2.addProperty("downLink", 0);
                messageData2.addProperty("blockOp", 0);
                if (dataChannel != null) {
                    dataChannel.e(gson.toJson(messageData2));
                }
            }
        }
        return statistics1;
    }

    @Override
    public void startPushStream(String url, int mode, RtcDefinitions.LogLevel audioEffect) {

    }

    @Override
    public void setVideoEncoderProfile(int profile) {
        engine.setVideoEncoderProfile(profile);
    }

    /**
     * Acts on remote audio. The effective mute is the caller's flag OR allAudioMuted. It is
     * written to the track and sent to engine before the dedupe check, so every call reaches the
     * engine and only the report is deduped against lastAudioSubscribed. Example: after
     * setSpeakerphoneOn(true), mute false still mutes user 7, yet false is what gets recorded.
     */
    @Override
    public void muteRemoteStream(int userId, boolean mute) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean realMute = allAudioMuted || mute;
                updateRemoteState(userId, null, null, realMute, null);
                engine.muteRemoteStream(intToString(userId), realMute);
                // Reads the flag muteRemoteAudio last stored for this user; with no entry it
                // counts as true.
                boolean hasVideo = videoSubscribed.containsKey(userId) ? videoSubscribed.get(userId) : true;
                // Stores the caller's flag, not realMute, so the check below compares requests
                // rather than the effective state.
                audioSubscribed.put(userId, mute);
                if (lastAudioSubscribed.containsKey(userId) &&
                        audioSubscribed.containsKey(userId) &&
                        lastAudioSubscribed.get(userId) == audioSubscribed.get(userId)) {
                    return;
                }
                JsonObject subscribeParams = buildMediaParams(!hasVideo, !mute, String.valueOf(userId));
                JsonObject streamEntry = buildStreamPayload(String.valueOf(userId));
                reportEvent(mute ? "unsubscribe" : "subscribe", mute ? streamEntry : subscribeParams, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                lastAudioSubscribed.put(userId, mute);
            }
        });
    }

    /**
     * A user without a holder is ignored and engine is not called. Otherwise the stored canvas is
     * dropped first, and then the engine stops that user's video.
     */
    @Override
    public void stopRemoteVideo(int userId) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                CanvasHolder local = remoteUsers.get(userId);
                if (local == null) {
                    return;
                }
                local.setCanvas(null);
                engine.stopRemoteVideo(intToString(userId));
            }
        });
    }

    /**
     * Not posted: it runs on the caller's thread and returns the engine's result at once.
     */
    @Override
    public boolean sendSeiMessage(byte[] data, int timestamp) {
        return engine.sendSeiMessage(data, timestamp);
    }

    /**
     * Returns null once the task queued by destroy has released engine and cleared it.
     */
    public TXBeautyManager getBeautyManager() {
        if (engine != null) {
            return engine.getBeautyManager();
        }
        return null;
    }

    /**
     * Runs on the work thread, so the caller returns before session, roomId2 and the data channel
     * exist; calls that read session must be posted after this one. The channel is opened before
     * engine.joinRoom so that the joinRoom report from onEnterRoom can be sent. A local
     * CanvasHolder keyed by the uid is added last; later local calls look it up.
     */
    @Override
    public void joinRoom(RtcConfig config) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                RoomConfig roomConfig = (RoomConfig) config;
                roomId2 = roomConfig.roomId;
                session = roomConfig.session;
                roomToken = roomConfig.roomToken;
                callId = roomConfig.callId;
                frameRateThreshold = roomConfig.frameRateThreshold;
                captureFps = roomConfig.captureFps;
                encodeFps = roomConfig.encodeFps;
                sendFps = roomConfig.sendFps;
                lossThreshold = roomConfig.lossThreshold;
                dataChannel = VloudDataChannel.c(roomId, roomToken, context);
                dataChannel.b();
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = roomConfig.sdkAppId;
                // The SDK takes string ids, so the numeric uid is converted with intToString for
                // both userId and streamId. The listener turns incoming ids back into ints with
                // parseIntOrDefault.
                params.userId = intToString(roomConfig.session.getUid());
                params.userSig = roomConfig.userSig;
                params.role = 21;
                params.streamId = intToString(roomConfig.session.getUid());
                params.roomId = -1;

                // The room id goes to the SDK inside businessInfo, as JSON under strGroupId,
                // serialized with the inherited gson.
                JsonObject bizInfo = new JsonObject();
                bizInfo.addProperty("strGroupId", roomId2);
                params.businessInfo = gson.toJson(bizInfo);

                engine.joinRoom(params);
                CanvasHolder holder = new CanvasHolder(params.userId);
                remoteUsers.put(session.getUid(), holder);
            }
        });
    }

    @Override
    public void setVideoConfig(RtcDefinitions.VideoMirrorMode videoConfig) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setVideoConfig(videoConfig);
            }
        });
    }

    /**
     * Follows the flag mute. It applies the flag to the local track's audio flag through
     * applyMute, passes it to engine.setVideoActive, switches the secondary stream and stores it
     * in localVideoMuted. A local holder from joinRoom or setLocalView must exist, because
     * applyMute dereferences the track.
     */
    @Override
    public void setAudioCaptureEnabled(boolean mute) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                StreamTrack local = getRemoteStream(session.getUid());
                applyMute(local, false, mute);
                engine.setVideoActive(mute);
                // Three cases: with mute false and a profile from publishStream, the secondary
                // stream is turned on with that profile. With mute true it is turned off. With
                // mute false and no pending profile it is left as it is.
                if (!mute && pendingProfile != null) {
                    engine.setSecondaryStream(true, pendingProfile);
                } else if (mute) {
                    engine.setSecondaryStream(false, null);
                }
                if (videoProfile == null) {
                    videoProfile = new StreamConfig();
                }
                // The report takes its audio flags from localAudioMuted and its video flags from
                // this call. A null videoProfile is replaced by a default StreamConfig first, so
                // reading size, fps, bitrate and codec cannot fail.
                JsonObject videoParams = buildVideoConfigParams("camera", String.valueOf(session.getUid()), !localAudioMuted, !mute, !localAudioMuted, !mute, videoProfile.size.width, videoProfile.size.height, videoProfile.fps, videoProfile.bitrate, videoProfile.codec.name(), 0, "");
                JsonObject streamRequest = buildStreamRequest(String.valueOf(session.getUid()));
                // Example: with published false, mute false sends publish and sets the flag. A
                // later mute true sends unpublish and clears it. Repeating the same flag sends
                // nothing.
                if (!published && !mute) {
                    reportEvent("publish", videoParams, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    published = true;
                }
                if (published && mute) {
                    reportEvent("unpublish", streamRequest, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    published = false;
                }
                localVideoMuted = mute;
                LogUtil.d("TXRTC", "trtc muteLocalVideoStream: " + mute);
            }
        });
    }

    @Override
    public void setCaptureVolume(int volume) {
        engine.setCaptureVolume(volume);
    }

    /**
     * Marks the local track's audio as available. If its video is muted, it calls
     * engine.setActive(true) before applying the audio mute. The flag picks both the event and the
     * payload: true reports audioEnable with buildStreamStatus, and false reports audioDisable
     * with buildStreamInfo.
     */
    @Override
    public void muteLocalAudio(boolean mute) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                updateRemoteState(session.getUid(), null, true, null, null);
                StreamTrack track = getRemoteStream(session.getUid());
                if (track != null && track.isVideoMuted()) {
                    engine.setActive(true);
                }
                engine.muteLocalAudio(mute);
                String userId = String.valueOf(session.getUid());
                reportEvent(mute ? "audioEnable" : "audioDisable", mute ? buildStreamStatus(userId) : buildStreamInfo(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }

    @Override
    public void setScreenConfig(RtcDefinitions.VideoMirrorMode screenConfig) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setScreenConfig(screenConfig);
            }
        });
    }

    /**
     * A user without a holder, for example one whose onRemoteUserEnterRoom has not arrived, gets
     * only onError(-1). Otherwise the container's child view must already be a TxCloudCanvas. It
     * is stored on the holder before the render config and the view are handed to engine.
     */
    @Override
    public void setRemoteView(int userId, RtcVideoView videoView, RtcDefinitions.VideoStreamType streamType) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                String id = intToString(userId);
                CanvasHolder focusHolder = remoteUsers.get(userId);
                if (focusHolder == null) {
                    callback.onError(-1);
                    return;
                }
                RtcVideoContainer container = (RtcVideoContainer) videoView;
                focusHolder.setCanvas((TxCloudCanvas) container.getChildView());
                engine.setRemoteRenderConfig(id, streamType);
                engine.setRemoteView(id, container.getChildView());
            }
        });
    }

    /**
     * Stores the flag in allVideoMuted, which muteRemoteAudio later ORs into each per-user
     * request. It sets video muted on every holder's track, the local one included. Subscribe or
     * unsubscribe is reported for each holder except the one whose track user id equals
     * session.getUserId(), with no dedupe against lastVideoSubscribed.
     */
    @Override
    public void muteLocalVideo(boolean mute) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                allVideoMuted = mute;
                engine.muteLocalVideo(mute);
                for (Map.Entry<Integer, CanvasHolder> entry : remoteUsers.entrySet()) {
                    entry.getValue().getTrack().setVideoMuted(mute);
                    String userId = entry.getValue().getTrack().getUserId();
                    if (userId.equals(session.getUserId())) {
                        continue;
                    } else {
                        JsonObject params = buildMediaParams(mute, false, userId);
                        JsonObject streamInfo = buildStreamPayload(userId);
                        reportEvent(mute ? "unsubscribe" : "subscribe", mute ? streamInfo : params, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    }
                }
            }
        });
    }

    /**
     * The type check runs on the caller's thread and reports onError(-1) for anything other than
     * an RtcVideoContainer. The view is built on the main thread first, and only then is the state
     * work posted to the work thread, so getChildView there returns the TxCloudCanvas that
     * bindRenderer installed.
     */
    @Override
    public void setLocalView(RtcVideoView videoView) {
        if (!(videoView instanceof RtcVideoContainer)) {
            callback.onError(-1);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                bindRenderer(videoView);
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Creates the local holder if none exists yet, keyed by the uid in the
                        // same way as the one joinRoom adds.
                        CanvasHolder localHolder = remoteUsers.get(session.getUid());
                        if (localHolder == null) {
                            localHolder = new CanvasHolder(intToString(session.getUid()));
                            remoteUsers.put(session.getUid(), localHolder);
                        }
                        updateRemoteState(session.getUid(), true, null, null, null);

                        // When the local audio flag is set, engine.setVideoActive(true) runs
                        // before the view is attached.
                        if (localHolder.getTrack().isAudioMuted()) {
                            engine.setVideoActive(true);
                        }

                        RtcVideoContainer container = (RtcVideoContainer) videoView;
                        localHolder.setCanvas((TxCloudCanvas) container.getChildView());
                        engine.setLocalView(container.getChildView());
                        String userId = String.valueOf(session.getUid());
                        JsonObject params = buildStreamEvent(userId);
                        reportEvent("videoEnable", params, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    }
                });
            }
        });
    }

    /**
     * Stores the flag in allAudioMuted, which muteRemoteStream ORs into later per-user requests,
     * and passes it to engine.setSpeakerphoneOn. It sets audio muted on every holder's track and
     * reports subscribe or unsubscribe for each holder except the local user id, with no dedupe.
     */
    @Override
    public void setSpeakerphoneOn(boolean mute) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                allAudioMuted = mute;
                engine.setSpeakerphoneOn(mute);
                for (Map.Entry<Integer, CanvasHolder> entry : remoteUsers.entrySet()) {
                    entry.getValue().getTrack().setAudioMuted(mute);
                    String userId = entry.getValue().getTrack().getUserId();
                    if (userId.equals(session.getUserId())) {
                        continue;
                    } else {
                        JsonObject params = buildMediaParams(false, mute, userId);
                        JsonObject streamInfo = buildStreamPayload(userId);
                        reportEvent(mute ? "unsubscribe" : "subscribe", mute ? streamInfo : params, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    }
                }
            }
        });
    }

    /**
     * Applies the flag to the local track's video flag through applyMute and calls
     * engine.setActive with it. It then reports publish or unpublish through the published flag it
     * shares with setAudioCaptureEnabled, and stores the flag in localAudioMuted. The local holder
     * must exist.
     */
    @Override
    public void muteAllRemoteAudio(boolean mute) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                StreamTrack local = getRemoteStream(session.getUid());
                applyMute(local, true, mute);
                engine.setActive(mute);
                int width, height, fps, bitrate;
                String codec;
                // While localVideoMuted is true, or before setLiveConfig has run, the report uses
                // the values of a default StreamConfig; otherwise it uses videoProfile.
                if (localVideoMuted || videoProfile == null) {
                    StreamConfig stream = new StreamConfig();
                    width = stream.size.width;
                    height = stream.size.height;
                    fps = stream.fps;
                    bitrate = stream.bitrate;
                    codec = stream.codec.name();
                } else {
                    width = videoProfile.size.width;
                    height = videoProfile.size.height;
                    fps = videoProfile.fps;
                    bitrate = videoProfile.bitrate;
                    codec = videoProfile.codec.name();
                }

                // Audio flags come from this call and video flags from localVideoMuted, the
                // reverse of the report in setAudioCaptureEnabled.
                JsonObject videoParams = buildVideoConfigParams("camera", String.valueOf(session.getUid()), !mute, !localVideoMuted, !mute, !localVideoMuted, width, height, fps, bitrate, codec, 0, "");
                JsonObject streamRequest = buildStreamRequest(String.valueOf(session.getUid()));
                if (!published && !mute) {
                    reportEvent("publish", videoParams, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    published = true;
                }
                if (published && mute) {
                    reportEvent("unpublish", streamRequest, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    published = false;
                }
                localAudioMuted = mute;
            }
        });
    }

    @Override
    public void startPreview() {
        engine.startPreview();
    }

    @Override
    public void setExtraInfo(String info) {

    }

    /**
     * RemoteUserListenerTask receives this engine, the user id and the listener, and runs on the
     * work thread.
     */
    @Override
    public void setRemoteUserListener(int userId, RtcEventListener.VideoSnapshotCallback listener) {
        workHandler.post(new RemoteUserListenerTask(this, userId, listener));
    }

    /**
     * Returns a TxCloudCanvas, which bindRenderer and the view setters rely on when they cast.
     */
    @Override
    public RtcVideoView createVideoView(Context context) {
        return new TxCloudCanvas(context);
    }

    @Override
    public void setAudioFrameObserver(RtcDefinitions.SystemVolumeType listener) {
        engine.setAudioFrameObserver(listener);
    }

    /**
     * Passes the enum's getId() value to engine, not the enum itself.
     */
    @Override
    public void setVideoFrameObserver(RtcDefinitions.AudioMode listener) {
        engine.setVideoFrameObserver(listener.getId());
    }


    @Override
    public void startScreenShare() {
        engine.startScreenShare();
    }

    /**
     * Acts on remote video. The effective mute is the flag OR allVideoMuted, and it is written to
     * the track's video flag first. Unlike muteRemoteStream, the engine call comes after the
     * dedupe, so repeating the same flag for a user updates the track but skips
     * engine.muteRemoteAudio. Example: false then false for user 9 calls the engine once and
     * reports one subscribe.
     */
    @Override
    public void muteRemoteAudio(int userId, boolean mute) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean realMute = allVideoMuted || mute;
                updateRemoteState(userId, null, null, null, Boolean.valueOf(realMute));
                // Reads the flag muteRemoteStream last stored for this user; with no entry it
                // counts as true.
                boolean hasAudio = audioSubscribed.containsKey(userId) ? audioSubscribed.get(userId) : true;
                videoSubscribed.put(userId, mute);
                if (lastVideoSubscribed.containsKey(userId) &&
                        videoSubscribed.containsKey(userId) &&
                        lastVideoSubscribed.get(userId) == videoSubscribed.get(userId)) {
                    return;
                }
                engine.muteRemoteAudio(intToString(userId), realMute);
                JsonObject videoParams = buildMediaParams(!mute, !hasAudio, String.valueOf(userId));
                JsonObject streamInfo = buildStreamPayload(String.valueOf(userId));
                reportEvent(mute ? "unsubscribe" : "subscribe", mute ? streamInfo : videoParams, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                lastVideoSubscribed.put(userId, mute);
            }
        });
    }

    @Override
    public void setLogPath(@NonNull String logPath) {
        roomToken = logPath;
    }

    /**
     * Views that are not containers get onError(-1) on the caller's thread. An accepted view is
     * handled by RemoteVideoViewTask on the main thread.
     */
    @Override
    public void setRemoteVideoView(int userId, RtcVideoView videoView) {
        if (!(videoView instanceof RtcVideoContainer)) {
            callback.onError(-1);
            return;
        }
        mainHandler.post(new RemoteVideoViewTask(this, videoView, userId));
    }

    @Override
    public void setRemoteRenderMode(int userId, RtcDefinitions.VideoRenderMode renderMode) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteRenderMode(intToString(userId), renderMode);
            }
        });
    }

    /**
     * When workThread exists, the release is queued on the work thread behind any pending tasks,
     * and super.destroy runs right after posting without waiting for it. After that task, engine
     * is null; getBeautyManager checks for this.
     */
    @Override
    public void destroy() {
        if (workThread != null) {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (engine != null) {
                        engine.release();
                        engine = null;
                    }
                }
            });
        }
        super.destroy();
    }

    @Override
    public void setPlaybackVolume(int volume) {
        engine.setPlaybackVolume(volume);
    }

    @Override
    public boolean enableTorch(boolean enabled) {
        return engine.enableTorch(enabled);
    }

    @Override
    public void setMediaStatsListener(RtcDefinitions.VideoRenderMode mode) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setMediaStatsListener(mode);
            }
        });
    }

    @Override
    public void setSeiListener(RtcDefinitions.NetworkQosParam audioConfig) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setSeiListener(audioConfig);
            }
        });
    }

    @Override
    public void setRemoteRenderConfig(int userId, RtcDefinitions.VideoStreamType streamType) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteRenderConfig(intToString(userId), streamType);
            }
        });
    }

    @Override
    public boolean isCameraTorchSupported() {
        return engine.isCameraTorchSupported();
    }

    @Override
    public boolean isCameraZoomSupported() {
        return engine.isCameraZoomSupported();
    }

    @Override
    public void setRecordConfig(RecordConfig config) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setRecordConfig(config);
            }
        });
    }

    @Override
    public void setStreamSettings(StreamConfig config, EncoderConfig encoder) {
        engine.setStreamSettings(config, encoder);
    }

    @Override
    public int getCaptureVolume() {
        return engine.getCaptureVolume();
    }

    /**
     * Only asks the engine to leave. The leave report and the data channel teardown happen when
     * onExitRoom arrives.
     */
    @Override
    public void leaveRoom() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.leaveRoom();
            }
        });
    }

    /**
     * Set on the work thread, so a listener callback that arrives before this task runs still sees
     * the previous value.
     */
    @Override
    public void setEventHandler(RtcEventListener listener) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                callback = listener;
            }
        });
    }

    @Override
    public void setCustomVideoSource(RtcDefinitions.LogLevel captureType) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setCustomVideoSource(captureType);
            }
        });
    }

    @Override
    public void setZoom(int value) {
        engine.setZoom(value);
    }

    @Override
    public void switchCamera() {
        engine.switchCamera();
    }

    @Override
    public int getPlaybackVolume() {
        return engine.getPlaybackVolume();
    }

    /**
     * Stores config as videoProfile for later publish reports, applies it to the engine, and
     * reports setVideoProfile with its width and height. A null config fails at the size read,
     * after engine.setLiveConfig has already been called.
     */
    @Override
    public void setLiveConfig(StreamConfig config) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                videoProfile = config;
                engine.setLiveConfig(config);
                int width = config.size.width;
                int height = config.size.height;
                JsonObject sizeParams = buildSizeParams(width, height);
                reportEvent("setVideoProfile", sizeParams, System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }

    @Override
    public void startCloudRecord() {
        engine.startCloudRecord();
    }

    /**
     * Only records or clears pendingProfile; nothing reaches the engine until
     * setAudioCaptureEnabled runs with mute false.
     */
    @Override
    public void publishStream(boolean publish, StreamConfig config) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                if (publish) {
                    pendingProfile = config;
                } else {
                    pendingProfile = null;
                }
            }
        });
    }

    /**
     * Passes the numeric id straight on, whereas the other per-user calls first convert it with
     * intToString.
     */
    @Override
    public void unsubscribeStream(int userId) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.unsubscribeStream(userId);
            }
        });
    }

    /**
     * Clears the local canvas if a holder exists, marks local video unavailable on the track,
     * stops publishing in the engine and reports videoDisable.
     */
    @Override
    public void stopPublish() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                CanvasHolder localHolder = remoteUsers.get(session.getUid());
                if (localHolder != null) {
                    localHolder.setCanvas(null);
                }
                updateRemoteState(session.getUid(), false, null, null, null);
                engine.stopPublish();
                String userId = String.valueOf(session.getUid());
                JsonObject streamControl = buildStreamControl(userId);
                reportEvent("videoDisable", streamControl, System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }

    /**
     * Receives the SDK callbacks. The remote-user callbacks act only on ids that
     * AsyncTasks.isRemoteUser accepts, converted with parseIntOrDefault. The other callbacks are
     * logged, forwarded to callback, or left empty.
     */
    public class TrtcListener extends TRTCCloudListener {

        private static final String TAG = "TXRTCListener";

        /**
         * Reports joinRoom with the device info before telling callback. roomId2 passes through
         * trimToLastSegment before it goes to onJoinedRoom, together with an empty RoomInfo.
         */
        @Override
        public void onEnterRoom(long elapsed) {
            LogUtil.d(TAG, "TXRTCListener.onEnterRoom(): [result] " + elapsed);
            reportEvent("joinRoom", buildDeviceInfo(), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            callback.onJoinedRoom(trimToLastSegment(roomId2), session.getUid(), new RoomInfo());
        }

        /**
         * Reason 0 becomes a quit and any other reason a drop. Reasons 1 and 2 also raise
         * onEvicted or onRoomClosed and put evicted or room_close into the leaveRoom report; any
         * other reason reports none.
         */
        @Override
        public void onExitRoom(int reason) {
            LogUtil.d(TAG, "TXRTCListener.onExitRoom(): [reason] " + reason);
            if (reason == 0) {
                callback.onLeaveRoom(RtcDefinitions.UserOfflineReason.BRtcUserOfflineReasonQuit);
            } else {
                callback.onLeaveRoom(RtcDefinitions.UserOfflineReason.BRtcUserOfflineReasonDropped);
            }
            String roomStatus = "none";
            switch (reason) {
                case 1:
                    roomStatus = "evicted";
                    callback.onEvicted(roomId2, session.getUid());
                    break;
                case 2:
                    roomStatus = "room_close";
                    callback.onRoomClosed(roomId2);
                    break;
                default:
                    break;
            }
            JsonObject leaveParams = buildReasonParams(roomStatus);
            reportEvent("leaveRoom", leaveParams, System.currentTimeMillis(), System.currentTimeMillis(), 1);
            // The leaveRoom report above must go out before this teardown, because reportEvent
            // drops events once dataChannel is null.
            if (dataChannel != null) {
                dataChannel.a();
                VloudDataChannel.d(dataChannel);
                dataChannel = null;
            }
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            LogUtil.d(TAG, "TXRTCListener.onSwitchRole(): [errCode, errMsg] " + errCode + ":" + errMsg);
        }

        /**
         * A new holder is created each time, so a repeated enter for the same id replaces the
         * earlier holder and its canvas.
         */
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (AsyncTasks.isRemoteUser(userId)) {
                remoteUsers.put(parseIntOrDefault(userId), new CanvasHolder(userId));
                callback.onUserJoined(trimToLastSegment(roomId2), parseIntOrDefault(userId));
            }
        }

        /**
         * Removes the holder and reports the quit reason to callback, whatever reason the SDK
         * gave.
         */
        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (AsyncTasks.isRemoteUser(userId)) {
                remoteUsers.remove(parseIntOrDefault(userId));
                callback.onUserLeave(trimToLastSegment(roomId2), parseIntOrDefault(userId), RtcDefinitions.UserOfflineReason.BRtcUserOfflineReasonQuit);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtil.d(TAG, "TXRTCListener.onUserVideoAvailable(): [userId, available] " + userId + "  " + available);
            if (AsyncTasks.isRemoteUser(userId)) {
                int id = parseIntOrDefault(userId);
                // Only video availability changes on the track; the mute flags are left untouched.
                updateRemoteState(id, available, null, null, null);
                callback.onUserVideoAvailable(id, available);
            }
        }

        /**
         * Forwarded only; sub-stream availability is not stored on the track.
         */
        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            LogUtil.d(TAG, "TXRTCListener.onUserSubStreamAvailable(): [userId, available] " + userId + "  " + available);
            if (AsyncTasks.isRemoteUser(userId)) {
                callback.onUserSubStreamAvailable(parseIntOrDefault(userId), available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            LogUtil.d(TAG, "TXRTCListener.onUserAudioAvailable(): [userId, available] " + userId + "  " + available);
            if (AsyncTasks.isRemoteUser(userId)) {
                int id = parseIntOrDefault(userId);
                updateRemoteState(id, null, available, null, null);
                callback.onUserAudioAvailable(id, available);
            }
        }

        /**
         * A null userId passes the filter here, whereas onFirstAudioFrame requires a non-null id.
         * The frame size is recorded on the holder when one exists, and callback is told in both
         * cases.
         */
        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            LogUtil.d(TAG, "TXRTCListener.onFirstVideoFrame(): [userId, streamType, width, height] " + userId + "  " + streamType + "  " + width + "  " + height);
            session.getUid();
            if (userId == null || AsyncTasks.isRemoteUser(userId)) {
                int id = parseIntOrDefault(userId);
                CanvasHolder holder = remoteUsers.get(id);
                if (holder != null) {
                    holder.setSize(width, height);
                }
                callback.onFirstVideoFrameRendered(id, width, height);
            }
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            Log.d(TAG, "TXRTCListener.onFirstAudioFrame(): [userId] " + userId);
            if (userId != null && AsyncTasks.isRemoteUser(userId)) {
                callback.onFirstRemoteAudioFrame(parseIntOrDefault(userId));
            }
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            Log.d(TAG, "TXRTCListener.onSendFirstLocalAudioFrame(): [] ");
            callback.onSendFirstLocalAudioFrame(session.getUid());
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            Log.d(TAG, "TXRTCListener.onSendFirstLocalVideoFrame(): [streamType] " + streamType);
            callback.onSendFirstLocalVideoFrame(session.getUid());
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            LogUtil.d(TAG, "TXRTCListener.onWarning(): [warningCode, warningMsg, extraInfo] " + warningCode + ":" + warningMsg);
        }

        /**
         * Code -1308 also triggers engine.startCloudRecord. Every error reaches callback as -1;
         * the SDK code and message appear only in the log.
         */
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            LogUtil.d(TAG, "TXRTCListener.onError(): [errCode, errMsg, extraInfo] " + errCode + ":" + errMsg);
            if (errCode == -1308) {
                engine.startCloudRecord();
            }
            callback.onError(-1);
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            LogUtil.d(TAG, "TXRTCListener.onConnectOtherRoom(): [userId, errCode, errMsg] " + userId + "  " + errCode + ":" + errMsg);
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            LogUtil.d(TAG, "TXRTCListener.onDisConnectOtherRoom(): [errCode, errMsg] " + errCode + ":" + errMsg);
        }

        @Override
        public void onAudioEffectFinished(int effectId, int code) {

        }

        @Override
        public void onStartPublishing(int err, String errMsg) {
            Log.d(TAG, "TXRTCListener.onStartPublishing(): [err, errMsg] " + err + ":" + errMsg);
        }

        @Override
        public void onStopPublishing(int err, String errMsg) {
            Log.d(TAG, "TXRTCListener.onStopPublishing(): [err, errMsg] " + err + ":" + errMsg);
        }

        @Override
        public void onStartPublishCDNStream(int err, String errMsg) {

        }

        @Override
        public void onStopPublishCDNStream(int err, String errMsg) {

        }

        @Override
        public void onSetMixTranscodingConfig(int err, String errMsg) {

        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        }

        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult currentResult, int finishedCount, int totalCount) {

        }

        /**
         * A null list is forwarded as an empty one. Each entry keeps the SDK's string user id and
         * its volume.
         */
        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            ArrayList<UserVolumeInfo> data = new ArrayList<>();
            if (userVolumes != null) {
                for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                    data.add(new UserVolumeInfo(info.userId, info.volume));
                }
            }
            callback.onUserVoiceVolume(data, totalVolume);
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {

        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
        }

        /**
         * Passed on with the SDK's string user id, not the parsed int that the other callbacks
         * use.
         */
        @Override
        public void onRecvSEIMsg(String userId, byte[] data) {
            callback.onRecvSEIMsg(userId, data);
        }

        @Override
        public void onScreenCaptureStarted() {
            callback.onScreenCaptureStarted();
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            callback.onScreenCaptureStopped(reason);
        }

        @Override
        public void onScreenCapturePaused() {
            callback.onScreenCapturePaused();
        }

        @Override
        public void onScreenCaptureResumed() {
            callback.onScreenCaptureResumed();
        }

        /**
         * The three connection callbacks map to states 0, 3 and 2 for lost, reconnecting and
         * recovered.
         */
        @Override
        public void onConnectionLost() {
            Log.d(TAG, "TXRTCListener.onConnectionLost(): [] ");
            callback.onConnectionChangedToState(0);
        }

        @Override
        public void onTryToReconnect() {
            Log.d(TAG, "TXRTCListener.onTryToReconnect(): [] ");
            callback.onConnectionChangedToState(3);
        }

        @Override
        public void onConnectionRecovery() {
            Log.d(TAG, "TXRTCListener.onConnectionRecovery(): [] ");
            callback.onConnectionChangedToState(2);
        }

        @Override
        public void onCameraDidReady() {
            Log.d(TAG, "TXRTCListener.onCameraDidReady(): [] ");
        }

        @Override
        public void onMicDidReady() {
            Log.d(TAG, "TXRTCListener.onMicDidReady(): [] ");
        }

        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            Log.d(TAG, "TXRTCListener.onAudioRouteChanged(): [newRoute, oldRoute] " + newRoute + "  " + oldRoute);
        }

        /**
         * buildStatistics also sends the per-stream stats messages, so each SDK statistics
         * callback produces both this callback and those reports.
         */
        @Override
        public void onStatistics(TRTCStatistics statistics) {
            callback.onStatistics(buildStatistics(statistics));
        }
    }

}
