/*
 * Wraps one chat channel: it holds the channel id and access token, registers with PelvadorSDK
 * through join and leave, turns incoming pushes into listener calls in onMessage, and sends
 * messages through VHAPI.sendMsg with JSON bodies built here. HTTP replies pass through
 * SendCallback or GetCallback, which read the body on the OkHttp thread and post the parsed result
 * to the main thread through mHandler. leave clears both listeners, so pushes that arrive after it
 * are dropped.
 */
package com.pelvador.ims;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.framework.VHAPI;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.ims.message.IVHMessage;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播服务
 * Eg:<br>
 * VHIM ims=new VHIM(channelId, accessToken);<br>
 * ims.join();//加入聊天室服务<br>
 */
public class VHIM implements IVHService {
    private final static String TAG = "VHIM";
    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;
    private OnMessageListener mMessageListener;
    private String mChannelId;
    private String mAccessToken;
    /**
     * Bound to the main looper, so every Callback and ResultCallback method is posted to and run
     * on the main thread, whichever thread OkHttp used.
     */
    private Handler mHandler;

    /**
     * Only stores the ids and reports an init event; no request goes out until join or one of the
     * send or get methods is called.
     */
    public VHIM(String channelId, String accessToken) {
        this.mChannelId = channelId;
        this.mAccessToken = accessToken;
        this.mHandler=new Handler(Looper.getMainLooper());
        trackInitEvent();
    }
    /**
     * Reports {"channelId": ...} under LOG_EVENT_INITIM; a JSONException is only printed, and the
     * event is still reported.
     */
    private void trackInitEvent() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("channelId",mChannelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
       LogReporter.getInstance().onCollection(LogReporter.LOG_EVENT_INITIM,jsonObject);
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }


    @Override
    public String getChannelId() {
        return mChannelId;
    }

    //以下为推送消息
    public static final String TYPE_TEXT = "text";      //文本
    public static final String TYPE_VOICE = "voice";    //语音
    public static final String TYPE_IMAGE = "image";    //图片
    public static final String TYPE_VIDEO = "video";    //视频
    public static final String TYPE_LINK = "link";      //链接

    //以下为互动消息
    public static final String TYPE_DISABLE = "disable";        //禁言
    public static final String TYPE_PERMIT = "permit";          //撤销禁言
    public static final String TYPE_DISABLE_ALL = "disable_all";        //啊全体禁言
    public static final String TYPE_PERMIT_ALL = "permit_all";          //撤销全体禁言

    /**
     * 人进场
     */
    public static final String TYPE_JOIN = "Join";
    /**
     * 人离场
     */
    public static final String TYPE_LEAVE = "Leave";
    /**
     * 在线人数
     */
    public static final String TYPE_ONLINE = "service_online";

    /**
     * 普通消息
     */
    public static final String TYPE_CHAT = "service_im";
    /**
     * 自定义消息
     */
    public static final String TYPE_CUSTOM = "service_custom";

    /**
     * The page request goes through VHIMApi; on a code-200 reply the caller gets the reply's
     * "data" as a string through GetCallback.
     */
    public void getHistoryList(String type, int currPage, int pageSize, String filterStatus,
                               String startTime, String endTime, String msgType, String auditStatus, final ResultCallback resultCallback) {

        VHIMApi.getHistoryList(mChannelId, type, currPage, pageSize, filterStatus,startTime,endTime,msgType,auditStatus,mAccessToken, new GetCallback(resultCallback));
    }
    public void getUserList(int currPage, int pageSize, final ResultCallback resultCallback) {
        VHIMApi.getUserIdList(mChannelId, mAccessToken, currPage, pageSize, new GetCallback(resultCallback));
    }


    /**
     * Returns whatever PelvadorSDK.join reports for this service object.
     */
    public boolean join() {
        return PelvadorSDK.getInstance().join(this);
    }

    /**
     * The listeners are nulled before leaving, so a push handled during or after leave reaches no
     * old listener.
     */
    public boolean leave() {
        mMessageListener = null;
        mOnConnectChangedListener = null;
        return PelvadorSDK.getInstance().leave(this);
    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int code) {
        // The listener is optional and is cleared by leave, hence the null check.
        if (null != mOnConnectChangedListener) {
            mOnConnectChangedListener.onStateChanged(state, code);
        }
    }

