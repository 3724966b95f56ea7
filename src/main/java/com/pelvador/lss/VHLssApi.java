/*
 * Wraps the live-room HTTP calls. getWatchLiveInfo and getPublishInfo post a form holding room_id
 * plus the base fields VHAPI builds from the access token, and run the call asynchronously.
 * getDispatchURL makes a blocking GET and returns the response body, or the default it was given.
 * The type constants name the message kinds that VHLivePlayer.onMessage matches.
 */
package com.pelvador.lss;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.FormBody;

public class VHLssApi {
    /**
     * Values of the type field inside service_room messages; TYPE_ROOM is the service_type that
     * marks those messages.
     */
    public final static String TYPE_STREAM_START = "live_start";
    public final static String TYPE_STREAM_STOP = "live_over";
    public final static String TYPE_STREAM_CONVERT = "live_converted";
    public final static String TYPE_ROOM = "service_room";

    /**
     * 获取直播观看信息
     *
     * @param roomId      直播房间id
     * @param accessToken 用户唯一标识
     * @param callback    异步回调
     */
    public static void getWatchLiveInfo(String roomId, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("room_id", roomId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/room/get-watch-info", builder.build()));
        // OkHttp runs enqueued callbacks on its own worker threads, not the Android main thread;
        // with a null callback, the result goes to VHAPI.DefaultCallback.
        if (callback == null) call.enqueue(new VHAPI.DefaultCallback());
        else call.enqueue(callback);
    }

    /**
     * 获取播放地址
     *
     * @param dispatchUrl 播放配置接口
     * @return 播放地址
     */
    public static String getDispatchURL(String dispatchUrl, String defaultRes) {
        // A null or empty dispatchUrl skips the network entirely and returns defaultRes unchanged.
        if (TextUtils.isEmpty(dispatchUrl)) return defaultRes;
        Request request = new Request.Builder().url(dispatchUrl).build();
        try {
            // execute() blocks until the response arrives, so this method must not be called on
            // the Android main thread.
            Response response = VHAPI.getOkHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                defaultRes = response.body().string();
            } else {
                // On a non-2xx status the body is closed and defaultRes is kept; an IOException
                // also ends in defaultRes being returned.
                response.body().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return defaultRes;
    }

    /**
     * 获取推流信息
     *
     * @param roomId      直播房间id
     * @param accessToken 用户唯一标识
     * @param callback    异步回调
     */
    public static void getPublishInfo(String roomId, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("room_id", roomId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/room/get-publish-info", builder.build()));
        // Same request and callback pattern as getWatchLiveInfo, against the publish-info
        // endpoint.
        if (callback == null) call.enqueue(new VHAPI.DefaultCallback());
        else call.enqueue(callback);
    }
}
