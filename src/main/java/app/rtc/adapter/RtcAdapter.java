/*
 * Adapts the RtcEngine interface onto an engine object that exists only after joinRoom finishes an
 * asynchronous token request. joinRoom picks a server host from stored preferences and posts the
 * user signature. It then decodes the second dot-separated segment of the returned token, fills a
 * SessionConfig from it and the reply, creates the engine through RtcEngineFactory, attaches the
 * listener and both observers, and joins. Most setters go through runOrQueue, which runs them at
 * once when an engine exists and otherwise buffers them under lock until joinRoom flushes them.
 * Engine callbacks reach the app through internalListener, which forwards each one to the handler
 * given to setEventHandler when that handler is not null.
 */
package app.rtc.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.baijiayun.utils.LogUtil;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.dalsano.webrtc.sdk.VloudSniffer;

import app.rtc.core.adapter.util.AsyncTasks;
import rtc.core.EngineObserver;
import app.rtc.core.EngineObserverBase;
import rtc.core.ExtraObserver;
import rtc.core.ExtraObserverBase;
import rtc.core.RtcDefinitions;
import rtc.core.RtcEventHandlerAdapter;
import rtc.core.RtcEventListener;
import rtc.core.RtcVideoView;
import app.rtc.core.engine.RtcEngineFactory;
import app.rtc.core.model.RtcSessionInfo;
import app.rtc.core.model.config.EncoderConfig;
import app.rtc.core.model.config.RecordConfig;
import app.rtc.core.model.config.RtcConfig;
import app.rtc.core.model.config.StreamConfig;
import app.rtc.core.model.info.RoomInfo;
import app.rtc.core.model.info.RtcStatistics;
import app.rtc.core.model.info.UserVolumeInfo;
import app.rtc.core.net.HttpRequest;

public class RtcAdapter implements RtcEngine {
    /**
     * Base host chosen by resolveServerUrl on each joinRoom; both the token request and the
     * sniffer are built on it.
     */
    private String serverUrl;

    /**
     * Extra info saved by setExtraInfo; joinRoom copies it into the session config when it is
     * non-empty, so it also reaches an engine created later.
     */
    private String customData;

    /**
     * Null until the token callback in joinRoom creates it, and null again after destroy runs;
     * runOrQueue and the direct getters branch on this.
     */
    private BaseRtcEngine engine;

    /**
     * Application listener; every forwarded event and notifyError check it for null, so events
     * raised while it is unset are discarded.
     */
    private RtcEventListener eventHandler;
    /**
     * Guards pendingTasks and the engine teardown in destroy.
     */
    private final Object lock = new Object();
    /**
     * Joins the room id and userAppId in joinRoom, so room1 and u9 become room1@u9.
     */
    private static final char userIdSeparator = '@';
    private static final String LOG_TAG = "BRTCAdapter";

    /**
     * Last volumes passed to the setters, starting at 100; the getters return these only while no
     * engine exists.
     */
    private int captureVolume = 100;
    private int playbackVolume = 100;

    /**
     * Built against serverUrl after each successful join and handled in destroy before the engine
     * is torn down.
     */
    private VloudSniffer sniffer;

    /**
     * Created in the constructor and attached to each new engine in joinRoom; the getters near the
     * end return these same instances.
     */
    private EngineObserver engineObserver;
    private ExtraObserver extraObserver;

    /**
     * Reads kDeployType from the private brtc preferences with default 0: 1 selects the beta host,
     * 2 the test host, and 0 or any other value, including a missing key, the default host.
     */
    private String resolveServerUrl(Context context) {
        SharedPreferences pref = context.getSharedPreferences("brtc", Context.MODE_PRIVATE);
        int flag = pref.getInt("kDeployType", 0);
        LogUtil.d(LOG_TAG, "##### Current deploy type is " + flag);
        switch (flag) {
            case 1:
                return "https://rtc-api-beta.example";
            case 2:
                return "https://rtc-api-test.example";
            default:
                return "https://rtc-api.example";
        }
    }

