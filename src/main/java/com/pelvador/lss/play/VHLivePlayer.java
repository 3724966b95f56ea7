/*
 * Plays a live room's stream through an MPlayer. The public start checks its input and calls
 * disPatchURL, which fetches watch info asynchronously. getData parses that reply into a dispatch
 * URL, a fallback server JSON and watermark and projection settings. The private start then hands
 * these to MPlayer and joins PelvadorSDK with this object, so room messages reach onMessage.
 * Listener events and errors are posted to the main thread through mainHandler. After release,
 * mPlayer is null, so methods that use it without a null check must not be called.
 */
package com.pelvador.lss.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.lss.VHLssApi;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.Constants;
import com.pelvador.player.MPlayer;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 直播播放器
 */
public class VHLivePlayer implements VHPlayer, IVHService {
    private static final String TAG = "VHLivePlayer";
    private String mRoomId;
    private String mAccessToken;
    /**
     * Built by getData from the room info; a non-empty value is what resumeAble reports as true.
     */
    private String mDispatchURL;
    /**
     * The room info response re-serialized with its data replaced by the default_server object;
     * MPlayer receives it next to the dispatch URL.
     */
    private String mDefaultURLS;
    /**
     * True while a room info request is pending; it is set on the caller's thread and cleared on
     * the OkHttp callback thread.
     */
    private boolean mLoading = false;
    private MPlayer mPlayer;
    private Handler mainHandler;
    private VHPlayerListener mListener;
    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;
    private IVHVideoPlayer videoPlayer;
    private String waterMarkUrl = "";
    private float waterMarkAlpha = 0.0f;
    /**
     * Zero means no watermark position was given, which makes start() skip the watermark download;
     * 1 to 4 select a corner in setWaterMark().
     */
    private int waterMarkGravity = 0;
    /**
     * Stays true unless the room info carries a projection_screen object whose enable is false.
     */
    private boolean enable_projection_screen = true;
    /**
     * Taken only from a VHVideoPlayerView; setWaterMark() needs it to build the watermark
     * drawable.
     */
    private Context mContext;

    private VHLivePlayer() {
        mPlayer = new MPlayer(null, 1);
        // Network callbacks and the watermark thread post through this main-looper handler to
        // reach the listener and the view on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates its player as soon as the Builder exists, so repeated build() calls return the same
     * instance. Non-positive buffer, retry and timeout values are ignored and never reach MPlayer.
     */
    public static class Builder {

        VHLivePlayer player = new VHLivePlayer();

        public Builder listener(VHPlayerListener listener) {
            player.setListener(listener);
            return this;
        }

        public Builder videoPlayer(IVHVideoPlayer videoPlayer) {
            player.setVideoPlayer(videoPlayer);
            return this;
        }

        public Builder audioPlayer(IVHAudioPlayer audioPlayer) {
            player.setAudioPlayer(audioPlayer);
            return this;
        }

        public Builder bufferSeconds(int seconds) {
            if (seconds > 0) player.setmBufferSeconds(seconds);
            return this;
        }

        public Builder reconnectTimes(int retries) {
            if (retries > 0) player.setmReconnectTimes(retries);
            return this;
        }

        public Builder connectTimeout(int seconds) {
            if (seconds > 0) player.setmConnectTimeout(seconds);
            return this;
        }


        public VHLivePlayer build() {
            return player;
        }
    }

    /**
     * 控制直播播放器开始拉流
     *
     * @param roomId      直播房间id
     * @param accessToken 用户唯一标识
     */
    public void start(String roomId, String accessToken) {
        // Both values are needed: the room id goes into the request and the dispatch URL, and the
        // token is stored for getAccessToken.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(accessToken)) {
            L.e(TAG, "roomId or accessToken should not be null");
            return;
        }
        // Only a player in the START state is turned away; any other state goes on to fetch the
        // room info again.
        if (mPlayer.getState() == Constants.State.START) {
            L.e(TAG, "player has already started");
            return;
        }
        disPatchURL(roomId, accessToken);
    }

    @Override
    public void prepare(String url) {

    }

    @Override
    public void startPlay(String url) {
        mPlayer.startPlay(url);
    }

    @Override
    public void setDisplay(SurfaceView sv) {

    }

