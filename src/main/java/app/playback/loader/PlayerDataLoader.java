/*
 * Fetches playback room data, VOD video info and expression data from the configured web host, and
 * downloads signal and chat files to disk. Each public fetch or download method wraps a private
 * worker in Observable.create, so the blocking network call runs only when and where the stream is
 * subscribed. Failures reach the stream as LPError: a null response or a timeout or unknown-host
 * exception becomes the shared timeoutError, a non-successful HTTP reply carries its status, a
 * nonzero body code carries the server code, and other caught exceptions use -4. Host URLs come
 * from the static HOSTS_WEB array built in initHostConfig.
 */
package app.playback.loader;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCall;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.HostConfig;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.bean.Data;
import com.baijiayun.playback.bean.ExpressionBean;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.VideoData;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.util.Utils;

import app.player.cdn.NetRequestFactory;
import app.signal.file.SignalSegment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class PlayerDataLoader {

    /**
     * Raw user agent; when null, requests send an empty User-Agent header, otherwise an encoded
     * form of it.
     */
    public String userAgent;

    /**
     * One shared error object with code -1, returned for null responses and for timeout or
     * unknown-host exceptions.
     */
    public LPError timeoutError = new LPError(-1, "连接超时,请检查网络连接");
    public BJNetRequestManager requestManager;
    /**
     * Sent unchanged as the is_download form field of the room-data request; stays 0 until
     * setIsDownload is called.
     */
    public int isDownload;

    /**
     * Gets the shared request manager and rebuilds the static host table from the current SDK
     * settings, so hosts reflect the settings at the time a loader is constructed.
     */
    public PlayerDataLoader() {
        requestManager = NetRequestFactory.getRequestManager();
        initHostConfig();
    }

    /**
     * Fills HostConfig.HOSTS_WEB with three hosts ordered debug, pre-release, release, which the
     * URL builders index by deploy type. Precedence: a non-empty PLAYBACK_HOST fills all three
     * slots; otherwise a custom domain is combined with the infix and suffix; otherwise the API
     * prefix is used. The suffix falls back to the default domain when customEnvironmentSuffix is
     * empty. Example: prefix www with no suffix gives test-www, beta-www and www hosts on the
     * default domain, each under https.
     */
    public static void initHostConfig() {
        // 回放服务地址可配置(BJYPlayerSDK.PLAYBACK_HOST)
        if (!TextUtils.isEmpty(BJYPlayerSDK.PLAYBACK_HOST)) {
            HostConfig.HOSTS_WEB = new String[]{BJYPlayerSDK.PLAYBACK_HOST, BJYPlayerSDK.PLAYBACK_HOST, BJYPlayerSDK.PLAYBACK_HOST};
            return;
        }
        String ext = TextUtils.isEmpty(BJYPlayerSDK.customEnvironmentSuffix) ? "baijiayun.com" : BJYPlayerSDK.customEnvironmentSuffix;
        // 是否自定义域名
        if (!TextUtils.isEmpty(BJYPlayerSDK.CUSTOM_DOMAIN)) {
            // Only the at infix gets distinct test- and beta- hosts; any other infix repeats one
            // host in all three slots.
            if ("at".equals(BJYPlayerSDK.customEnvironmentInfix)) {
                HostConfig.HOSTS_WEB = new String[]{
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".test-").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(ext), // debug
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".beta-").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(ext), // preRelease
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(ext)  // release
                };
            } else { // 其他环境
                HostConfig.HOSTS_WEB = new String[]{
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(ext), // debug
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(ext), // preRelease
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(ext)  // release
                };
            }
        } else {  // 不使用自定义域名
            // 是否自定义了api
            if ("www".equals(BJYPlayerSDK.customAPIPrefix)) {
                // Only the www prefix gets test- and beta- variants; a custom prefix uses one host
                // in all three slots.
                HostConfig.HOSTS_WEB = new String[]{
                        "https://".concat("test-").concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(ext), // debug
                        "https://".concat("beta-").concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(ext), // preRelease
                        "https://".concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(ext)  // release
                };
            } else { // 自定义了api
                HostConfig.HOSTS_WEB = new String[]{
                        "https://".concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(ext), // debug
                        "https://".concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(ext), // preRelease
                        "https://".concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(ext)  // release
                };
            }
        }
    }

    /**
     * Picks the host for the current deploy type, whose getType value must index the three-entry
     * host table, then appends the playback or VOD endpoint path.
     */
    public final String buildPlayUrl(boolean isPlayback) {
        if (isPlayback) {
            return HostConfig.HOSTS_WEB[BJYPlayerSDK.DEPLOY_TYPE.getType()].concat("/appapi/playback/getPlayInfo");
        } else {
            return HostConfig.HOSTS_WEB[BJYPlayerSDK.DEPLOY_TYPE.getType()].concat("/vod/video/getPlayUrl");
        }
    }

    public final String buildExpressionUrl() {
        return HostConfig.HOSTS_WEB[BJYPlayerSDK.DEPLOY_TYPE.getType()].concat("/appapi/playback/getExpressionInfo");
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    /**
     * Delegates to the no-arg constructor first so the request manager and hosts are set before
     * the user agent.
     */
    public PlayerDataLoader(String userAgent) {
        this();
        this.userAgent = userAgent;
    }

    public Observable<File> downloadSignalFiles(
            final PBRoomData.PBSignal pbSignal,
            final File localFileDir) {
        return Observable
                .create(emitter -> downloadSignalFilesAsync(pbSignal, localFileDir, emitter));
    }

    /**
     * Chooses the command signal instead of the full signal when the command has a URL and there
     * is at least one chat file. It names every local file by the MD5 hex of its URL inside
     * localFileDir, so the same URL always maps to the same file, and then downloads only the
     * chosen signal file. The chat paths set here are the ones
     * PlaybackDownloadTask.prepareDownloads copies into its segments.
     */
    private void downloadSignalFilesAsync(
            PBRoomData.PBSignal pbSignal,
            File localFileDir, ObservableEmitter<File> observableEmitter) throws Exception {
        PBRoomData.FileUrl signalData = pbSignal.all;
        // 有 command 信令且有分段聊天文件时改为下载 command 信令
        PBRoomData.FileUrl commandData = pbSignal.command;
        if (commandData != null && !TextUtils.isEmpty(commandData.url)
                && pbSignal.chat != null && pbSignal.chat.length > 0) {
            signalData = commandData;
        }
        signalData.localFile = new File(localFileDir, PBUtils.md5Hex(signalData.url));
        if (pbSignal.chat != null) {
            for (PBRoomData.FileUrl chat : pbSignal.chat) {
                chat.localFile = new File(localFileDir, PBUtils.md5Hex(chat.url));
            }
        }
        BJLog.d("PlayerDataLoader", "download " + signalData.url);
        LPError error = downloadFile(signalData.url, signalData.localFile);
        // One initial attempt plus at most three retries, so four tries in total; the error from
        // the last try is kept.
        int retry = 0;
        while (error != null) {
            if (retry == 3) {
                break;
            }
            retry++;
            error = downloadFile(signalData.url, signalData.localFile);
        }

        // On failure the stream gets the last error; on success it emits the local file, which the
        // chosen FileUrl also holds.
        if (error != null) {
            LPRxUtils.onError(observableEmitter, error);
        } else {
            observableEmitter.onNext(signalData.localFile);
        }
        BJLog.d("PlayerDataLoader", "done " + signalData.url);
    }

    public Observable<SignalSegment> downloadChat(
            final SignalSegment segment) {
        return Observable.create(emitter -> downloadChatFile(segment, emitter));
    }

    private void downloadChatFile(
            SignalSegment segment, ObservableEmitter<SignalSegment> observableEmitter) throws Exception {
        // A segment with no URL passes through unchanged, with no download.
        if (TextUtils.isEmpty(segment.url)) {
            observableEmitter.onNext(segment);
            return;
        }
        BJLog.d("PlayerDataLoader", "download chat.json " + segment.url);
        // Same retry rule as the signal download: up to four attempts, each writing into
        // segment.file.
        LPError error = downloadFile(segment.url, segment.file);
        int retry = 0;
        while (error != null) {
            if (retry == 3) {
                break;
            }
            retry++;
            error = downloadFile(segment.url, segment.file);
        }
        if (error != null) {
            BJLog.e("PlayerDataLoader", "error " + error.getMessage());
            LPRxUtils.onError(observableEmitter, error);
            return;
        }
        BJLog.d("PlayerDataLoader", "done download chat.json " + segment.url);
        observableEmitter.onNext(segment);
    }

    public Observable<ExpressionBean> fetchExpressions(String classId) {
        return Observable.create(emitter -> requestExpressions(classId, emitter));
    }

    /**
     * Posts class_id as a form body. An empty successful body completes the stream with no item.
     * Only IOException is caught here, so any other exception thrown by the call leaves this
     * method and reaches the Observable through create's error handling.
     */
    private void requestExpressions(String classId, ObservableEmitter<ExpressionBean> observableEmitter) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        final BJRequestBody requestBodyPost = BJRequestBody.createWithFormEncode(params);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent() == null ? "" : PBUtils.encodeHeadInfo(getUserAgent()));
        BJNetCall call = requestManager.newPostCall(buildExpressionUrl(), requestBodyPost, headers);
        try {
            // Passing this loader ties the call to it, so cancelAll can cancel it.
            BJResponse response = call.executeSync(PlayerDataLoader.this);
            if (response == null) {
                LPRxUtils.onError(observableEmitter, timeoutError);
                return;
            }
            if (response.isSuccessful()) {
                String body = response.getResponseString();
                if (!TextUtils.isEmpty(body)) {
                    observableEmitter.onNext(PBJsonUtils.parseString(body, ExpressionBean.class));
                } else {
                    observableEmitter.onComplete();
                }
            } else {
                LPRxUtils.onError(observableEmitter, new LPError(response.code(), response.message()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            LPRxUtils.onError(observableEmitter, new LPError(-4, e));
        }
    }

    public Observable<PBRoomData> fetchRoomData(String classId, long sessionId, int ver, String token) {
        return Observable.create(emitter -> requestRoomData(classId, sessionId, token, ver, emitter));
    }

    /**
     * Builds the form body: session_id and version are sent only when non-negative, so passing -1
     * for either omits it, while the other fixed fields are always sent. Example: sessionId -1 and
     * ver 0 send version 0 and no session_id.
     */
    private void requestRoomData(String classId,
                                 long sessionId,
                                 String token,
                                 int ver,
                                 ObservableEmitter<PBRoomData> observableEmitter) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        if (sessionId >= 0) {
            params.put("session_id", String.valueOf(sessionId));
        }
        params.put("token", token);
        if (ver >= 0) {
            params.put("version", String.valueOf(ver));
        }
        params.put("type", String.valueOf(1));
        params.put("skip_verify", String.valueOf(1));
        params.put("ver", String.valueOf(3));
        params.put("use_encrypt", BJYPlayerSDK.IS_ENCRYPT ? "1" : "0");
        params.put("client_type", "android");
        params.put("is_download", String.valueOf(isDownload));
        params.put("supports_https", "1");

        final BJRequestBody requestBody = BJRequestBody.createWithFormEncode(params);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent() == null ? "" : PBUtils.encodeHeadInfo(getUserAgent()));
        BJNetCall call = requestManager.newPostCall(buildPlayUrl(true), requestBody, headers);
        try {
            BJResponse response = call.executeSync(PlayerDataLoader.this);
            if (response == null) {
                LPRxUtils.onError(observableEmitter, timeoutError);
                return;
            }
            if (response.isSuccessful()) {
                String body = response.getResponseString();
                Data roomData = PBJsonUtils.parseString(
                        body,
                        Data.class
                );
                // An HTTP reply can succeed while the body reports failure; only code 0 emits the
                // nested room data, and other codes become an LPError with the server message.
                if (roomData.code == 0) {
                    observableEmitter.onNext(roomData.roomData);
                } else {
                    LPRxUtils.onError(observableEmitter, new LPError(roomData.code, roomData.message));
                }
            } else {
                LPRxUtils.onError(observableEmitter, new LPError(response.code(), response.message()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            //捕获网络超时的异常
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                LPRxUtils.onError(observableEmitter, timeoutError);
            } else {
                LPRxUtils.onError(observableEmitter, new LPError(-4, e));
            }
        }
    }

    public Observable<VideoItem> fetchVideoItem(long id, String token, String accessKey) {
        return Observable.create(emitter -> requestVideoItem(id, token, accessKey, emitter));
    }

    /**
     * Posts vid, token and fixed flags to the VOD endpoint; access_key is added only when
     * non-empty. The user agent is encoded with Utils here instead of PBUtils.
     */
    private void requestVideoItem(long id, String token, String accessKey, ObservableEmitter<VideoItem> observableEmitter) throws Exception {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("vid", String.valueOf(id));
        parameters.put("client_type", "android");
        parameters.put("token", token);
        parameters.put("ver", "2");
        parameters.put("use_encrypt", BJYPlayerSDK.IS_ENCRYPT ? "1" : "0");
        if (!TextUtils.isEmpty(accessKey)) {
            parameters.put("access_key", accessKey);
        }
        parameters.put("supports_https", "1");

        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent() == null ? "" : Utils.encodeHeadInfo(getUserAgent()));

        BJRequestBody request = BJRequestBody.createWithFormEncode(parameters);
        BJNetCall call = requestManager.newPostCall(buildPlayUrl(false), request, headers);
        try {
            BJResponse response = call.executeSync(PlayerDataLoader.this);
            if (response == null) {
                LPRxUtils.onError(observableEmitter, timeoutError);
                return;
            }
            if (response.isSuccessful()) {
                String resp = response.getResponseString();
                BJLog.d("PlayerInfoLoader", "load videoInfo response str=" + resp);
                VideoData videoDataResponse = PBJsonUtils.parseString(
                        resp,
                        VideoData.class
                );
                if (videoDataResponse.code == 0) {
                    observableEmitter.onNext(videoDataResponse.data);
                } else {
                    BJLog.w("PlayerInfoLoader", "load videoInfo resp code is=" + videoDataResponse.code);
                    // For code 5300 the error message is taken from data.url instead of msg.
                    if (videoDataResponse.code == 5300) {
                        LPRxUtils.onError(observableEmitter, new LPError(videoDataResponse.code, videoDataResponse.data.url));
                    } else {
                        LPRxUtils.onError(observableEmitter, new LPError(videoDataResponse.code, videoDataResponse.msg));
                    }
                }
            } else {
                LPRxUtils.onError(observableEmitter, new LPError(response.code(), response.message()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            //捕获网络超时的异常
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                LPRxUtils.onError(observableEmitter, timeoutError);
            } else {
                LPRxUtils.onError(observableEmitter, new LPError(-4, e));
            }
        }
    }

    /**
     * Downloads fileURL into saveTo on the calling thread and returns null on success or an
     * LPError otherwise, never throwing IOException to the caller. A non-successful reply has its
     * body closed before the error is returned; a null response maps to timeoutError.
     */
    public final LPError downloadFile(String fileURL, File saveTo) {
        BJNetCall call = requestManager.newDownloadCall(fileURL, saveTo, null);
        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            BJFileLog.d(PlayerDataLoader.class, "当前下载URL：," + fileURL);

            BJResponse response = call.executeSync(PlayerDataLoader.this);
            if (response == null) {
                return timeoutError;
            }
            if (!response.isSuccessful()) {
                Util.closeQuietly(response.getResponse().body());
                return new LPError(response.code(), response.message());
            }

            // Okio.sink on the file replaces any earlier content; reads go straight into the
            // sink's own buffer, so no extra copy is made.
            sink = Okio.buffer(
                    Okio.sink(saveTo));
            Buffer buffer = sink.buffer();

            source = response.getResponse().body().source();

            // 每次读取 200KB 并写入文件
            while (source.read(buffer, 200 * 1024) != -1) {
                // emit pushes the buffered bytes to the file after each chunk, so memory stays
                // near one chunk; read returns -1 at the end of the body, and closing the sink in
                // finally writes anything left.
                sink.emit();
            }

        } catch (IOException e) {
            return new LPError(-4, e);
        } finally {
            // Both streams are closed quietly whether the copy finished, failed or never started.
            if (source != null) {
                Util.closeQuietly(source);
            }
            if (sink != null) {
                Util.closeQuietly(sink);
            }
        }
        return null;
    }

    /**
     * Cancels calls started by this loader, since each executeSync was given this object.
     */
    public void cancelAll() {
        requestManager.cancelCalls(this);
    }
}
