/*
 * Wraps an MPlayer for on-demand playback of a recorded session. init fetches playback info for a
 * record id, and getData parses it into a dispatch URL, a default-server JSON string, a stream
 * type, watermark, cue-point and subtitle settings. Only after that succeeds does mInit turn true,
 * letting start or prepare hand those values to MPlayer. MPlayer's state, error and event
 * callbacks are forwarded to the caller's listener, while errors and events raised here are posted
 * to the main looper through mDispatcher. Subtitles are downloaded, decoded and driven by a
 * SubtitleThread that polls the player position; seekto makes it resynchronise, and release stops
 * it and drops the player until the next init.
 */
package com.pelvador.vod;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.utils.FileUtil;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.Constants;
import com.pelvador.player.MPlayer;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.vod.VodPlayer;
import com.pelvador.player.vod.VodPlayerView;
import com.pelvador.vod.datas.SrtSubtitle;
import com.pelvador.vod.datas.SubtitleInfo;
import com.pelvador.vod.datas.SubtitleInfo.SrtBean;
import com.pelvador.vod.decoders.SrtDecoder;

import com.google.android.exoplayer2.text.Cue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a VHPlayer for callers and as an IVHService that joins PelvadorSDK after a successful
 * init and leaves it in release; its channel id is the record id and its access token is the token
 * passed to init.
 */
public class VHVodPlayer implements VHPlayer, IVHService {
    private static final String TAG = "VHVodPlayer";
    /**
     * release sets this to null and init creates a new one, so the null checks below mean
     * "released".
     */
    private MPlayer mPlayer;
    private String mRecordId = "";
    private String mAccessToken = "";

    private Context mContext;
    private VHPlayerListener mListener;
    /**
     * True while a playback-info request is in flight; it makes an overlapping init return early
     * instead of issuing a second request.
     */
    private boolean mLoading = false;
    /**
     * Set only after a successful response has been parsed; start and prepare refuse to run
     * without it.
     */
    private boolean mInit = false;
    /**
     * Bound to the main looper so that listener callbacks and watermark view changes raised from
     * network or worker threads run on the UI thread.
     */
    private Handler mDispatcher;
    private SurfaceView mSurfaceView;

    /**
     * The full response JSON with its "data" member replaced by the default_server object; it is
     * passed to MPlayer together with mDispatchURL.
     */
    private String mDefaultURLS = "";
    private String mDispatchURL = "";
    /**
     * Switched to "mp4_domainname" when the default server uri ends in ".mp4"; an empty uri keeps
     * the previous value.
     */
    private String mStreamType = "hls_domainname";
    private String waterMarkUrl = "";
    /**
     * Server or caller code from 1 to 4, mapped to a Gravity in setWaterMark(); 0 means no
     * watermark is fetched at start or prepare.
     */
    private int waterMarkGravity = 0;

    private float waterMarkAlpha = 1.0f;
    /**
     * Taken from the response's cue_point field; the file is downloaded only when the value ends
     * with "cuepoint.msg".
     */
    private String curePointUrl = "";

    private SrtSubtitle srtSubtitle;
    private SubtitleInfo subtitleInfo;
    private SubtitleThread subtitleThread;
    /**
     * Loop condition of SubtitleThread; it is volatile because another thread clears it to end the
     * loop.
     */
    private volatile boolean subtitleReady = false;
    /**
     * Set by seekto and cleared when the player reports START, so the subtitle thread blanks the
     * text during a seek and searches again afterwards.
     */
    private boolean subtitleReset = false;
    private SubtitleCallback subtitleCallback;

    /**
     * Read from projection_screen.enable in the response and defaults to true when that object or
     * field is absent.
     */
    private boolean enable_projection_screen = true;// 投屏开关

    private VodPlayerView vodPlayerView;

    /**
     * A null context throws immediately; every player built later uses this context for downloads
     * and resources.
     */
    public VHVodPlayer(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not null");
        }
        this.mContext = context;

