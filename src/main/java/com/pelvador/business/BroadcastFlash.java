/*
 * Pushes a live stream through LivePusher and, unless built stream-only, also sets up chat and
 * message servers. The caller hands in WebinarInfo first. Then start() checks the pusher state and
 * calls refreshPublishURL, which may ask the dispatch host for publish domains and arguments and
 * keep them in dispatchParam. Either way control ends in publish(), which builds the final URL and
 * starts the pusher. Raw H.264/AAC frames and volume gain go straight to the pusher, and these
 * methods return -1 when it is absent. stop() only touches the pusher while its state is START;
 * destroy() releases it in any state.
 */
package com.pelvador.business;

import android.text.TextUtils;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.utils.LogManager;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.player.Constants;
import com.pelvador.push.LivePusher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推流：flash
 */
class BroadcastFlash extends Push {
    private static final String TAG = "BroadcastFlash";
    /**
     * Defaults to 1 and is replaced by config.pushReconnectTimes only when that value is positive.
     */
    private int RECONNECT = 1;
    /**
     * Copies RECONNECT during field initialization, which runs before the constructor body, so it
     * holds 1 even when the config supplies another count.
     */
    private int currentTimes = RECONNECT;
    private LivePusher mPelvadorPushLive;//基础推流
    /**
     * Null until a dispatch reply with code 200 arrives; publish() then prefers it over
     * webinarInfo.media_srv.
     */
    private DispatchParam dispatchParam;//分发接口返回的推流参数
    private ChatServer chatServer;//互动类
    private MessageServer messageServer;//基础信息类


    public BroadcastFlash(Builder builder) {
        mPelvadorPushLive = new LivePusher(builder.videoCapture, builder.audioCapture, builder.config);
        streamOnly = builder.streamOnly;
        // Stream-only instances stop here, leaving chatServer, messageServer, listener and the
        // capture fields unassigned by this constructor, so the chat methods below return early or
        // do nothing.
        if (streamOnly) {
            return;
        }
        videoCapture = builder.videoCapture;
        mAudioCapture = builder.audioCapture;
        mPelvadorPushLive.openNoiseCancelling(builder.denoise);//降噪开关
        if (builder.config.pushReconnectTimes > 0) {
            RECONNECT = builder.config.pushReconnectTimes;
        }
        listener = builder.listener;
        mPelvadorPushLive.setListener(listener);
        chatServer = new ChatServer();
        chatServer.setCallback(builder.chatCallback);
        messageServer = new MessageServer();
        // Every handler is empty, so message server events are ignored by this class.
        messageServer.setCallback(new MessageServer.Callback() {
            @Override
            public void onMsgServerConnected() {

            }

            @Override
            public void onEvent(MessageServer.MsgInfo msgInfo) {

            }

            @Override
            public void onConnectFailed() {

            }

            @Override
            public void onMsgServerClosed() {
            }
        });
    }

    @Override
    public int setVolumeAmplificateSize(float gainVolume) {
        if (mPelvadorPushLive != null)
            return mPelvadorPushLive.setVolumeAmplificateSize(gainVolume);
        return -1;
    }

    @Override
    public int PushH264DataTs(byte[] data, int type, int len, long timestamp) {
        if (mPelvadorPushLive != null)
            return mPelvadorPushLive.pushH264DataTs(data, type, len, timestamp);
        return -1;
    }

    @Override
    public int PushAACDataTs(byte[] data, int type, int len, long timestamp) {
        if (mPelvadorPushLive != null)
            return mPelvadorPushLive.pushAACDataTs(data, type, len, timestamp);
        return -1;
    }

    @Override
    public void start() {
        // Starting while already pushing reports error 20101 through the listener instead of
        // restarting.
        if (mPelvadorPushLive.getState() == Constants.State.START) {
            listener.onError(20101, 0, PelvadorSDK.mContext.getString(R.string.living));
            return;
        }
        refreshPublishURL();
    }

    /**
     * 结束推流（flash）
     */
    @Override
    public void stop() {
        // Does nothing unless the pusher is currently in START.
        if (mPelvadorPushLive.getState() == Constants.State.START) {
            mPelvadorPushLive.stop();
        }
    }

