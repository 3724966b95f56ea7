/*
 * Loads a webinar's room description for either a broadcaster or a viewer, turns it into a
 * WebinarInfo and hands it to a LoadWebinarInfoCallback. Both public entry points send a request
 * through ActivityNetworkRequest and, on success, funnel into dealResponse. dealResponse copies
 * fields, pushes user info to the framework SDK when asked, feeds the reporting singletons and
 * fires a one-off login report. It then chains a keyword request and, for viewers, a notice
 * request before calling onWebinarInfoLoaded. Request errors are posted to a main-looper Handler
 * that getInstance creates together with the singleton, so it exists for any instance.
 */
package com.pelvador.business.data;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvador.business.R;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.common.LoginPointManger;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.support.VHSupportUtils;
import com.pelvador.httpclient.utils.OKHttpUtils;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.NoticeListInfoData;
import com.pelvador.vhss.data.WatermarkInfoData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.network.ActivityNetworkRequest;
import com.pelvador.vhss.network.ChatNetworkRequest;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebinarInfoRemote {

    private static WebinarInfoRemote INSTANCE;

    private static final String TAG = WebinarInfoRemote.class.getName();
    /**
     * Main-looper Handler created alongside INSTANCE in getInstance; request errors are posted
     * through it so ErrorCallback runs on the main thread.
     */
    private static Handler mDelivery;
    /**
     * Sent as the "os" and "type" fields of the login report token built by getToken.
     */
    private static final String ANDROID = "10";
    private static final String SDK = "6";

    //时间格式
    public static final String TIME_PATTERN3 = "yyyy-MM-dd HH:mm:ss";

    private WebinarInfoRemote() {
    }

    /**
     * Formats the current time with TIME_PATTERN3 in the default time zone, creating a new
     * SimpleDateFormat on each call because that class is not safe to share between threads;
     * returns an empty string if formatting throws.
     */
    public static String dateToString() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(TIME_PATTERN3);
        Date date = new Date();
        String s = "";
        try {
            s = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Creates the instance and the Handler in the same step on first call, so any code running on
     * an instance can post to mDelivery.
     */
    public static WebinarInfoRemote getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new WebinarInfoRemote();
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return INSTANCE;
    }

    /**
     * Overload with an empty password; join_token is passed on in the user_id position of the full
     * overload.
     */
    public void getBroadcastWebinarInfo(String webinar_id, String access_token,
                                        String name, String email, String join_token,
                                        WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        getBroadcastWebinarInfo(webinar_id, access_token, "", name, email, join_token, callback);
    }

    public void getBroadcastWebinarInfo(String webinar_id, final String access_token, String pass,
                                        String name, String email, final String user_id,
                                        final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        // The access token doubles as the watch token passed to dealResponse, which stores it as
        // broadcastToken.
        final String joinToken = access_token;
        // On error, the message goes to LogReporter, event "2003" is collected, and then
        // ErrorCallback is called on the main looper.
        ActivityNetworkRequest.getLiveInfo(webinar_id, pass, name, email, new CallBack<WebinarInfoData>() {
            @Override
            public void onError(final int eventCode, final String msg) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        //上报
                        LogReporter.getInstance().setErr(msg);
                        LogReporter.getInstance().onCollection("2003", false, null);
                        PelvadorCallback.ErrorCallback(callback, eventCode, msg);
                    }
                });
            }

            @Override
            public void onSuccess(WebinarInfoData data) {
                // Success is handled directly in this callback with setUserInfo true and isWatch
                // false; the "2003" collection is recorded once dealResponse returns, while its
                // keyword and notice requests may still be pending.
                dealResponse(true, false, user_id, joinToken, data, callback);
                //上报
                LogReporter.getInstance().onCollection("2003", false, null);
            }
        });
    }

    /**
     * Builds the WebinarInfo for both paths: setUserInfo decides whether the framework SDK
     * receives the user JSON, and isWatch marks the user as audience and turns on the notice
     * fetch. Apart from the versionBall early exit, every path ends in exactly one
     * onWebinarInfoLoaded call, made after the keyword request and, when isWatch is set, the
     * notice request have completed.
     */
    private void dealResponse(boolean setUserInfo, boolean isWatch, String user_id, String watch_token, final WebinarInfoData data, final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        // While PelvadorSDK.versionBall is set, nothing is built and the callback, if present,
        // receives error 20022 with the error_server string.
        if (PelvadorSDK.versionBall) {
            if (callback != null)
                callback.onError(20022, PelvadorSDK.mContext.getString(R.string.error_server));
            return;
        }
        final WebinarInfo webinarInfo = new WebinarInfo();
        webinarInfo.setWebinarInfoData(data);
        // The log user id is the SDK's user id, falling back to the join id when that is the empty
        // string.
        LogReporter.getInstance().setUserid("".equals(PelvadorSDK.getUserId()) ? data.join_info.getJoin_id() : PelvadorSDK.getUserId());
        //设置禁言
        webinarInfo.chatforbid = data.join_info.is_gag == 1;
        webinarInfo.chatOwnForbid = data.join_info.is_gag == 1;
        webinarInfo.webinar_id = data.webinar.id;
        webinarInfo.vss_room_id = data.interact.room_id;
        webinarInfo.join_id = data.join_info.getJoin_id();
        webinarInfo.user_id = data.join_info.third_party_user_id;
        webinarInfo.role_name = data.join_info.role_name;
        webinarInfo.cheat_num = data.cheat_num;
        webinarInfo.versionType = "6.2.1";//SDK版本类型
        webinarInfo.cast_screen = data.cast_screen;
        // Room mode "3" marks the webinar as interactive; mode "1" selects layout 2, and every
        // other mode, including null, selects layout 3.
        webinarInfo.is_interact = TextUtils.equals(data.webinar.mode, "3") ? "1" : "0";
        webinarInfo.is_new_version = 3;
        webinarInfo.inav_num = data.webinar.inav_num;
        webinarInfo.no_delay_webinar = data.webinar.no_delay_webinar;
        if ("1".equals(data.webinar.mode)) {
            webinarInfo.layout = 2;
        } else {
            webinarInfo.layout = 3;
        }
        webinarInfo.webinar_type = data.webinar.mode;//直播互动模式
        webinarInfo.status = WebinarInfoData.getStatusStr(data.webinar.type);//直播间状态
        // Falls back to the literal "access_token" when no token is given; the watch path always
        // passes an empty string, so viewers always get that literal.
        webinarInfo.broadcastToken = TextUtils.isEmpty(watch_token) ? "access_token" : watch_token;//主动设置broadcastToken
        //userInfo 上报UserInfo
        WebinarInfoData.SsoBean ssoBean = data.ssoBean;
        // With SSO enabled and status 1 or 2, the user info also carries the kick id and a kick
        // mark (LoginPointManger's mark followed by the webinar id) and is serialized with
        // onlineToString. Otherwise the shorter form is serialized with toJsonString. In both
        // cases an empty role name defaults to "2".
        if (ssoBean != null && ssoBean.enabled == 1 && (webinarInfo.status == 1 || webinarInfo.status == 2)) {
            UserInfoData userInfoData = new UserInfoData(
                    data.join_info.third_party_user_id,
                    data.join_info.nickname,
                    VHSupportUtils.getHeaderIcon(data),
                    TextUtils.isEmpty(data.join_info.role_name) ? "2" : data.join_info.role_name,
                    "3",
                    "1",
                    String.valueOf(data.join_info.is_gag),
                    data.ssoBean.kick_id,
                    LoginPointManger.getKickMark() + data.webinar.id
            );
            if (isWatch) {
                userInfoData.audience = true;
            } else {
                userInfoData.audience = false;
            }
            userInfoData.setPrivacies(data.join_info.privacies);
            if (setUserInfo) {
                com.pelvador.framework.PelvadorSDK.getInstance().setUserInfo(userInfoData.onlineToString());
            }
        } else {
            UserInfoData userInfoData = new UserInfoData(
                    data.join_info.third_party_user_id,
                    data.join_info.nickname,
                    VHSupportUtils.getHeaderIcon(data),
                    TextUtils.isEmpty(data.join_info.role_name) ? "2" : data.join_info.role_name,
                    "3",
                    "1",
                    String.valueOf(data.join_info.is_gag)
            );
            if (isWatch) {
                userInfoData.setAudience(true);
            } else {
                userInfoData.setAudience(false);
            }
            userInfoData.setPrivacies(data.join_info.privacies);
            if (setUserInfo) {
                com.pelvador.framework.PelvadorSDK.getInstance().setUserInfo(userInfoData.toJsonString());
            }

        }

        // Room tool flags are optional; all_banned == 1 sets both chatforbid and chatAllForbid, so
        // chatforbid ends true if either the user or the whole room is banned.
        if (null != data.roomToolsStatusData) {
            webinarInfo.use_doc = data.roomToolsStatusData.is_doc;
            webinarInfo.question_status = data.roomToolsStatusData.question_status;
            webinarInfo.hands_up = String.valueOf(data.roomToolsStatusData.is_handsup);
            if (data.roomToolsStatusData.all_banned == 1) {
                webinarInfo.chatforbid = true;
                webinarInfo.chatAllForbid = true;
            }
        }


        //watermark
        WebinarInfo.Watermark watermark = new WebinarInfo.Watermark();
        // A Watermark object is always attached but keeps its defaults unless the watermark is
        // open; img_alpha is scaled by 0.01, so 80 becomes an alpha of 0.8.
        if (null != data.watermarkInfoData && data.watermarkInfoData.watermark_open == 1) {
            WatermarkInfoData watermarkInfoData = data.watermarkInfoData;
            watermark.imgAlpha = (float) (0.01 * watermarkInfoData.img_alpha);
            watermark.imgUrl = watermarkInfoData.img_url;
            watermark.imgPosition = watermarkInfoData.img_position;
        }
        webinarInfo.watermark = watermark;
        //report data
        if (null != data.report_data) {
            webinarInfo.report_extra = data.report_data.report_extra;
            LogInfo.getInstance().setExtraData(webinarInfo.report_extra);
            LogInfo.getInstance().vfid = data.report_data.vfid;
            LogInfo.getInstance().vid = data.report_data.vid;
            LogInfo.getInstance().guid = data.report_data.guid;
            LogInfo.getInstance().setSaasHasBiz(true, data.report_data.biz_id);
        }
        //浏览数
        if (null != data.pv) {
            webinarInfo.pv = data.pv.real;
            webinarInfo.pvVirtual = data.pv.virtual;
            webinarInfo.pvShow = data.pv.show;
        }
        //在线人数
        if (null != data.online) {
            webinarInfo.online = data.online.real;
            webinarInfo.onlineVirtual = data.online.virtual;
            webinarInfo.onlineShow = data.online.show;
        }
        // The login report is sent asynchronously and does not hold up the callback.
        report(webinarInfo);
        // If the keyword request fails, the info is still delivered, only without filters; viewers
        // still go on to the notice fetch.
        ChatNetworkRequest.getKeyword(data.interact.room_id, new CallBack<String>() {
            @Override
            public void onError(int eventCode, String msg) {
                if (!isWatch) {
                    callback.onWebinarInfoLoaded(data.toString(), webinarInfo);
                    return;
                }
                // Only the first notice in the list is used; on this path the notice field stays
                // unset if the fetch fails or returns nothing.
                ActivityNetworkRequest.getNoticeList(data.interact.room_id, 0, 100, new CallBack<NoticeListInfoData>() {
                    @Override
                    public void onError(int eventCode, String msg) {
                        callback.onWebinarInfoLoaded(data.toString(), webinarInfo);
                    }

                    @Override
                    public void onSuccess(NoticeListInfoData obj) {
                        if (obj != null && obj.list != null && obj.list.size() > 0) {
                            WebinarInfo.Notice notice = new WebinarInfo.Notice();
                            if (obj.list.get(0).content != null) {
                                notice.content = obj.list.get(0).content.content;
                            }
                            notice.publish_release_time = obj.list.get(0).created_at;
                            webinarInfo.notice = notice;
                        }
                        callback.onWebinarInfoLoaded(data.toString(), webinarInfo);
                    }
                });
            }

            @Override
            public void onSuccess(String keywordJson) {
                List<String> words = new ArrayList<String>();
                try {
                    // Keywords come from the "list" array; a parse error only prints its trace and
                    // leaves filters as an empty list, and optString turns non-string entries into
                    // text.
                    JSONArray keyword = new JSONObject(keywordJson).optJSONArray("list");
                    if (keyword != null) {
                        for (int i = 0; i < keyword.length(); i++) {
                            words.add(keyword.optString(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webinarInfo.filters = words;
                //拉取公告
                if (!isWatch) {
                    callback.onWebinarInfoLoaded(data.toString(), webinarInfo);
                    return;
                }
                ActivityNetworkRequest.getNoticeList(data.interact.room_id, 0, 100, new CallBack<NoticeListInfoData>() {
                    @Override
                    public void onError(int eventCode, String msg) {
                        // After a successful keyword fetch, a failed or empty notice fetch still
                        // sets an empty Notice rather than leaving the field unset.
                        webinarInfo.notice = new WebinarInfo.Notice();
                        callback.onWebinarInfoLoaded(data.toString(), webinarInfo);
                    }

                    @Override
                    public void onSuccess(NoticeListInfoData obj) {
                        if (obj != null && obj.list != null && obj.list.size() > 0) {
                            WebinarInfo.Notice notice = new WebinarInfo.Notice();
                            if (obj.list.get(0).content != null) {
                                notice.content = obj.list.get(0).content.content;
                            }
                            notice.publish_release_time = obj.list.get(0).created_at;
                            webinarInfo.notice = notice;
                        } else {
                            webinarInfo.notice = new WebinarInfo.Notice();
                        }
                        callback.onWebinarInfoLoaded(data.toString(), webinarInfo);
                    }
                });
            }
        });

    }

    /**
     * Viewer entry point that always pushes user info to the framework SDK.
     */
    public void getWatchWebinarInfo(String webinar_id, String pass, String name, String email,
                                    String pelvadorId, String token,
                                    WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        getWatchWebinarInfo(true, webinar_id, pass, name, email, pelvadorId, token, callback);
    }

    public void getWatchWebinarInfo(final boolean setUserInfo, String webinar_id, String pass, String name, String email,
                                    final String pelvadorId, String token,
                                    final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        // A null token, name or email is sent as an empty string; on error, event "2004" is
        // collected with an empty JSON object and ErrorCallback runs on the main looper.
        ActivityNetworkRequest.getWatchInfo(webinar_id, token == null ? "" : token, pass, name == null ? "" : name, email == null ? "" : email, new CallBack<WebinarInfoData>() {
            @Override
            public void onError(final int eventCode, final String msg) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        //上报
                        LogReporter.getInstance().onCollection("2004", false, new JSONObject());
                        PelvadorCallback.ErrorCallback(callback, eventCode, msg);
                    }
                });
            }

            @Override
            public void onSuccess(WebinarInfoData data) {
                // pelvadorId goes in as user_id, and the empty watch token yields the
                // "access_token" broadcastToken.
                dealResponse(setUserInfo, true, pelvadorId, "", data, callback);
            }
        });
    }

    /**
     * Builds the login report token: a JSON object with the join id, the webinar id, two
     * timestamps from separate dateToString calls, the OS and SDK codes, the device's ANDROID_ID
     * (or empty) and the literal "user_agent", Base64-encoded without line breaks from
     * default-charset bytes. A JSONException only prints its trace and leaves the object partly
     * filled.
     */
    private static String getToken(WebinarInfo info) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", info.join_id);
            object.put("webinar_id", info.webinar_id);
            object.put("t_start", dateToString());
            object.put("os", ANDROID);
            object.put("device_id", TextUtils.isEmpty(Settings.Secure.getString(PelvadorSDK.mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID)) ? "" : Settings.Secure.getString(PelvadorSDK.mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            object.put("type", SDK);
            object.put("user_agent", "user_agent");
            object.put("entry_time", dateToString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String tokenStr = object.toString();
        byte[] data = tokenStr.getBytes();
        tokenStr = new String(Base64.encode(data, Base64.NO_WRAP));
        return tokenStr;
    }

    private static void report(WebinarInfo info) {
        // Skips the report when there is no info, no report URL or no webinar id.
        if (info == null
                || TextUtils.isEmpty(PelvadorSDK.reportUrl)
                || TextUtils.isEmpty(info.webinar_id))
            return;
        // k is fixed at 606001, id is "Android" followed by the current epoch milliseconds, s is a
        // random UUID, and token is URL-encoded because Base64 output can contain '+', '/' and
        // '='.
        String reportUrl = String.format("%s/login?k=%s&id=%s&s=%s&token=%s", PelvadorSDK.reportUrl, "606001", "Android" + System.currentTimeMillis(), UUID.randomUUID().toString(), Uri.encode(getToken(info)));
        Request request = new Request.Builder().url(reportUrl).get().build();
        // A failure is ignored, and a successful response is closed unread so its connection is
        // released.
        OKHttpUtils.createOkClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }
}