    @Override
    public void onMessage(String message) {
        // Null or empty pushes are ignored.
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject jb = new JSONObject(message);
            // When the push wraps its payload in a URL-encoded "text" field, the decoded text
            // replaces the whole message, e.g. {"text":"%7B%22event%22%3A%22Join%22%7D"} becomes
            // {"event":"Join"}; otherwise the raw message is parsed again.
            String data = jb.optString("text");
            if (!TextUtils.isEmpty(data))
                message = URLDecoder.decode(data);
            L.e(TAG, "onMessage: " + message);
            // If the decoded text is not a JSON object, the JSONException is caught below and the
            // push is dropped.
            JSONObject dt = new JSONObject(message);
            if (null != mMessageListener) {
                // Only "Join" events go to onChannelStatus; all other pushes, "Leave" included, go
                // to onMessage unless service_type is "service_document".
                if (dt.has("event") && dt.optString("event").equals(TYPE_JOIN)) {
                    mMessageListener.onChannelStatus(message);
                } else if (!"service_document".equals(dt.optString("service_type"))) {
                    mMessageListener.onMessage(message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's string is sent unchanged as a service_custom message with an empty room id.
     */
    public void sendCustomMsg(String message, Callback callback) {
        VHAPI.sendMsg(message, mAccessToken, TYPE_CUSTOM, mChannelId, "", new SendCallback(callback));
    }

    /**
     * Sends {"type":"image","text_content":text,"image_urls":[...]} as a service_im message;
     * several image ids go out in one message.
     */
    public void sendImageText(String text, List<String> imgids, Callback callback) {
        JSONObject jb = new JSONObject();
        try {
            JSONArray jr = new JSONArray(imgids);
            jb.put("type", "image");
            jb.put("text_content", text);
            jb.put("image_urls", jr);//多张图片，数组形式
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VHAPI.sendMsg(jb.toString(), mAccessToken, TYPE_CHAT, mChannelId, "", new SendCallback(callback));
    }

    /**
     * Sends {"type":"text","text_content":text} as a service_im message.
     */
    public void sendMsg(String text, Callback callback) {
        JSONObject jb = new JSONObject();
        try {
            jb.put("type", "text");
            jb.put("text_content", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VHAPI.sendMsg(jb.toString(), mAccessToken, TYPE_CHAT, mChannelId, "", new SendCallback(callback));
    }


    /**
     * Delegates to the four-argument sendMsg with TYPE_CHAT as the message type and the given
     * context.
     */
    public void sendMsgWithContext(String msg,String context, Callback callback) {
        sendMsg(msg,TYPE_CHAT,context, callback);
    }

    /**
     * VHIMApi.setChannel adds target_id from userId only for "disable" and "permit"; for other
     * types userId is not sent.
     */
    public void setChannelMsg(String type, String userId, Callback callback) {//禁/通言
        VHIMApi.setChannel(mChannelId, type, userId, mAccessToken, new SendCallback(callback));
    }

    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener onConnectChangedListener) {
        this.mOnConnectChangedListener = onConnectChangedListener;
    }

    public void setOnMessageListener(OnMessageListener onMessageListener) {
        this.mMessageListener = onMessageListener;
    }
    /**
     * A non-empty token or channel id on the message object overrides this instance's values. With
     * a null body the error is only logged, no request is made, and the callback is never called.
     */
    public void sendMsg(IVHMessage building, Callback callback) {
        if(building.getBody()!=null){
            String token=building.getAccessToken();
            String channelId=building.getChannelId();
            VHAPI.sendMsg(building.getBody().getBodyStr(),TextUtils.isEmpty(token)?mAccessToken:token,building.getMessageType(),TextUtils.isEmpty(channelId)?mChannelId:channelId,building.getRoomId(),building.getNoAudit(),building.getContext(),new SendCallback(callback));
        }else{
            L.e(TAG,"body is null,please check your message ");
        }
    }
    /**
     * Builds the body from msgType, which falls back to "text" when empty, and picks the content
     * key by type, e.g. msgType "image" with msg "a.png" gives
     * {"type":"image","image_url":"a.png"}. Types with no case here, such as disable_all, get only
     * the "type" key. The body is always sent as a service_im message.
     */
    public void sendMsg(final String msg, final String msgType,final String context, Callback callback) {
        JSONObject jb = new JSONObject();
        try {
            if (!TextUtils.isEmpty(msgType))
                jb.put("type", msgType);
            else
                jb.put("type", "text");
            switch (TextUtils.isEmpty(msgType) ? TYPE_TEXT : msgType) {
                case TYPE_TEXT:
                    jb.put("text_content", msg);
                    break;
                case TYPE_IMAGE:
                    jb.put("image_url", msg);
                    break;
                case TYPE_LINK:
                    jb.put("link_url", msg);
                    break;
                case TYPE_VIDEO:
                    jb.put("video_url", msg);
                    break;
                case TYPE_VOICE:
                    jb.put("voice_url", msg);
                    break;
                case TYPE_DISABLE:
                case TYPE_PERMIT:
                    jb.put("target_id", msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no context, the shorter VHAPI.sendMsg is used; otherwise the longer overload is
        // called with no-audit set to "0" and the context.
        if(TextUtils.isEmpty(context)){
            VHAPI.sendMsg(jb.toString(), mAccessToken, TYPE_CHAT, mChannelId, "", new SendCallback(callback));
        }else{
            VHAPI.sendMsg(jb.toString(), mAccessToken, TYPE_CHAT, mChannelId, "","0",context, new SendCallback(callback));
        }

    }

    /**
     * Same as the four-argument form with an empty context, so the shorter VHAPI.sendMsg path is
     * taken.
     */
    public void sendMsg(String msg, String msgType, Callback callback) {
        sendMsg(msg,msgType,"",callback);
    }

    /**
     * Turns an OkHttp reply into a Callback result: onSuccess only when the body is JSON with code
     * 200.
     */
    private class SendCallback implements okhttp3.Callback {
        private Callback callback;

        public SendCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            // A network failure is reported as code -1 with a fixed text; with no callback it is
            // ignored.
            if (null != callback)
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(-1, "error network,please try later！");
                    }
                });
        }

        @Override
        public void onResponse(okhttp3.Call call, Response response) throws IOException {
            if (null != callback) {
                // The body is read here on the OkHttp thread, which also closes it, so only the
                // resulting string crosses to the main thread.
                final String result = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty body calls neither onSuccess nor onFailure.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jb;
                            try {
                                jb = new JSONObject(result);
                                // optInt gives 0 when "code" is missing, so such a reply reaches
                                // onFailure with code 0 and an empty msg.
                                int code = jb.optInt("code");
                                if (code == 200) {
                                    callback.onSuccess();
                                } else {
                                    String msg = jb.optString("msg");
                                    callback.onFailure(code, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailure(-1, e.getMessage());
                            }
                        }
                    }
                });
            } else {
                // Without a callback the body is never read, so the response is closed here to
                // free the connection.
                response.close();
            }
        }
    }

    /**
     * Works like SendCallback, but also passes the reply's "data" to ResultCallback.onSuccess.
     */
    private class GetCallback implements okhttp3.Callback {
        private ResultCallback callback;

        public GetCallback(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            if (null != callback)
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(-1, "error network,please try later！");
                    }
                });
        }

        @Override
        public void onResponse(okhttp3.Call call, Response response) throws IOException {
            if (null != callback) {
                final String result = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jb;
                            try {
                                jb = new JSONObject(result);
                                int code = jb.optInt("code");
                                // If "data" is an object, its JSON text is passed on; otherwise
                                // optString turns an array or a simple value into text, or gives
                                // "" when it is absent, e.g. {"code":200,"data":[1,2]} yields
                                // "[1,2]".
                                JSONObject data = jb.optJSONObject("data");
                                if (code == 200) {
                                    callback.onSuccess(data != null ? data.toString() : jb.optString("data"));
                                } else {
                                    String msg = jb.optString("msg");
                                    callback.onFailure(code, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailure(-1, e.getMessage());
                            }
                        }
                    }
                });
            } else {
                response.close();
            }
        }
    }

    public interface Callback {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    /**
     * Both methods get the decoded JSON text: onChannelStatus for Join events, onMessage for other
     * pushes that are not documents.
     */
    public interface OnMessageListener {
        void onMessage(String msg);
        void onChannelStatus(String status);
    }

    public interface ResultCallback {
        void onSuccess(String data);

        void onFailure(int code, String msg);
    }

}