    /**
     * Runs on the OkHttp callback thread once getData has succeeded, so mDispatchURL and
     * mDefaultURLS are already filled.
     */
    private void start() {
        if (mPlayer == null) return;

        mPlayer.setLogParam(LogInfo.getInstance().toString());
        mPlayer.startPlay(mDispatchURL, mDefaultURLS);
        // Joins with this player as the IVHService; getChannelId and getAccessToken return the
        // room and token that disPatchURL stored.
        PelvadorSDK.getInstance().join(this);
        // The watermark is downloaded only when a position was set, the view is a
        // VHVideoPlayerView and that view has no watermark yet.
        if (waterMarkGravity != 0) {
            if (videoPlayer != null && videoPlayer instanceof VHVideoPlayerView) {
                if (((VHVideoPlayerView) videoPlayer).getWaterMark() == null) {
                    setWaterMark();
                }
            }
        }
    }

    private long getRommInfoStartTime;

    private void disPatchURL(String roomId, String accessToken) {
        // A call made while a request is pending is dropped, even when it names a different room.
        if (mLoading) {
            return;
        }
        mLoading = true;
        getRommInfoStartTime = System.currentTimeMillis();
        Log.e(TAG, "disPatchURL: getRoomInfo Start:" + getRommInfoStartTime);
        // Stored before the request so that trackInitEvent and getChannelId see this room, even in
        // the failure path.
        mRoomId = roomId;
        mAccessToken = accessToken;
        VHLssApi.getWatchLiveInfo(roomId, accessToken, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The flag is cleared so a later start can retry; the listener gets event -1 and
                // the failure is tracked with code -1.
                mLoading = false;
                trackInitEvent("-1");
                sendEvent(-1, "error network,please try later！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(TAG, "disPatchURL: getRoomInfo useTime:" + (System.currentTimeMillis() - getRommInfoStartTime));
                String res = response.body().string();
                // On success the listener gets -273, then -264 with "true" or "false" for subtitle
                // support, and after that playback starts.
                if (getData(res, roomId, accessToken)) {
                    sendEvent(-273, "init success");
                    if (mPlayer != null) {
                        sendEvent(-264, String.valueOf(mPlayer.mDispatcher.support_live_subtitle));
                    }
                    if (mPlayer != null) start();
                }
                // Cleared only after start() has run, so a start request arriving meanwhile is
                // dropped by the mLoading check.
                mLoading = false;
            }

        });
    }

    /**
     * Returns true only when code is 200, stream_status is 1 or missing, and every field is read
     * without throwing; the listener learns of each other outcome through an event or an error.
     */
    private boolean getData(String result, String roomId, String accessToken) {
        boolean initSuccess = false;
        try {
            JSONObject object = new JSONObject(result);
            String message = object.optString("msg");
            int code = object.optInt("code");
            if (code == 200) {
                JSONObject dataObject = object.optJSONObject("data");
                JSONObject defaultServerObject = dataObject.optJSONObject("default_server");
                JSONObject logInfoObject = dataObject.optJSONObject("log_info");

                // A reply without stream_status is treated as live, which is status 1.
                int status = 1;
                if (dataObject.has("stream_status"))
                    status = dataObject.optInt("stream_status");

                if (status == 1) {
                    LogInfo.getInstance().roomId = roomId;
                    if (logInfoObject != null)
                        LogInfo.getInstance().initBaseData(logInfoObject);
                    int live_subtitle = dataObject.optInt("live_subtitle", 0);
                    if (mPlayer != null) {
                        mPlayer.mDispatcher.support_live_subtitle = live_subtitle == 1;
                    }
                    // For example, dispatch_server "D", room "123", rand "r9", app_type 2 and
                    // live_subtitle 1 give
                    // "D/api/dispatch_play?webinar_id=123&rand=r9&uid=id&bu=1&app_type=2&is_subtitle=1".
                    mDispatchURL = dataObject.optString("dispatch_server") + "/api/dispatch_play?webinar_id=" + roomId + "&rand=" +
                            defaultServerObject.optString("rand") + "&uid=id&bu=1&app_type=" + dataObject.optInt("app_type") + "&is_subtitle=" + live_subtitle;

                    // Changes the parsed reply in place after all fields have been read, so the
                    // fallback keeps code and msg but its data is only default_server.
                    object.put("data", defaultServerObject);
                    mDefaultURLS = object.toString();
                    L.i(TAG, "mDefaultURLS:" + mDefaultURLS);


                    JSONObject watermarkObject = dataObject.optJSONObject("watermark");
                    String url = watermarkObject.optString("url");
                    // An empty url or a non-positive position leaves any value set earlier through
                    // the public setWaterMark in place.
                    if (!TextUtils.isEmpty(url)) waterMarkUrl = url;

                    int gravity = watermarkObject.optInt("position");
                    if (gravity > 0) waterMarkGravity = gravity;

                    JSONObject projectionObject = dataObject.optJSONObject("projection_screen");
                    if (projectionObject != null) {
                        enable_projection_screen = projectionObject.optBoolean("enable", true);
                    }

                    initSuccess = true;
                } else {
                    // When the room is not live, the listener gets -275 and false is returned, so
                    // nothing plays; the init is still tracked without an error code.
                    sendEvent(-275, "There is no stream push !");
                }
                trackInitEvent();
            } else {
                // On any non-200 code, the error goes to the listener and the tracked code joins
                // code and msg, for example 401 and "denied" become "401:denied".
                sendError(-1, message);
                trackInitEvent(code + ":" + message);
            }

        } catch (Exception e) {
            // Any exception thrown while reading the fields is tracked as -2 and reported as a
            // parse error, and false is returned.
            e.printStackTrace();
            trackInitEvent("-2");
            sendError(-1, "room info parse error");
        }
        return initSuccess;
    }


    @Override
    public void seekto(long timeStamp) {
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void resume() {
        mPlayer.resume();
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void release() {
        // Leaves the SDK first so no more room messages arrive, and clears both listeners before
        // stopping. Setting mPlayer to null ends the use of this instance.
        PelvadorSDK.getInstance().leave(this);
        mListener = null;
        mPlayer.setListener(null);
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }

    @Override
    public long getPosition() {
        // A live stream has no position or duration here; both methods return 0.
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer == null) return false;
        return mPlayer.isPlaying();
    }

    @Override
    public float setSpeed(float speed) {
        //无此功能
        return 1;
    }

    @Override
    public Constants.State getState() {
        return mPlayer.getState();
    }

    @Override
    public void setDrawMode(final int mode) {
        mPlayer.setDrawMode(mode);
    }

    private void setmDecodeMode(final int mode) {
        mPlayer.setmDecodeMode(mode);
    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer videoPlayer) {
        // Stored here as well as passed on, because start() and the watermark thread check the
        // view type.
        this.videoPlayer = videoPlayer;

        if (videoPlayer instanceof VHVideoPlayerView) {
            // With any other IVHVideoPlayer, mContext stays null; start() skips the watermark for
            // such views anyway.
            mContext = ((VHVideoPlayerView) videoPlayer).getContext();
        }
        mPlayer.setVideoPlayer(this.videoPlayer);
    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer audioPlayer) {
        mPlayer.setAudioPlayer(audioPlayer);
    }


    private void setmStreamType(int type) {
        mPlayer.setmStreamType(type);
    }


    public void setmReconnectTimes(int times) {
        mPlayer.setmReconnectTimes(times);
    }

    public void setmBufferSeconds(int seconds) {
        mPlayer.setmBufferSeconds(seconds);
    }

    public boolean getProjectionScreen() {
        return enable_projection_screen;
    }

    public void setDPI(String definition) {
        mPlayer.setDefinition(definition);
    }

    public String getDpi() {
        // Reads the dispatcher's current definition field straight from MPlayer.
        return mPlayer.mDispatcher.mCurrentDPI;
    }

    public String getOriginalUrl() {
        if (mPlayer != null) return mPlayer.getOriginalUrl();
        return null;
    }

    public int getRealityBufferTime() {
        return mPlayer.getRealityBufferTime();
    }

    public void setmConnectTimeout(int seconds) {
        mPlayer.setmConnectTimeout(seconds);
    }

    private void setWaterMark() {
        // Downloads the image on a new thread with 5-second connect and read timeouts, decodes it
        // into a Bitmap and wraps it with mContext's resources. It then posts back to the main
        // thread to attach it.
        new Thread(new Runnable() {
            @Override
            public void run() {

                HttpURLConnection conn = null;
                InputStream in = null;
                try {
                    URL url = new URL(waterMarkUrl);
                    // An https URL yields an HttpsURLConnection; after the cast, both kinds are
                    // handled the same way.
                    if ("https".equalsIgnoreCase(url.getProtocol())) {
                        conn = (HttpsURLConnection) url.openConnection();
                    } else conn = (HttpURLConnection) url.openConnection();

                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    in = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    final Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoPlayer != null) {
                                // Checked again on the main thread, since the view may have gained
                                // a watermark while the download ran.
                                if (((VHVideoPlayerView) videoPlayer).getWaterMark() == null) {
                                    ((VHVideoPlayerView) videoPlayer).setWaterMark(drawable);
                                    ((VHVideoPlayerView) videoPlayer).setWaterMarkAlpha(waterMarkAlpha);
                                    // Alpha is always applied; a position outside 1 to 4 sets no
                                    // gravity, which leaves the view's own setting.
                                    switch (waterMarkGravity) {
                                        case 1: //左上
                                            ((VHVideoPlayerView) videoPlayer).setWaterMarkGravity(Gravity.LEFT);
                                            break;
                                        case 2: //右上
                                            ((VHVideoPlayerView) videoPlayer).setWaterMarkGravity(Gravity.RIGHT);
                                            break;
                                        case 3: //右下
                                            ((VHVideoPlayerView) videoPlayer).setWaterMarkGravity(Gravity.BOTTOM | Gravity.RIGHT);
                                            break;
                                        case 4: //左下
                                            ((VHVideoPlayerView) videoPlayer).setWaterMarkGravity(Gravity.LEFT | Gravity.BOTTOM);
                                            break;
                                    }


                                }
                            }
                        }
                    });
                } catch (MalformedURLException e) {
                    // Download failures are only printed; no watermark appears and the listener
                    // gets no event.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Runs on every path, including a failed connect, so the stream and the
                    // connection are always released.
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }

    public void setRealtimeSubtitle(boolean open) {
        mPlayer.setRealtimeSubtitle(open);
    }

    public void addExtraLogParam(String extraParam) {
        LogInfo.getInstance().setExtraData(extraParam);
    }

    public void pushMsgInfo() {
        mPlayer.pushMsgInfo();
    }

    @Override
    public void setLogParam(String param) {

    }

    public void setWaterMark(String url, int gravity, float alpha) {
        // Only stores values: call this before start, which checks the position and starts the
        // download. Alpha is always overwritten.
        if (!TextUtils.isEmpty(url)) waterMarkUrl = url;
        if (gravity > 0) waterMarkGravity = gravity;
        waterMarkAlpha = alpha;
    }

    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener listener) {
        this.mOnConnectChangedListener = listener;
    }

    @Override
    public void setListener(VHPlayerListener listener) {
        this.mListener = listener;
        mPlayer.setListener(listener);
    }

    private void sendError(final int code, final String msg) {
        // mListener is read when the post runs, so events queued before release reach no one once
        // it has cleared the listener.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onError(code, 0, msg);
            }
        });
    }

    private void sendEvent(final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onEvent(code, msg);
            }
        });
    }

    public boolean resumeAble() {
        // True once a room info reply has been parsed, even if the room was not live at the time.
        return !TextUtils.isEmpty(mDispatchURL);
    }


    @Override
    public void onMessage(String msg) {
        // Handles only service_room messages: live_start posts -272, live_over posts -273 and
        // live_converted calls pushMsgInfo. Other types are ignored.
        if (TextUtils.isEmpty(msg)) return;
        try {
            JSONObject object = new JSONObject(msg);
            String serviceType = object.optString("service_type");
            if (TextUtils.isEmpty(serviceType)) return;
            if (!serviceType.equals(VHLssApi.TYPE_ROOM)) return;
            String data = object.optString("data");
            // The data value is parsed a second time as its own JSON text; if that fails, the
            // JSONException is caught below and the message is dropped.
            JSONObject dataObject = new JSONObject(data);
            String type = dataObject.optString("type");
            if (TextUtils.isEmpty(type)) return;

            if (type.equals(VHLssApi.TYPE_STREAM_START)) {
                sendEvent(-272, dataObject.toString());
            } else if (type.equals(VHLssApi.TYPE_STREAM_STOP)) {
                sendEvent(-273, dataObject.toString());
            } else if (type.equals(VHLssApi.TYPE_STREAM_CONVERT)) {
                mPlayer.pushMsgInfo();
            }

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConnectStateChanged(ConnectServer.State state, int code) {
        if (mOnConnectChangedListener != null) {
            // Forwarded only when a listener was set with setOnConnectChangedListener; otherwise
            // state changes are dropped.
            mOnConnectChangedListener.onStateChanged(state, code);
        }
    }

    @Override
    public String getChannelId() {
        return mRoomId;
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }

    /////////////////////////////////check log//////////////////////////////////////////////////////////////////////

    private void trackInitEvent(String errorCode) {
        // Records an init failure: the error code is set on the reporter before the event is
        // collected. Codes used here are -1 for network, -2 for parse, and code:msg for server
        // errors.
        JSONObject object = new JSONObject();
        try {
            object.put("roomId", mRoomId);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().setErr(errorCode);
        LogReporter.getInstance().onCollection(LogReporter.LOG_EVENT_INITLSS_WATCH, false, object);
    }

    private void trackInitEvent() {
        JSONObject object = new JSONObject();
        try {
            object.put("roomId", mRoomId);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        // The success form sets no error code; getData calls it even when the room is not
        // streaming.
        LogReporter.getInstance().onCollection(LogReporter.LOG_EVENT_INITLSS_WATCH, object);

    }
}
