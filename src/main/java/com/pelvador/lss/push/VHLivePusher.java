/*
 * Extends LivePusher so that a push session can be started from a room id and an access token
 * instead of a URL. start(roomId, accesstoken) checks the current state, then disPatchURL asks
 * VHLssApi for publish info, and DispatchParam turns a successful reply into the URL passed to the
 * inherited start(String). Network callbacks hand their work to mDispatcher, and each outcome is
 * logged under the same collection id through one of the trackInitEvent overloads. mRoomId and
 * mAccessToken are stored on success and reused by changeState and pause to announce live_start
 * and live_over through VHAPI.
 */
package com.pelvador.lss.push;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.lss.VHLssApi;
import com.pelvador.player.Constants;
import com.pelvador.push.IVHCapture;
import com.pelvador.push.LivePusher;
import com.pelvador.push.VHLivePushConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播推流
 */


public class VHLivePusher extends LivePusher {
    private static final String TAG = "VHLivePusher";

    private String mRoomId;
    private String mAccessToken;
    private String mURL;
    /**
     * Set before the request and cleared in both callbacks, so repeated calls during one request
     * send only one lookup.
     */
    private boolean dispatching = false;

    /**
     * @param vCapture video采集对象
     * @param aCapture audio采集对象
     * @param config   推流参数
     */
    public VHLivePusher(IVHCapture vCapture, IVHCapture aCapture, VHLivePushConfig config) {
        super(vCapture, aCapture, config);
    }

    private void disPatchURL(final String roomId, final String accesstoken) {
        if (dispatching)
            return;
        dispatching = true;
        // BUFFER is entered before the request goes out. Because start(roomId, accesstoken) acts
        // only in IDLE or STOP, a second start while waiting falls through the switch and does
        // nothing.
        sendEvent(-257, "");
        changeState(Constants.State.BUFFER);
        VHLssApi.getPublishInfo(roomId, accesstoken, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, e.getMessage());
                // A transport failure clears the flag so the caller can retry, logs "-1" and
                // reports the error on the dispatcher thread.
                dispatching = false;
                trackInitEvent("-1");
                mDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        sendError(1, -1, "error network,please try later！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dispatching = false;
                // The body is read here on the callback thread, and only the finished string is
                // handed to the posted runnable, which does the parsing and the state changes.
                final String content = response.body().string();
                mDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            String msg = jsonObject.optString("msg");
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // A missing data, publish_server or publish_args object causes a
                                // NullPointerException, and an empty publish_domainname list makes
                                // getURL throw. Both land in the catch below, which reports "-2".
                                JSONObject publishServer = data.optJSONObject("publish_server");
                                JSONObject logInfo = data.optJSONObject("log_info");
                                DispatchParam dispatchParam = new DispatchParam();
                                JSONArray jsonArray = publishServer.optJSONArray("publish_domainname");
                                List<String> paths = new ArrayList<String>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    paths.add(jsonArray.optString(i));
                                }
                                dispatchParam.urls = paths;
                                JSONObject publishArgs = publishServer.optJSONObject("publish_args");
                                dispatchParam.accesstoken = publishArgs.optString("accesstoken");
                                dispatchParam.token = publishArgs.optString("token");
                                dispatchParam.mixer = publishArgs.optString("mixer");
                                dispatchParam.vhost = publishArgs.optString("vhost");
                                dispatchParam.roomId = roomId;
                                // Room and token are kept only after a 200 reply, so an error
                                // event logged before this point carries the room of an earlier
                                // successful dispatch, or none.
                                mRoomId = roomId;
                                mAccessToken = accesstoken;
                                mURL = dispatchParam.getURL();
                                LogInfo.getInstance().roomId = mRoomId;
                                if (logInfo != null)
                                    LogInfo.getInstance().initBaseData(logInfo);
                                // Log params are read from the shared LogInfo after roomId and
                                // log_info are applied, so extra data set earlier through
                                // addExtraLogParam is included.
                                setLogParam(LogInfo.getInstance().toString());
                                start(mURL);
                                trackInitEvent();
                            } else {
                                // When the server refuses, the logged error is the code and
                                // message joined by a colon; for example, code 403 with msg
                                // "denied" gives "403:denied".
                                trackInitEvent(code + ":" + msg);
                                sendError(1, -1, msg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            sendError(1, -1, "初始化视频信息失败！");
                            trackInitEvent("-2");
                        }
                    }
                });
            }
        });
    }

    /**
     * Reports a failed init: the error string is set on LogReporter first, then the event is
     * collected with the false flag and the current room id.
     */
    private void trackInitEvent(String err) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().setErr(err);
        LogReporter.getInstance().onCollection("2002", false, obj);
    }

    /**
     * Success counterpart of the overload above; it sets no error and uses the two-argument
     * onCollection with the same event id.
     */
    private void trackInitEvent() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().onCollection("2002", obj);
    }

    /**
     * Holds the parsed publish arguments; roomId comes from the caller rather than from the reply.
     */
    private class DispatchParam {
        List<String> urls;
        String token = "";
        String mixer = "";
        String accesstoken = "";
        String vhost = "";
        String roomId;

        String getURL() {
            return urls.get(0) + "?vhost=" + vhost +
                    "?token=" + token +
                    "?webinar_id=" + roomId +
                    "?ismix=0" +
                    "?mixserver=" + mixer +
                    "?accesstoken=" + accesstoken + "/" + roomId;
        }
    }

    /**
     * 开始推流
     */
    public void start(String roomId, String accesstoken) {
        // An empty room id or token returns silently, with no error event sent.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(accesstoken)) {
            return;
        }
        switch (getState()) {
            case IDLE:
            case STOP:
                disPatchURL(roomId, accesstoken);
                break;
            case START:
                L.w(TAG, "livepusher already started");
                return;

            // END only logs; no dispatch happens from this state.
            case END:
                L.e(TAG, "status error:audioCapture already released");
                break;
        }
    }


    @Override
    protected void changeState(Constants.State status) {
        // The base state change runs first. Only START adds a live_start notice, which uses the
        // stored room and access token; both are null if no dispatch has succeeded yet.
        super.changeState(status);
        switch (status) {
            case START:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", "live_start");
                    jsonObject.put("room", mRoomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                VHAPI.sendMsg(jsonObject.toString(), mAccessToken, "service_room", mRoomId, null, null);
                break;
        }
    }

    @Override
    public void pause() {
        // After the base pause, a live_over notice goes to the same service_room channel that
        // live_start uses.
        super.pause();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "live_over");
            jsonObject.put("room", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VHAPI.sendMsg(jsonObject.toString(), mAccessToken, "service_room", mRoomId, null, null);
    }

    /**
     * 额外需要收集的日志参数
     */
    public void addExtraLogParam(String extraData) {
        // Stored on the shared LogInfo singleton, the value reaches the pusher only at the next
        // successful dispatch, when setLogParam is called.
        LogInfo.getInstance().setExtraData(extraData);
    }
}