        // The wrapped player's callbacks are routed through this adapter so that subtitle state
        // can react to START before the caller's listener sees it; these calls are not posted to
        // the main looper.
        mPlayer = new MPlayer(mContext, 2);
        mPlayer.setListener(new VHPlayerListener() {
            @Override
            public void onStateChanged(Constants.State state) {
                switch (state) {
                    case START:
                        // Ends the post-seek pause in SubtitleThread: index is already -1, so the
                        // next pass searches for the cue at the new position.
                        subtitleReset = false;
                        break;
                }
                if (mListener != null)
                    mListener.onStateChanged(state);
            }

            @Override
            public void onError(int type, int errorCode, String msg) {
                if (mListener != null)
                    mListener.onError(type, errorCode, msg);
            }

            @Override
            public void onEvent(int type, String msg) {
                if (mListener != null)
                    mListener.onEvent(type, msg);
            }
        });
        mDispatcher = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取播放信息
     */
    public void init(final String recordId, final String token) {
        // After release the player is rebuilt, and a display set since then is attached again,
        // with a SurfaceView taking precedence over a VodPlayerView.
        if (mPlayer == null) {
            mPlayer = new MPlayer(mContext, 2);
            if (mSurfaceView != null) {
                mPlayer.setDisplay(mSurfaceView);
            } else if (vodPlayerView != null) {
                mPlayer.setDisplay(vodPlayerView);
            }
        }
        // mInit is cleared before the mLoading check, so calling init again invalidates the
        // previous result even when the call returns early; the outstanding request can still set
        // it true on success.
        mInit = false;
        if (mLoading) return;
        mLoading = true;
        // Results arrive through an okhttp3 Callback, and listener notifications from it go
        // through sendError and sendEvent, which post to the main looper.
        VHVodApi.getWatchPlaybackInfo(recordId, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mLoading = false;
                // A network failure is tracked as "-1" and reported to the listener as error -1.
                trackInitEvent("-1");
                sendError(-1, "error network,please try later！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mLoading = false;
                String result = response.body().string();

                // Record id and token are stored only when getData accepts the body; a rejected
                // body leaves the previous values in place.
                if (getData(result, recordId)) {
                    mRecordId = recordId;
                    mAccessToken = token;

                    if (!TextUtils.isEmpty(curePointUrl) && curePointUrl.endsWith("cuepoint.msg")) {
                        FileUtil.getCuePointFile(curePointUrl, mContext, new FileUtil.FileCallback() {
                            @Override
                            public void onFile(File file) {
                                int end = curePointUrl.indexOf("//");
                                end = curePointUrl.indexOf("/", end + 2);
                                String domain = curePointUrl.substring(0, end);
                                sendEvent(-259, getUsrData(domain, file));
                            }
                        });
                    }
                    // Event -263 carries the JSON array of subtitle labels in server order, each
                    // label being "remark_lang" when a remark is present; these labels are the
                    // values setSubtitle accepts.
                    if (subtitleInfo != null) {
                        List<String> langs = new ArrayList<>();
                        for (SubtitleInfo.SrtBean srtBean : subtitleInfo.srt) {
                            langs.add(srtBean.lang);
                        }
                        sendEvent(-263, new JSONArray(langs).toString());

                        // The entry chosen by SubtitleInfo.getCurrentSrt is downloaded, decoded
                        // and started, and its label becomes currentLang, which setSubtitle
                        // compares against.
                        SubtitleInfo.SrtBean srtBean = subtitleInfo.getCurrentSrt();
                        if (srtBean != null) {
                            subtitleInfo.currentLang = srtBean.lang;
                            FileUtil.getSubtitleFile(srtBean.url, mContext, new FileUtil.FileCallback() {
                                @Override
                                public void onFile(File file) {
                                    SrtDecoder srtDecoder = new SrtDecoder();
                                    // The file is read as a String and turned back into bytes with
                                    // getBytes for SrtDecoder; an empty file leaves subtitles off.
                                    String content = FileUtil.readFile2ByteArray(file);
                                    if (!TextUtils.isEmpty(content)) {
                                        srtSubtitle = srtDecoder.decode(content.getBytes());
                                        onSubtitleDecoded();
                                    }
                                }
                            });
                        }
                    }
                    // Success is signalled with event -273 without waiting for the cue-point and
                    // subtitle downloads started above, so their events and the subtitle thread
                    // may follow later.
                    mInit = true;
                    sendEvent(-273, "init success");
                    initService();
                }
            }
        });
    }

    /**
     * Registers this instance as an IVHService with the SDK; release undoes it with leave.
     */
    private void initService() {
        PelvadorSDK.getInstance().join(this);
    }

    /**
     * Starts a fresh thread for each decoded subtitle file; setSubtitle stops the previous one
     * first by clearing subtitleReady and joining it.
     */
    private void onSubtitleDecoded() {
        subtitleReady = true;
        subtitleThread = new SubtitleThread();
        subtitleThread.start();
    }

    /**
     * 字幕控制
     */
    private class SubtitleThread extends Thread {
        /**
         * Polling state: -1 means unsynchronised and triggers a search over srtSubtitle.times;
         * otherwise index is the cue to show once the position reaches nextTime.
         */
        private int index = -1;
        private long nextTime = -1;
        private boolean notifyUI = false;

        /**
         * For example, with times {1000, 4000, 7000} and position 500, index becomes 0 and
         * nextTime 1000 with nothing shown. At 1000 cue 0 is shown, index moves to 1 and nextTime
         * to 4000. After the last cue nextTime becomes Long.MAX_VALUE, so nothing else fires until
         * a seek resets index.
         */
        @Override
        public void run() {
            super.run();
            while (subtitleReady) {
                // Without a subtitle view or callback, or without a player, the pass is skipped
                // and the loop polls again immediately.
                if ((vodPlayerView == null || vodPlayerView.getSubtitleView() == null)
                        && subtitleCallback == null) {
                    continue;
                }
                if (mPlayer == null) {
                    continue;
                }
                if (subtitleReset) {
                    index = -1;
                    nextTime = -1;
                    // notifyUI makes the blanking happen once per seek instead of on every pass
                    // while subtitleReset stays set.
                    if (!notifyUI) {
                        notifyUI = true;
                        onSubtitleUI(null);
                    }
                    continue;
                }
                long position = mPlayer.getPosition();
                if (index == -1) {
                    // Cleared here so that the next seek blanks the subtitle again.
                    notifyUI = false;
                    if (position < srtSubtitle.times[0]) {
                        index = 0;
                        nextTime = srtSubtitle.times[0];
                        onSubtitleUI(null);
                        continue;
                    }
                    // A position at or after the last time matches no interval, so index stays -1
                    // and the search runs again on the next pass.
                    for (int i = 0; i < srtSubtitle.count - 1; i++) {
                        if (position >= srtSubtitle.times[i] && position < srtSubtitle.times[i + 1]) {
                            index = i;
                            nextTime = srtSubtitle.times[i + 1];
                            Cue cue = null;
                            if (srtSubtitle != null) {
                                cue = srtSubtitle.cues[index];
                                onSubtitleUI(cue);
                            }
                            break;
                        }
                    }
                } else {
                    if (srtSubtitle != null && position >= nextTime) {
                        if (srtSubtitle != null) {
                            Cue cue = srtSubtitle.cues[index];
                            onSubtitleUI(cue);
                            if (index < srtSubtitle.count - 1) {
                                index++;
                                nextTime = srtSubtitle.times[index];
                            } else {
                                nextTime = Long.MAX_VALUE;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The callback is invoked directly on the subtitle thread, while the view update is posted to
     * the view's thread; a null cue becomes null for the callback and an empty string for the
     * view.
     */
    private void onSubtitleUI(Cue cue) {
        if (subtitleCallback != null) {
            subtitleCallback.onSubtitle(cue == null ? null : cue.text.toString());
        }
        if (vodPlayerView != null && vodPlayerView.getSubtitleView() != null) {
            vodPlayerView.getSubtitleView().post(new Runnable() {
                @Override
                public void run() {
                    vodPlayerView.getSubtitleView().setText(cue == null ? "" : cue.text.toString());
                }
            });
        }
    }

    /**
     * Returns null once released; otherwise it returns whatever MPlayer reports.
     */
    public String getOriginalUrl() {
        if (mPlayer != null) {
            return mPlayer.getOriginalUrl();
        }
        return null;
    }

    /**
     * 获取点播信息
     *
     * @param data 接口json数据
     */
    private boolean getData(String data, String recordId) {
        // Returns true only for code 200 with a complete parse. Any other code is tracked as
        // "code:msg", for example 500 with "busy" becomes "500:busy", and is reported as error -1
        // with msg. Any exception, such as a missing data or default_server object or a missing
        // uri, is tracked as "-2" and reported with the exception message.
        boolean success = false;
        try {
            JSONObject object = new JSONObject(data);
            String msg = object.optString("msg");
            int code = object.optInt("code");
            if (code == 200) {
                JSONObject json = object.optJSONObject("data");
                JSONObject logInfo = json.optJSONObject("log_info");

                curePointUrl = json.optString("cue_point");

                String definition = json.optString("definition");
                JSONObject defaultServer = json.optJSONObject("default_server");
                String originalDispatch = json.optString("dispatch_server");
                JSONObject water_mark = json.optJSONObject("watermark");
                // Server watermark values override the current ones only when non-empty or
                // positive, so values set earlier through setWaterMark survive a response without
                // a watermark.
                String url = water_mark == null ? "" : water_mark.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    waterMarkUrl = url;
                }
                int position = water_mark == null ? 0 : water_mark.optInt("position");
                if (position > 0) {
                    waterMarkGravity = position;
                }
                // The room id is set before initBaseData runs, so the log info carries the record
                // id even when log_info is absent.
                LogInfo.getInstance().roomId = recordId;
                if (logInfo != null) {
                    LogInfo.getInstance().initBaseData(logInfo);
                }
                // getString throws when uri is missing, and a null default_server throws here too;
                // both end in the catch block below.
                String uri = defaultServer.getString("uri");
                if (!TextUtils.isEmpty(uri)) {
                    if (uri.endsWith(".mp4")) {
                        mStreamType = "mp4_domainname";
                    } else
                        mStreamType = "hls_domainname";
                }
                String rand = defaultServer.optString("rand");
                // With dispatch "D", app id "A", rand "R", uri "U" and definition "Q", this yields
                // "D/api/dispatch_replay?webinar_id=A&rand=R&uid=id&uri=U&quality=Q&bu=1".
                mDispatchURL = originalDispatch + "/api/dispatch_replay?" +
                        "webinar_id=" + PelvadorSDK.getInstance().getAPP_ID() +
                        "&rand=" + rand + "&uid=id" +
                        "&uri=" + uri + "&quality=" + definition + "&bu=1";
                // The parsed response keeps its code and msg, but its data becomes only the
                // default server entry before being serialised for MPlayer.
                object.put("data", defaultServer);
                mDefaultURLS = object.toString();
                L.i(TAG, "mDefaultURLS:" + mDefaultURLS);
                JSONObject subtitle_info = json.optJSONObject("subtitle_info");
                if (subtitle_info != null) {
                    subtitleInfo = new SubtitleInfo();
                    subtitleInfo.srt = new ArrayList<>();
                    JSONArray srt = subtitle_info.getJSONArray("srt");
                    for (int i = 0; i < srt.length(); i++) {
                        JSONObject itemObject = (JSONObject) srt.get(i);
                        SrtBean srtBean = new SrtBean();
                        srtBean.is_default = itemObject.optInt("is_default");
                        srtBean.remark = itemObject.optString("remark");
                        srtBean.lang = itemObject.optString("lang");
                        if (!TextUtils.isEmpty(srtBean.remark)) {
                            // With remark "A" and lang "en", the label becomes "A_en"; it is both
                            // the -263 event value and the key that setSubtitle matches.
                            srtBean.lang = srtBean.remark + "_" + srtBean.lang;
                        }
                        srtBean.url = itemObject.optString("url");
                        subtitleInfo.srt.add(srtBean);
                    }
                }

                JSONObject projectionScreen = json.optJSONObject("projection_screen");
                if (projectionScreen != null) {
                    enable_projection_screen = projectionScreen.optBoolean("enable", true);
                }
                // 上报成功日志
                success = true;
                // mRecordId is set before tracking so the success log carries the new id, whereas
                // the failure paths log whatever id was stored before.
                mRecordId = recordId;
                trackInitEvent();
            } else {
                // 上报失败日志报错信息
                trackInitEvent(code + ":" + msg);
                sendError(-1,msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            trackInitEvent("-2");
            sendError(-1,e.getMessage());

        }
        return success;
    }

    public String getCurePoint() {
        return curePointUrl;
    }

    private String getUsrData(String domain, File file) {
        if (file != null && !(file.length() <= 0)) {
            String message = FileUtil.readFile2String(file);
            if (TextUtils.isEmpty(message)) {
                return null;
            }
            if (message.startsWith("\uFEFF")) {
                message = message.substring(1);
            }
            try {
                JSONObject object = new JSONObject(message);
                JSONArray array = object.optJSONArray("usrdata");
                if (array == null) return null;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = (JSONObject) array.get(i);
                    item.put("picurl", domain + item.getString("picurl"));
                }
                return array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * 设置渲染容器
     */
    @Override
    public void setDisplay(SurfaceView surfaceView) {
        // A null view is ignored; the view is kept so that init can attach it to a rebuilt player.
        if (surfaceView == null) {
            return;
        }
        mSurfaceView = surfaceView;
        if (mPlayer != null) {
            mPlayer.setDisplay(surfaceView);
        }
    }

    /**
     * This view also receives subtitle text and the watermark, neither of which a bare SurfaceView
     * gets.
     */
    public void setDisplay(VodPlayerView vodPlayerView) {
        if (vodPlayerView == null) {
            return;
        }
        this.vodPlayerView = vodPlayerView;
        if (mPlayer != null) {
            mPlayer.setDisplay(vodPlayerView);
        }
    }

    /**
     * 设置水印
     *
     * @param url     水印地址
     * @param gravity 位置
     * @param alpha   透明度
     */
    public void setWaterMark(String url, int gravity, float alpha) {
        // Only stores the values, which take effect at the next start or prepare when gravity is
        // non-zero and the view has no watermark yet. An empty url or non-positive gravity keeps
        // the previous values, while alpha is always replaced.
        if (!TextUtils.isEmpty(url)) {
            waterMarkUrl = url;
        }
        if (gravity > 0) {
            waterMarkGravity = gravity;
        }
        waterMarkAlpha = alpha;
    }

    /**
     * Downloads the image on a new thread with 5-second connect and read timeouts, then applies it
     * on the main looper. It applies the image only if the view still has no watermark, since two
     * starts can both launch a fetch. Gravity codes other than 1 to 4 leave the view's gravity as
     * it is, and I/O errors are printed with no watermark shown.
     */
    private void setWaterMark() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                try {
                    URL url = new URL(waterMarkUrl);
                    if ("https".equalsIgnoreCase(url.getProtocol()))
                        conn = (HttpsURLConnection) url.openConnection();
                    else
                        conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);
                    inputStream = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    final Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                    mDispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            if (vodPlayerView != null && vodPlayerView.getWaterMark() == null) {
                                vodPlayerView.setWaterMark(drawable);
                                vodPlayerView.setWaterMarkAlpha(waterMarkAlpha);
                                switch (waterMarkGravity) {
                                    case 1:
                                        vodPlayerView.setWaterMarkGravity(Gravity.LEFT);
                                        break;
                                    case 2:
                                        vodPlayerView.setWaterMarkGravity(Gravity.RIGHT);
                                        break;
                                    case 3:
                                        vodPlayerView.setWaterMarkGravity(Gravity.BOTTOM | Gravity.RIGHT);
                                        break;
                                    case 4:
                                        vodPlayerView.setWaterMarkGravity(Gravity.BOTTOM | Gravity.LEFT);
                                        break;
                                }
                            }
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 设置渲染模式
     */
    @Override
    public void setDrawMode(int drawMode) {
        // Calls the player without a null check, so this must not be used after release.
        mPlayer.setDrawMode(drawMode);
    }

    /**
     * Forwards the key to the shared LogInfo, whose text start and prepare pass to MPlayer as its
     * log parameter.
     */
    public void addExtraLogParam(String key) {
        LogInfo.getInstance().setExtraData(key);
    }

    @Override
    public void setLogParam(String data) {

    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer videoPlayer) {

    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer audioPlayer) {

    }

    @Override
    public void setListener(VHPlayerListener listener) {
        this.mListener = listener;
    }

    /**
     * Plays an arbitrary URL directly, bypassing init and the mInit check.
     */
    @Override
    public void startPlay(String url) {
        if (mPlayer != null) {
            mPlayer.startPlay(url);
        }
    }

    @Override
    public void prepare(String url) {
        if (mPlayer != null) {
            mPlayer.prepare(url);
        }
    }


    /**
     * 开始播放
     */
    public void start() {
        // The log parameter and stream type are set before startPlay so the player uses them for
        // this dispatch. The "not initialised" error is delivered synchronously with type -2,
        // unlike the posted errors from init.
        if (mInit) {
            if (waterMarkGravity != 0 && vodPlayerView != null && vodPlayerView.getWaterMark() == null) {
                setWaterMark();
            }
            mPlayer.setLogParam(LogInfo.getInstance().toString());
            mPlayer.setStreamType(mStreamType);
            mPlayer.startPlay(mDispatchURL, mDefaultURLS);
        } else {
            if (mListener != null) {
                mListener.onError(-2, 0, "请先初始化");
            }
        }
    }

    /**
     * 准备
     */
    public void prepare() {
        // Same sequence as start, but it asks MPlayer to prepare the dispatch and default-server
        // data instead of playing it.
        if (mInit) {
            if (waterMarkGravity != 0 && vodPlayerView != null && vodPlayerView.getWaterMark() == null) {
                setWaterMark();
            }
            mPlayer.setLogParam(LogInfo.getInstance().toString());
            mPlayer.setStreamType(mStreamType);
            mPlayer.prepare(mDispatchURL, mDefaultURLS);
        } else {
            if (mListener != null) {
                mListener.onError(-2, 0, "请先初始化");
            }
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null)
            mPlayer.stop();
    }

    @Override
    public void seekto(long pos) {
        // subtitleReset is set even when no player exists; it stays set until a START state
        // arrives.
        if (mPlayer != null)
            mPlayer.seekto(pos);
        subtitleReset = true;
    }

    @Override
    public void pause() {
        if (mPlayer != null)
            mPlayer.pause();
    }

    @Override
    public void resume() {
        if (mPlayer != null)
            mPlayer.resume();
    }

    @Override
    public void release() {
        // Clearing subtitleReady ends the subtitle loop without waiting for it. Views and the
        // player are dropped only when a player exists, and the service leaves the SDK before the
        // player is released.
        mInit = false;
        subtitleReady = false;
        PelvadorSDK.getInstance().leave(this);
        if (mPlayer != null) {
            mPlayer.release();
            mSurfaceView = null;
            vodPlayerView = null;
            mPlayer = null;
        }
    }

    /**
     * 设置播放速度
     */
    @Override
    public float setSpeed(float speed) {
        // Returns 1f when released; otherwise it returns the value MPlayer reports for the
        // requested speed.
        if (mPlayer != null)
            return mPlayer.setSpeed(speed);
        return 1f;
    }

    @Override
    public long getDuration() {
        // Reports 0 when released, and getPosition below does the same.
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    @Override
    public long getPosition() {
        return mPlayer == null ? 0 : mPlayer.getPosition();
    }

    /**
     * Only an inner VodPlayer can report its content buffered position; any other inner player, or
     * a released one, yields 0.
     */
    public long getBufferedPosition() {
        if (mPlayer != null) {
            VHPlayer player = mPlayer.mPlayer;
            if (player instanceof VodPlayer) {
                return ((VodPlayer) player).getContentBufferedPosition();
            }
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // Playing means the wrapped player reports the START state; a released player counts as
        // not playing.
        return mPlayer != null && mPlayer.getState() == Constants.State.START;
    }

    /**
     * Reports true when no player exists, and setFreeSeekAble below is ignored in that case.
     */
    public boolean isFreeSeekAble() {
        if (mPlayer != null) {
            return mPlayer.isFreeSeekAble();
        }
        return true;
    }

    public void setFreeSeekAble(boolean freeSeekAble) {
        if (mPlayer != null) {
            mPlayer.setFreeSeekAble(freeSeekAble);
        }
    }

    /**
     * 设置渲染分辨率
     */
    public void setDPI(String definition) {
        // Calls the player without a null check, so this must not be used after release.
        mPlayer.setDefinition(definition);
    }

    /**
     * 获取当前播放器的状态
     */
    @Override
    public Constants.State getState() {
        // Returns null after release rather than a State value.
        if (mPlayer != null)
            return mPlayer.getState();
        return null;
    }

    @Override
    public void onMessage(String data) {

    }

    /**
     * The listener is checked when posting but read again when the runnable runs on the main
     * looper; with no listener the error is dropped.
     */
    private void sendError(final int code, final String message) {
        if (mListener != null) {
            mDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onError(code, 0, message);
                }
            });
        }
    }

    /**
     * Same posting rule as sendError, but for events such as the init, subtitle-language and
     * cue-point notifications.
     */
    private void sendEvent(final int code, final String message) {
        if (mListener != null) {
            mDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onEvent(code, message);
                }
            });
        }
    }

    /**
     * Success log: event "2004" with the current record id.
     */
    private void trackInitEvent() {
        JSONObject object = new JSONObject();
        try {
            object.put("recordId", mRecordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().onCollection("2004", object);
    }

    /**
     * Failure log: the error text is set on the reporter before collecting event "2004" flagged
     * false with the current record id.
     */
    private void trackInitEvent(String errMsg) {
        JSONObject object = new JSONObject();
        try {
            object.put("recordId", mRecordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().setErr(errMsg);
        LogReporter.getInstance().onCollection("2004", false, object);
    }

    @Override
    public String getChannelId() {
        return mRecordId;
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int code) {

    }

    public boolean getProjectionScreen() {
        return enable_projection_screen;
    }

    /**
     * Requesting the current label does nothing. Otherwise the caller blocks until the running
     * subtitle thread exits, and the new label's file is then downloaded and decoded, which starts
     * a new thread. An unknown label leaves subtitles stopped, and if the join is interrupted the
     * interrupt status is restored.
     */
    public void setSubtitle(String lang) {
        if (TextUtils.equals(lang, subtitleInfo.currentLang)) {
            return;
        }
        subtitleReady = false;
        if (subtitleThread != null) {
            try {
                subtitleThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        subtitleThread = null;
        srtSubtitle = null;
        SrtBean srtBean = subtitleInfo.getSrt(lang);
        if (srtBean != null) {
            subtitleInfo.currentLang = srtBean.lang;
            FileUtil.getSubtitleFile(srtBean.url, mContext, new FileUtil.FileCallback() {
                @Override
                public void onFile(File file) {
                    SrtDecoder srtDecoder = new SrtDecoder();
                    String content = FileUtil.readFile2ByteArray(file);
                    if (!TextUtils.isEmpty(content)) {
                        srtSubtitle = srtDecoder.decode(content.getBytes());
                        onSubtitleDecoded();
                    }
                }
            });
        }
    }

    /**
     * Receives the cue text, or null when nothing should be shown; it is called on the subtitle
     * thread, not the main thread.
     */
    public interface SubtitleCallback {
        void onSubtitle(String cue);
    }

    /**
     * Setting a callback lets the subtitle thread run even without a VodPlayerView subtitle view.
     */
    public void setSubtitleCallback(SubtitleCallback callback) {
        this.subtitleCallback = callback;
    }
}