    /**
     * Initialises logging with the context first; the engine itself is not built here but inside
     * the joinRoom callback.
     */
    public RtcAdapter(Context context) {
        LogUtil.init(context);
        engineObserver = new EngineObserver();
        extraObserver = new ExtraObserver();
    }

    /**
     * Calls made while no engine exists, kept in call order and replayed by flushPendingTasks.
     */
    private ArrayList<Runnable> pendingTasks = new ArrayList<>();

    /**
     * Runs every queued task in insertion order while holding lock, then empties the list; its one
     * caller runs after engine has been assigned, so queued calls reach a live engine.
     */
    private void flushPendingTasks() {
        synchronized (lock) {
            // The size is re-read on each pass; a task that calls runOrQueue here finds engine set
            // and runs directly instead of appending.
            for (int i = 0; i < pendingTasks.size(); ++i) {
                pendingTasks.get(i).run();
            }

            pendingTasks.clear();
        }
    }

    /**
     * Posts the signature and the current time in milliseconds as JSON to the token endpoint under
     * serverUrl, then hands callback the data object of the reply, or null when anything fails.
     */
    private void requestUserToken(String sig, Context context, AsyncTasks.ResultCallback<JsonObject> callback) {
        String url = serverUrl + "/vrm/api/auth/token/vt";
        JsonObject body = new JsonObject();
        body.addProperty("sig", sig);
        body.addProperty("ts", String.valueOf(System.currentTimeMillis()));
        GsonBuilder gsonBuilder = new GsonBuilder();
        String contents = gsonBuilder.e().d().y(body);

        HttpRequest request = new HttpRequest(HttpRequest.HttpMethod.POST, url, contents, new HttpRequest.HttpCallback() {
            @Override
            public void onFailure(Exception ex) {
                // A transport failure yields null, which joinRoom reports as code 3002.
                callback.onCall(null);
            }

            @Override
            public void onHttpComplete(String rsp) {
                JsonParser parser = new JsonParser();
                JsonObject dataObj = null;
                try {
                    JsonObject rootObj = parser.parse(rsp).getAsJsonObject();
                    // A data value that serialises to an empty JSON array counts as no data and
                    // leaves dataObj null; a missing data key throws here and is caught, also
                    // giving null.
                    if (!rootObj.get("data").toString().equals("[]")) {
                        dataObj = rootObj.getAsJsonObject("data");
                    }
                } catch (Exception ex) {
                    dataObj = null;
                }
                callback.onCall(dataObj);
            }
        }, 3000);

        request.setContentType("application/json");
        request.execute();
    }

    /**
     * Executes r immediately when an engine exists; otherwise r is appended under lock and run
     * later by flushPendingTasks.
     */
    private void runOrQueue(Runnable r) {
        if (engine != null) {
            r.run();
        } else {
            synchronized (lock) {
                pendingTasks.add(r);
            }
        }
    }

    /**
     * Forwards code to the application listener when one is set; otherwise the error is discarded.
     */
    private void notifyError(final int code) {
        if (this.eventHandler != null) {
            this.eventHandler.onError(code);
        }
    }