    /**
     * 获取所需上报的数据collection
     */
    private String getDataCollectionStr() {
        // Stays empty when there is no webinarInfo or data_report, or when building the JSON
        // throws, so the pusher then gets an empty log parameter.
        String dataCollection = "";
        if (webinarInfo != null && webinarInfo.data_report != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("topic", webinarInfo.data_report.topic);
                json.put("sessionId", webinarInfo.session_id);
                json.put("bu", "0");
                json.put("guid", webinarInfo.data_report.guid);
                json.put("pf", 5);
                json.put("uid", webinarInfo.join_id);
                json.put("vfid", webinarInfo.data_report.vfid);
                json.put("vid", webinarInfo.data_report.vid);
                json.put("vtype", webinarInfo.data_report.vtype);
                json.put("aid", webinarInfo.webinar_id);
                json.put("app_id", PelvadorSDK.APP_KEY);
                json.put("host", webinarInfo.data_report.host);
                // videoCapture is assigned only on the non-stream-only path, so ndi is included
                // only when a capture object exists.
                if (videoCapture != null) {
                    json.put("ndi", PhoneUtil.getIMEI(videoCapture.getContext()));
                }
                dataCollection = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogManager.d(TAG, "dataCollection:" + dataCollection);
        return dataCollection;
    }

    /**
     * 根据上面获取到的流媒体地址进行推流
     */
    private void publish() {
        // publish() is reached from the direct path and from both asynchronous dispatch callbacks,
        // so this guard keeps a running push from being started again.
        if (mPelvadorPushLive != null && mPelvadorPushLive.getState() == Constants.State.START) {
            return;
        }
        String publishURL;
        // Dispatch results win: the first entry of urls is joined with vhost, token, mixer and
        // accesstoken, and the URL ends with webinar_id followed directly by user_id.
        if (dispatchParam != null && dispatchParam.urls != null && dispatchParam.urls.size() > 0) {
            publishURL = dispatchParam.urls.get(0) + "?vhost=" + dispatchParam.vhost
                    + "?token=" + dispatchParam.token
                    + "?webinar_id=" + webinarInfo.webinar_id
                    + "?ismix=0?mixserver=" + dispatchParam.mixer
                    + "?accesstoken=" + dispatchParam.accesstoken
                    + "/" + webinarInfo.webinar_id + webinarInfo.user_id;
        } else {
            publishURL = webinarInfo.media_srv +
                    "?token=" + webinarInfo.streamtoken + "/" + webinarInfo.webinar_id;
        }
        LogManager.innerLog(TAG, publishURL);
        // Built anew from webinarInfo at every publish, so it reflects the current session_id and
        // data_report.
        mPelvadorPushLive.setLogParam(getDataCollectionStr());
        mPelvadorPushLive.start(publishURL);
    }

    /**
     * flash设置推流参数前向服务器请求推流地址
     */
    private void refreshPublishURL() {
        // With no dispatch host the request is skipped and publish() uses whatever dispatchParam
        // holds, normally null, so media_srv is used; webinarInfo must already be set.
        if (TextUtils.isEmpty(webinarInfo.dispatch_host)) {
            publish();
            return;
        }
        // Guarantees one slash before the API path, e.g. dispatch_host "h" becomes "h/" and the
        // request starts "h/api/dispatch_publish?"; the change is written back into webinarInfo,
        // so later calls find it already present.
        if (!webinarInfo.dispatch_host.endsWith("/")) {
            webinarInfo.dispatch_host = webinarInfo.dispatch_host + "/";
        }
        String url = webinarInfo.dispatch_host + "api/dispatch_publish?webinar_id=" + webinarInfo.webinar_id
                + "&stream_name=" + webinarInfo.webinar_id + "&webinar_type=1&accesstoken=acmecast&client_type=3&appkey=" + PelvadorSDK.APP_KEY + "&bu=0";
        LogManager.innerLog(TAG, url);
        WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance()).getPublishURL(url, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failed dispatch request still publishes, using media_srv unless an earlier
                // successful dispatch left dispatchParam filled.
                publish();
            }

            @Override
            public void onWebinarInfoLoaded(String recurl, WebinarInfo info) {
                // The reply arrives asynchronously; if pushing began in the meantime, it is
                // dropped so the running stream is not restarted.
                if (mPelvadorPushLive.getState() == Constants.State.START) {
                    return;
                }
                try {
                    JSONObject dispathObject = new JSONObject(recurl);
                    String msg = dispathObject.optString("msg");
                    // Any other code leaves dispatchParam as it was, and publish() still runs
                    // below.
                    if (dispathObject.optInt("code") == 200) {
                        dispatchParam = new DispatchParam();
                        JSONObject data = dispathObject.optJSONObject("data");
                        JSONArray publishDomainname = data.optJSONArray("publish_domainname");
                        // publish() only reads the first entry of urls; if urls is never assigned
                        // here, publish() falls back to media_srv.
                        if (publishDomainname != null && publishDomainname.length() > 0) {
                            List<String> urls = new ArrayList<String>();
                            for (int i = 0; i < publishDomainname.length(); i++) {
                                String pArr = publishDomainname.optString(i);
                                urls.add(pArr);
                            }
                            dispatchParam.urls = urls;
                        }
                        // Missing publish_args leaves the empty-string defaults of DispatchParam
                        // in place.
                        JSONObject publishArgs = data.optJSONObject("publish_args");
                        if (publishArgs != null) {
                            dispatchParam.accesstoken = publishArgs.optString("accesstoken");
                            dispatchParam.token = publishArgs.optString("token");
                            dispatchParam.mixer = publishArgs.optString("mixer");
                            dispatchParam.vhost = publishArgs.optString("vhost");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when parsing threw, so a malformed reply leads to the fallback URL
                // rather than no stream.
                publish();
            }
        });
    }


    @Override
    public void setWebinarInfo(WebinarInfo info) {
        // Must be called before start(), since refreshPublishURL and publish read webinarInfo
        // without a null check; the info is also forwarded to the chat and message servers when
        // they exist.
        this.webinarInfo = info;
        if (chatServer != null) {
            chatServer.setWebinarInfo(info);
        }
        if (messageServer != null) {
            messageServer.setWebinarInfo(info);
        }
    }

    /**
     * 连接聊天服务器
     */
    @Override
    public void connectChatServer() {
        if (chatServer == null) {
            return;
        }
        if (!isAvaliable()) {
            return;
        }
        chatServer.connect();
    }

    /**
     * 断开聊天服务器
     */
    @Override
    public void disconnectChatServer() {
        if (chatServer == null) {
            return;
        }
        if (!isAvaliable()) {
            return;
        }
        chatServer.disconnect();
    }

    /**
     * 发送聊天消息到聊天服务器
     */
    @Override
    public void sendChat(final String content, final RequestCallback callback) {
        if (chatServer != null) chatServer.sendChat(content, callback);
    }

    /**
     * 自定义消息
     *
     * @param msg      自定义消息内容,json格式
     * @param callback 回调
     */
    @Override
    public void sendCustom(final JSONObject msg, final RequestCallback callback) {
        if (chatServer != null) {
            chatServer.sendCustom(msg, callback);
        }
    }


    /**
     * 断开聊天服务器，释放直播助手资源
     */
    @Override
    public void destroy() {
        // The pusher is released whatever its state; chat is disconnected regardless,
        // without the isAvaliable check that disconnectChatServer applies.
        if (mPelvadorPushLive != null) {
            mPelvadorPushLive.release();
        }
        if (chatServer != null) {
            chatServer.disconnect();
        }
    }


    @Override
    public void acquireChatRecord(boolean isAsc, ChatServer.ChatRecordCallback callback) {
        // Unlike the other chat methods this does not check chatServer for null, so it needs an
        // instance that was not built stream-only.
        chatServer.acquireChatRecord(isAsc, callback);
    }

    /**
     * 流媒体地址等信息
     */
    private class DispatchParam {
        List<String> urls;//媒体地址
        String token = "";
        String mixer = "";
        String accesstoken = "";
        String vhost = "";
    }

}