    /**
     * Like the other runOrQueue setters, the argument is captured by the runnable and applied
     * either now or when the join flushes the queue.
     */
    @Override
    public void setVideoEncoderProfile(int kBRTCVideoProfile) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setVideoEncoderProfile(kBRTCVideoProfile);
            }
        });
    }

    @Override
    public void muteRemoteStream(int uid, boolean muted) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.muteRemoteStream(uid, muted);
            }
        });
    }

    @Override
    public void stopRemoteVideo(int uid) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.stopRemoteVideo(uid);
            }
        });
    }

    /**
     * Validates config synchronously, then finishes asynchronously in the token callback; failures
     * are reported through notifyError with a code rather than returned.
     */
    @Override
    public void joinRoom(final RtcConfig config) {
        // A missing handler only logs a warning; the join still proceeds, but its errors and
        // events do not reach the app until a handler is set.
        if (this.eventHandler == null) {
            LogUtil.w("BRTCAdapter", "joinRoom, but not set IBRTCEventHandler yet.");
        }

        // A null config reports 3004 and stops before any network request is made.
        if (config == null) {
            LogUtil.e(LOG_TAG, "Null BRTCConfig object, cannot join room");
            notifyError(3004);
            return;
        }

        // An absent or empty appId reports 3001 and also stops before the network request.
        if (config.appId == null || config.appId.isEmpty()) {
            LogUtil.e(LOG_TAG, "Not found valid AppId, cannot join room");
            notifyError(3001);
            return;
        }

        // The host is re-read from preferences on every join, so a changed kDeployType takes
        // effect at the next join.
        serverUrl = resolveServerUrl(config.context);
        requestUserToken(config.userSign, config.context, new AsyncTasks.ResultCallback<JsonObject>() {
            @Override
            public void onCall(JsonObject sign) {
                // do-while(false) lets each failed check break to the end of the callback without
                // nesting.
                do {
                    // null covers an HTTP failure, an empty data array and an unparsable reply
                    // alike.
                    if (sign == null) {
                        LogUtil.e(LOG_TAG, "Cannot retrieve user token information, cannot join room");
                        notifyError(3002);
                        break;
                    }

                    // ut holds the dot-separated token whose second segment is decoded below.
                    String token = sign.get("ut").getAsString();
                    if (token == null) {
                        break;
                    }

                    // SessionConfig starts from the caller's config, and fields from the reply and
                    // the token payload then overwrite it.
                    SessionConfig cfg = new SessionConfig(config);
                    // The services object is stored as its JSON text.
                    JsonElement ary = sign.get("services").getAsJsonObject();
                    if (ary != null) {
                        cfg.services = ary.toString();
                    }
                    // 解析JWT
                    String[] split = token.split("\\.");
                    // Fewer than two segments leaves no payload to decode, as with a token that
                    // contains no dot, so the join fails with 3002.
                    if (split.length < 2) {
                        LogUtil.e(LOG_TAG, "Invalid user token format, cannot join room");
                        notifyError(3002);

                        break;
                    }

                    try {
                        // Base64-decodes the second segment with NO_PADDING into JSON text; for a
                        // token a.b.c this is segment b.
                        String jsonString = new String(Base64.decode(split[1], Base64.NO_PADDING));
                        JsonParser parser = new JsonParser();
                        JsonObject pt = parser.parse(jsonString).getAsJsonObject();

                        // When the payload carries r, it must equal the requested roomId exactly
                        // or the join fails with 3003; a payload without r skips this check.
                        if (pt.has("r")) {
                            if (!cfg.roomId.equals(pt.get("r").getAsString())) {
                                LogUtil.e(LOG_TAG, "Invalid room id, cannot join room");
                                notifyError(3003);
                                break;
                            }
                        }

                        cfg.token = token;
                        RtcEngineFactory.EngineType engineType;
                        // When m is 1, TXRTC is selected and c and l are read from the payload;
                        // any other value selects BoomRTC. A missing m, c or l throws and ends in
                        // the catch with -1.
                        if (pt.get("m").getAsInt() == 1) {
                            engineType = RtcEngineFactory.EngineType.TXRTC;
                            cfg.tAppId = pt.get("c").getAsInt();
                            cfg.liveId = pt.get("l").getAsString();
                        } else {
                            engineType = RtcEngineFactory.EngineType.BoomRTC;
                        }

                        // Optional payload fields replace config values only when their keys are
                        // present.
                        if (pt.has("sub")) {
                            cfg.subscription = new RtcSessionInfo(pt.get("sub").getAsInt());
                        }

                        if (pt.has("sig")) {
                            cfg.userSign = pt.get("sig").getAsString();
                        }
                        if (pt.has("s")) {
                            cfg.uri = pt.get("s").getAsString();
                        }
                        if (pt.has("u")) {
                            cfg.userAppId = pt.get("u").getAsString();
                        }
                        // roomId gains the separator and userAppId after the room check above, so
                        // room1 with userAppId u9 becomes room1@u9.
                        cfg.roomId += userIdSeparator;
                        cfg.roomId += cfg.userAppId;
                        //get report
                        JsonObject report = sign.getAsJsonObject("report");
                        if (report != null) {
                            JsonObject brtcReportObj = report.getAsJsonObject("rtc");
                            if (brtcReportObj.has("video_loss_rate_threshold")) {
                                cfg.videoLossRateThreshold = brtcReportObj.get("video_loss_rate_threshold").getAsInt();
                            }
                            if (brtcReportObj.has("audio_loss_rate_threshold")) {
                                cfg.audioLossRateThreshold = brtcReportObj.get("audio_loss_rate_threshold").getAsInt();
                            }
                            if (brtcReportObj.has("down_video_loss_rate_threshold ")) {
                                cfg.videoLossRateThreshold = brtcReportObj.get("down_video_loss_rate_threshold").getAsInt();
                            }
                            if (brtcReportObj.has("down_audio_loss_rate_threshold ")) {
                                cfg.audioLossRateThreshold = brtcReportObj.get("down_audio_loss_rate_threshold ").getAsInt();
                            }
                            if (brtcReportObj.has("send_frame_rate_threshold")) {
                                cfg.sendFrameRateThreshold = brtcReportObj.get("send_frame_rate_threshold").getAsInt();
                            }
                            if (brtcReportObj.has("video_frame_render_interval_threshold")) {
                                cfg.videoFrameRenderIntervalThreshold = brtcReportObj.get("video_frame_render_interval_threshold").getAsInt();
                            }
                            if (brtcReportObj.has("audio_frame_render_interval_threshold")) {
                                cfg.audioFrameRenderIntervalThreshold = brtcReportObj.get("audio_frame_render_interval_threshold").getAsInt();
                            }
                            if (brtcReportObj.has("meet_call_quality_upload_rate_interval")) {
                                cfg.meetCallQualityUploadRateInterval = brtcReportObj.get("meet_call_quality_upload_rate_interval").getAsInt();
                            }
                        }

                        // The token and signature are masked in the verbose log.
                        LogUtil.v(LOG_TAG, "getTokenBySign return [tAppId=" + cfg.tAppId +
                                ", token=***" +
                                ", userAppId=" + cfg.userAppId +
                                ", uri=" + cfg.uri +
                                ", userSign=***" +
                                "]");
                        LogUtil.v(LOG_TAG, "createBRTCAdaptee, engine type = " + engineType);

                        // Extra info set before the engine existed is handed over through the
                        // session config.
                        if (customData != null && !customData.isEmpty()) {
                            cfg.customData = customData;
                        }

                        // The listener and observers are attached before joinRoom, so events the
                        // engine raises while joining already have a listener.
                        engine = RtcEngineFactory.create(cfg, engineType);
                        engine.setEventHandler(internalListener);
                        if (engineObserver != null) {
                            engineObserver.attach(engine);
                        }
                        if (extraObserver != null) {
                            extraObserver.attach(engine);
                        }
                        engine.joinRoom(cfg);

                        // p, when present, is applied as flags only after the engine has joined.
                        if (pt.has("p")) {
                            engine.setFlags(pt.get("p").getAsInt());
                        }

                        // A new sniffer is built on serverUrl for each successful join; destroy
                        // handles it before the engine.
                        sniffer = new VloudSniffer(serverUrl);
                        sniffer.a();

                        // engine is set only at this point, so calls queued since the adapter was
                        // created now run in their original order against it.
                        flushPendingTasks();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        LogUtil.e(LOG_TAG, "Unknown error found when joining room!");
                        notifyError(-1);
                    }
                } while (false);
            }
        });
    }

    @Override
    public void setVideoConfig(final RtcDefinitions.VideoMirrorMode videoConfig) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setVideoConfig(videoConfig);
            }
        });
    }

    /**
     * Cached so that getCaptureVolume can answer while no engine exists; the engine receives the
     * value now or when the queue is flushed.
     */
    @Override
    public void setCaptureVolume(final int volume) {
        captureVolume = volume;
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setCaptureVolume(volume);
            }
        });
    }

    @Override
    public void muteLocalAudio(boolean muted) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.muteLocalAudio(muted);
            }
        });
    }

    @Override
    public void setScreenConfig(final RtcDefinitions.VideoMirrorMode vMirror) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setScreenConfig(vMirror);
            }
        });
    }


    @Override
    public void setRemoteView(final int uid, final RtcVideoView view, final RtcDefinitions.VideoStreamType streamType) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteView(uid, view, streamType);
            }
        });
    }

    @Override
    public void muteLocalVideo(boolean muted) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.muteLocalVideo(muted);
            }
        });
    }

    @Override
    public void setLocalView(final RtcVideoView view) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setLocalView(view);
            }
        });
    }

    @Override
    public void setSpeakerphoneOn(final boolean disableSpeaker) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setSpeakerphoneOn(disableSpeaker);
            }
        });
    }

    @Override
    public void muteAllRemoteAudio(boolean muted) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.muteAllRemoteAudio(muted);
            }
        });
    }

    @Override
    public void startPreview() {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.startPreview();
            }
        });
    }

    @Override
    public void setRemoteUserListener(final @NonNull int userId, final @NonNull RtcEventListener.VideoSnapshotCallback cb) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteUserListener(userId, cb);
            }
        });
    }

    /**
     * Builds a view without touching the engine, so it can be used before joining.
     */
    @Override
    public RtcVideoView createVideoView(Context context) {
        return new RtcVideoContainer(context);
    }

    @Override
    public void setAudioFrameObserver(final RtcDefinitions.SystemVolumeType type) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setAudioFrameObserver(type);
            }
        });
    }

    @Override
    public void setVideoFrameObserver(final RtcDefinitions.AudioMode videoConfig) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setVideoFrameObserver(videoConfig);
            }
        });
    }

    @Override
    public void startScreenShare() {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.startScreenShare();
            }
        });
    }

    @Override
    public void muteRemoteAudio(final int uid, final boolean muted) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.muteRemoteAudio(uid, muted);
            }
        });
    }

    /**
     * The runnable tears down under lock: it handles the sniffer first, then destroys the engine
     * and sets it to null, so later calls are queued again.
     */
    @Override
    public void destroy() {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because the queued form may run at a later
                // time.
                if (engine != null) {
                    synchronized (lock) {
                        if (sniffer != null) {
                            sniffer.b();
                        }

                        engine.destroy();
                        engine = null;
                    }
                }
            }
        });
    }

    @Override
    public void setPlaybackVolume(final int volume) {
        // Cached for getPlaybackVolume while no engine exists, in the same way as
        // setCaptureVolume.
        playbackVolume = volume;
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setPlaybackVolume(volume);
            }
        });
    }

    /**
     * Not queued because the caller needs a result now; it returns false while no engine exists.
     */
    @Override
    public boolean enableTorch(boolean hasTorch) {
        return engine != null && engine.enableTorch(hasTorch);
    }

    @Override
    public void setMediaStatsListener(final RtcDefinitions.VideoRenderMode interval) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setMediaStatsListener(interval);
            }
        });
    }

    /**
     * Returns the observer built in the constructor, the same instance that joinRoom attaches to
     * each engine.
     */
    public EngineObserverBase getEngineObserver() {
        return engineObserver;
    }

    @Override
    public void setSeiListener(final RtcDefinitions.NetworkQosParam listener) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setSeiListener(listener);
            }
        });
    }

    /**
     * Returns the observer built in the constructor, the same instance that joinRoom attaches to
     * each engine.
     */
    public ExtraObserverBase getExtraObserver() {
        return extraObserver;
    }

    @Override
    public void setRemoteRenderConfig(final int uid, final RtcDefinitions.VideoStreamType streamType) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteRenderConfig(uid, streamType);
            }
        });
    }

    /**
     * Not queued: without an engine the message is not sent and false is returned.
     */
    @Override
    public boolean sendSeiMessage(byte[] message, int repeatCount) {
        if (this.engine != null) {
            return this.engine.sendSeiMessage(message, repeatCount);
        } else {
            return false;
        }
    }

    @Override
    public boolean isCameraTorchSupported() {
        return engine != null && engine.isCameraTorchSupported();
    }

    @Override
    public boolean isCameraZoomSupported() {
        return engine != null && engine.isCameraZoomSupported();
    }

    @Override
    public void setRecordConfig(final RecordConfig recordConfig) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setRecordConfig(recordConfig);
            }
        });
    }

    @Override
    public void setStreamSettings(final StreamConfig streamConfig,
                                  final EncoderConfig encoderConfig) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setStreamSettings(streamConfig, encoderConfig);
            }
        });
    }

    /**
     * Prefers the engine's current value; otherwise returns the last value given to
     * setCaptureVolume, or 100 if none was given.
     */
    @Override
    public int getCaptureVolume() {
        if (engine != null) {
            return engine.getCaptureVolume();
        }
        return captureVolume;
    }

    @Override
    public void leaveRoom() {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.leaveRoom();
            }
        });
    }

    @Override
    public void setLogPath(@NonNull final String path) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setLogPath(path);
            }
        });
    }

    @Override
    public void startPushStream(final String description, final int transcodingId, final RtcDefinitions.LogLevel launchMini) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.startPushStream(description, transcodingId, launchMini);
            }
        });
    }

    @Override
    public void setRemoteVideoView(final int uidX, final RtcVideoView viewX) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteVideoView(uidX, viewX);
            }
        });
    }

    @Override
    public void setRemoteRenderMode(final int uid, final RtcDefinitions.VideoRenderMode renderMode) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteRenderMode(uid, renderMode);
            }
        });
    }

    @Override
    public void setAudioCaptureEnabled(final boolean groupId) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setAudioCaptureEnabled(groupId);
            }
        });
    }

    /**
     * Receives engine callbacks and relays each one to eventHandler, reading the field at call
     * time, so a handler set after the join still gets later events.
     */
    private RtcEventListener internalListener = new RtcEventHandlerAdapter() {
        @Override
        public void firstRemoteAudioFrameDecoded(int uid) {
            if (eventHandler != null) {
                eventHandler.firstRemoteAudioFrameDecoded(uid);
            }
        }

        @Override
        public void firstRemoteVideoFrameDecoded(int uid, int width, int height) {
            if (eventHandler != null) {
                eventHandler.firstRemoteVideoFrameDecoded(uid, width, height);
            }
        }

        @Override
        public void onConnectionChangedToState(int state) {
            if (eventHandler != null) {
                eventHandler.onConnectionChangedToState(state);
            }
        }

        // Routed through notifyError so that engine errors and adapter errors share one null
        // check.
        @Override
        public void onError(int error) {
            notifyError(error);
        }

        @Override
        public void onEvicted(String roomId, int userId) {
            if (eventHandler != null) {
                eventHandler.onEvicted(roomId, userId);
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(int userId) {
            if (eventHandler != null) {
                eventHandler.onFirstRemoteAudioFrame(userId);
            }
        }

        @Override
        public void onFirstVideoFrameRendered(int userId, int width, int height) {
            if (eventHandler != null) {
                eventHandler.onFirstVideoFrameRendered(userId, width, height);
            }
        }

        @Override
        public void onJoinedRoom(String roomId, int userId, RoomInfo room) {
            if (eventHandler != null) {
                eventHandler.onJoinedRoom(roomId, userId, room);
            }
        }

        @Override
        public void onLeaveRoom(RtcDefinitions.UserOfflineReason reason) {
            if (eventHandler != null) {
                eventHandler.onLeaveRoom(reason);
            }
        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] message) {
            if (eventHandler != null) {
                eventHandler.onRecvSEIMsg(userId, message);
            }
        }

        @Override
        public void onRoomClosed(String roomId) {
            if (eventHandler != null) {
                eventHandler.onRoomClosed(roomId);
            }
        }

        @Override
        public void onScreenCapturePaused() {
            if (eventHandler != null) {
                eventHandler.onScreenCapturePaused();
            }
        }

        @Override
        public void onScreenCaptureResumed() {
            if (eventHandler != null) {
                eventHandler.onScreenCaptureResumed();
            }
        }

        @Override
        public void onScreenCaptureStarted() {
            if (eventHandler != null) {
                eventHandler.onScreenCaptureStarted();
            }
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            if (eventHandler != null) {
                eventHandler.onScreenCaptureStopped(reason);
            }
        }

        @Override
        public void onSendFirstLocalAudioFrame(int uid) {
            if (eventHandler != null) {
                eventHandler.onSendFirstLocalAudioFrame(uid);
            }
        }

        @Override
        public void onSendFirstLocalVideoFrame(int uid) {
            if (eventHandler != null) {
                eventHandler.onSendFirstLocalVideoFrame(uid);
            }
        }

        @Override
        public void onStatistics(RtcStatistics stats) {
            if (eventHandler != null) {
                eventHandler.onStatistics(stats);
            }
        }

        @Override
        public void onTokenExpire(String token) {
            if (eventHandler != null) {
                eventHandler.onTokenExpire(token);
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String roomId, int seconds) {
            if (eventHandler != null) {
                eventHandler.onTokenPrivilegeWillExpire(roomId, seconds);
            }
        }

        @Override
        public void onUserAudioAvailable(int userId, boolean available) {
            if (eventHandler != null) {
                eventHandler.onUserAudioAvailable(userId, available);
            }
        }

        @Override
        public void onUserJoined(String roomId, int userId) {
            if (eventHandler != null) {
                eventHandler.onUserJoined(roomId, userId);
            }
        }

        @Override
        public void onUserLeave(String roomId, int userId, RtcDefinitions.UserOfflineReason reason) {
            if (eventHandler != null) {
                eventHandler.onUserLeave(roomId, userId, reason);
            }
        }

        @Override
        public void onUserSubStreamAvailable(int userId, boolean available) {
            if (eventHandler != null) {
                eventHandler.onUserSubStreamAvailable(userId, available);
            }
        }

        @Override
        public void onUserVideoAvailable(int userId, boolean available) {
            if (eventHandler != null) {
                eventHandler.onUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<UserVolumeInfo> volumeInfo, int totalVolume) {
            if (eventHandler != null) {
                eventHandler.onUserVoiceVolume(volumeInfo, totalVolume);
            }
        }

    };

    /**
     * May be called before or after joinRoom; internalListener reads this field on every event.
     */
    @Override
    public void setEventHandler(RtcEventListener listener) {
        this.eventHandler = listener;
    }

    @Override
    public void setCustomVideoSource(final RtcDefinitions.LogLevel videoConfig) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setCustomVideoSource(videoConfig);
            }
        });
    }

    @Override
    public void setZoom(final int factor) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setZoom(factor);
            }
        });
    }

    @Override
    public void switchCamera() {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.switchCamera();
            }
        });
    }

    /**
     * Prefers the engine's current value; otherwise returns the last value given to
     * setPlaybackVolume, or 100 if none was given.
     */
    @Override
    public int getPlaybackVolume() {
        if (engine != null) {
            return engine.getPlaybackVolume();
        }
        return playbackVolume;
    }

    @Override
    public void setLiveConfig(final StreamConfig config) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.setLiveConfig(config);
            }
        });
    }

    /**
     * Not queued: the value is stored for the next joinRoom and also pushed at once to any current
     * engine.
     */
    @Override
    public void setExtraInfo(final String info) {
        customData = info;
        if (engine != null) {
            engine.setExtraInfo(info);
        }
    }

    @Override
    public void startCloudRecord() {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.startCloudRecord();
            }
        });
    }

    @Override
    public void publishStream(final boolean sessionId, final StreamConfig param) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.publishStream(sessionId, param);
            }
        });
    }

    /**
     * Queued like the other stream calls, so an unsubscribe made before the join is applied right
     * after the engine joins.
     */
    @Override
    public void unsubscribeStream(final int userId) {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.unsubscribeStream(userId);
            }
        });
    }

    /**
     * When no engine exists, this runs after any earlier queued calls, in call order.
     */
    @Override
    public void stopPublish() {
        this.runOrQueue(new Runnable() {
            @Override
            public void run() {
                engine.stopPublish();
            }
        });
    }
}
