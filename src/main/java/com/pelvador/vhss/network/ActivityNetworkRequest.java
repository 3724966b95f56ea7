/*
 * Wraps the platform's webinar HTTP endpoints as static methods. Each method builds a string
 * parameter map, signs it with getSignParam, attaches an endpoint path through getBaseRequest and
 * posts it with VHNetApi, and the result reaches the caller asynchronously through a CallBack
 * wrapped in CoreNetCallback. When CoreNetCallback is given a data class, the reply reaches the
 * caller as that type; the anonymous wrappers built without one receive a string and parse its
 * code, msg and data fields themselves. The live, watch and guest flows call initBefore first to
 * get a gray id for TokenManger, then send their own request whether or not that step succeeded.
 * TokenManger is the shared state between calls, holding the gray id, the interact token and the
 * refreshed token.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.data.CreateRecordData;
import com.pelvador.vhss.data.GuestJoinInfoData;
import com.pelvador.vhss.data.NoticeListInfoData;
import com.pelvador.vhss.data.PrivilegeInfoData;
import com.pelvador.vhss.data.RoomToolsStatusData;
import com.pelvador.vhss.data.ScrollInfoData;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.data.WatermarkInfoData;
import com.pelvador.vhss.data.WebinarBaseInfoData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.data.WebinarinfoListData;
import com.pelvador.vhss.netutils.CoreNetCallback;
import com.pelvador.vhss.params.CreateWebinarParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remark: 请求基础信息相关接口
 */
public class ActivityNetworkRequest extends BaseNetwork {

    /**
     * Posts the live-init request. The webinar id is always sent, as an empty string when missing,
     * while token, email and nickname are added trimmed only when non-empty. It is reached only
     * through getLiveInfo, so initBefore has normally stored a gray id already. On success it
     * records the interact token, registers the device for the room and fetches room tool status
     * before answering, so the caller's onSuccess arrives only after two further requests.
     */
    private static void getLiveInit(String webinarId, String liveToken, String nickname, String email, final CallBack<WebinarInfoData> myCallBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", TextUtils.isEmpty(webinarId) ? "" : webinarId.trim());
        if (!TextUtils.isEmpty(liveToken)) {
            params.put("live_token", liveToken.trim());
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email.trim());
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname.trim());
        }
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/live/init"), new CoreNetCallback(new CallBack<WebinarInfoData>() {
            @Override
            public void onSuccess(final WebinarInfoData webinarInfoData) {
                // The token is stored before any follow-up request so later interact calls can
                // read it from TokenManger.
                TokenManger.setInteractToken(webinarInfoData.interact.interact_token);
                // A gray id already stored by initBefore is kept; the webinar owner's user id is
                // only used when none is stored yet.
                if (TextUtils.isEmpty(TokenManger.getGrayId())){
                    TokenManger.setGrayId(webinarInfoData.webinar.userinfo.user_id);
                }
                InteractNetworkRequest.setDevice(webinarInfoData.interact.room_id, "1", null);
                // The tool-status query is best effort: both branches report success to the
                // caller, and only the success branch assigns roomToolsStatusData.
                ActivityNetworkRequest.getRoomToolsState(webinarInfoData.interact.room_id, new CallBack<RoomToolsStatusData>() {
                    @Override
                    public void onError(int code, String error) {
                        if (myCallBack != null)
                            myCallBack.onSuccess(webinarInfoData);
                    }

                    @Override
                    public void onSuccess(RoomToolsStatusData roomToolsStatusData) {
                        // Attaching the status to the init result lets the caller receive both in
                        // a single callback.
                        webinarInfoData.roomToolsStatusData = roomToolsStatusData;
                        if (myCallBack != null)
                            myCallBack.onSuccess(webinarInfoData);
                    }
                });
            }

            // A failed init request is passed through unchanged, and no device registration or
            // tool-status request is made.
            @Override
            public void onError(int i, String s) {
                if (myCallBack != null)
                    myCallBack.onError(i, s);
            }
        }, WebinarInfoData.class));
    }

    /**
     * Marks the broadcast as started. Unlike getLiveInit, live_token and start_type are sent as
     * given without trimming, and each is omitted when empty. The callback is wrapped without a
     * data class.
     */
    public static void liveStart(String webinarId, String liveToken, String startType, final CallBack backCall) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", TextUtils.isEmpty(webinarId) ? "" : webinarId.trim());
        if (!TextUtils.isEmpty(liveToken))
            params.put("live_token", liveToken);
        if (!TextUtils.isEmpty(startType)) {
            params.put("start_type", startType);
        }
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/live/start"), new CoreNetCallback(backCall));
    }

    /**
     * Counterpart of liveStart for ending the broadcast; end_type is optional and omitted when
     * empty.
     */
    public static void liveEnd(String webinarId, String liveToken, String endType, final CallBack backCall) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", TextUtils.isEmpty(webinarId) ? "" : webinarId.trim());
        if (!TextUtils.isEmpty(liveToken)) {
            params.put("live_token", liveToken);
        }
        if (!TextUtils.isEmpty(endType)) {
            params.put("end_type", endType);
        }
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/live/end"), new CoreNetCallback(backCall));
    }


    /**
     * webinarId must be non-null here because trim is called on it directly; the reply is parsed
     * into CreateRecordData.
     */
    public static void createRecord(String webinarId, final CallBack<CreateRecordData> backCall) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", webinarId.trim());
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/record/live-create-record"), new CoreNetCallback(backCall, CreateRecordData.class));
    }

    /**
     * Fetches the scrolling-screen config for a webinar; like createRecord, it needs a non-null
     * id.
     */
    public static void getScrolling(String webinarId, final CallBack<ScrollInfoData> backCall) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", webinarId.trim());
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/players/get-scrolling-screen-config"), new CoreNetCallback(backCall, ScrollInfoData.class));
    }

    /**
     * Fetches the watermark config; the id is trimmed directly, so null is not accepted.
     */
    public static void getWatermark(String webinarId, final CallBack<WatermarkInfoData> backCall) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", webinarId.trim());
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/players/get-watermark-config"), new CoreNetCallback(backCall, WatermarkInfoData.class));
    }

    /**
     * recordId is sent as given, without trimming or an empty check, and the reply is parsed into
     * ScrollInfoData.
     */
    public static void setDefaultRecord(String recordId, final CallBack<ScrollInfoData> backCall) {
        HashMap<String, String> params = new HashMap<>();
        params.put("record_id", recordId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/record/set-default"), new CoreNetCallback(backCall, ScrollInfoData.class));
    }

    /**
     * Builds the watch-init request, adding each optional field trimmed and only when non-empty.
     * The reply goes through WebinarInfoCallback, which also receives the webinar id, rather than
     * straight to myCallBack. It is reached only through getWatchInfo.
     */
    private static void getWatchInit(String webinarId, String recordId, String nickname, String email, String pass, final CallBack<WebinarInfoData> myCallBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", TextUtils.isEmpty(webinarId) ? "" : webinarId.trim());
        if (!TextUtils.isEmpty(recordId)) params.put("record_id", recordId.trim());
        if (!TextUtils.isEmpty(email)) params.put("email", email.trim());
        if (!TextUtils.isEmpty(nickname)) params.put("nickname", nickname.trim());
        if (!TextUtils.isEmpty(pass)) params.put("pass", pass.trim());
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/watch/sdk-init"), new CoreNetCallback(new WebinarInfoCallback(webinarId, myCallBack), WebinarInfoData.class));
    }

    /**
     * scene_id is always 2 and webinar_user_id is always sent, even when null or empty. webinar_id
     * is added only when both it and account_id are non-empty, and the repeated webinar_user_id
     * put only rewrites the same value. The raw response string is relayed to myCallBack.
     */
    public static void getConfigList(String webinarId, String account_id, CallBack<String> myCallBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", "2");
        params.put("webinar_user_id", account_id);
        if (!TextUtils.isEmpty(webinarId) && !TextUtils.isEmpty(account_id)){
            params.put("webinar_id", webinarId);
            params.put("webinar_user_id", account_id);
        }
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "users/permission/get-config-list"), new CoreNetCallback(new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (myCallBack != null) myCallBack.onSuccess(data);
            }

            @Override
            public void onError(int code, String error) {
                if (myCallBack != null) myCallBack.onError(code, error);
            }
        }));
    }

    /**
     * Queries interactive tool status for a room, sending roomId as given; getLiveInit also calls
     * it after init succeeds.
     */
    public static void getRoomToolsState(final String roomId, CallBack<RoomToolsStatusData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/room/get-inav-tool-status"), new CoreNetCallback(callBack, RoomToolsStatusData.class));
    }


    /**
     * Reads privilege settings; a missing id is sent as an empty string.
     */
    public static void getPrivilegeInfo(String webinarId, CallBack<PrivilegeInfoData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", TextUtils.isEmpty(webinarId) ? "" : webinarId.trim());
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/privilege/info"), new CoreNetCallback(callBack, PrivilegeInfoData.class));
    }


    /**
     * isPrivilege is sent as its decimal string, so 1 becomes "1", and the reply is parsed as
     * PrivilegeInfoData.
     */
    public static void setPrivilegeOpen(String webinarId, int isPrivilege, CallBack<PrivilegeInfoData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", TextUtils.isEmpty(webinarId) ? "" : webinarId.trim());
        params.put("is_privilege", String.valueOf(isPrivilege));
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/privilege/open-privilege"), new CoreNetCallback(callBack, PrivilegeInfoData.class));
    }

    /**
     * Pages are zero-based here: pos is page times pageSize, so page 0 gives pos 0 and page 2 with
     * pageSize 10 gives pos 20. A pageSize of 0 is replaced by 10 before the offset is computed,
     * so page 3 with pageSize 0 sends limit 10 and pos 30.
     */
    public static void getNoticeList(String roomId, int page, int pageSize, CallBack<NoticeListInfoData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        if (pageSize == 0)
            pageSize = 10;
        params.put("room_id", roomId);
        params.put("limit", String.valueOf(pageSize));
        params.put("pos", String.valueOf(page * pageSize));
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "interacts/chat/get-announcement-list"), new CoreNetCallback(callBack, NoticeListInfoData.class));
    }

    /**
     * Shorter overload that passes an empty avatar, which the full version leaves out of the
     * request.
     */
    public static void guestJoinWebinar(String webinarId, String password, String nickname, String type, String visitor_id, CallBack<GuestJoinInfoData> callBack) {
        guestJoinWebinar(webinarId, password, nickname, "", type, visitor_id, callBack);
    }

    /**
     * 获取直播基础信息
     */
    public static void getWebinarBaseInfo(String webinarId, String isNoCheck, CallBack<WebinarBaseInfoData> listener) {
        // isNoCheck is optional and is sent trimmed only when non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", TextUtils.isEmpty(webinarId) ? "" : webinarId.trim());
        if (!TextUtils.isEmpty(isNoCheck)) params.put("is_no_check", isNoCheck.trim());
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/webinar/info"), new CoreNetCallback(listener, WebinarBaseInfoData.class));
    }

    /**
     * 获取活动列表
     */
    public static void getWebinarList(int page, String account_id, String state, CallBack<WebinarinfoListData> listener) {
        // Pages are one-based here, unlike getNoticeList. Page 0 is rejected at once with code -1
        // and no request is sent; no other page value is checked.
        if (page == 0) {
            if (listener != null) listener.onError(-1, "页码从1开始");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The page size is fixed at 10, so page 3 requests limit 10 and pos (3-1)*10 = 20.
        int pageSize = 10;
        params.put("limit", String.valueOf(pageSize));
        params.put("pos", String.valueOf((page - 1) * pageSize));
        // Sort order 1 and need_flash 0 are always sent; webinar_state filters the list only when
        // non-empty.
        params.put("user_id", account_id);
        params.put("order_type", "1");
        params.put("need_flash", "0");
        if (!TextUtils.isEmpty(state)) params.put("webinar_state", state);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/webinar/get-list"), new CoreNetCallback(listener, WebinarinfoListData.class));
    }

    /**
     * 修改预约
     */
    public static void updateWebinar(CreateWebinarParams params, CallBack myCallBack) {
        // The params object supplies its own map, which goes to getBaseRequest without
        // getSignParam. The raw reply is parsed here: code 200 with a data object yields the
        // webinar_id string. A 200 without data, any other code (with the server msg) or
        // unparsable JSON (code -1) all go to onError.
        VHNetApi.getNetApi().doPost(getBaseRequest(params.getParams(), "webinars/webinar/edit"), new CoreNetCallback(new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                String webinar_id = "";
                JSONObject jsonResult = null;
                try {
                    jsonResult = new JSONObject(data);
                    JSONObject json = null;
                    // optJSONObject returns null instead of throwing when data is missing or not
                    // an object, which is why the null branch below exists.
                    json = jsonResult.optJSONObject("data");
                    int code = jsonResult.optInt("code");
                    if (code == 200) {
                        if (json != null) {
                            webinar_id = json.optString("webinar_id");
                            if (myCallBack != null) myCallBack.onSuccess(webinar_id);
                        } else if (myCallBack != null)
                            myCallBack.onError(code, "update webinar error");
                    } else {
                        if (myCallBack != null) {
                            myCallBack.onError(code, jsonResult.optString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (myCallBack != null) myCallBack.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                if (myCallBack != null) myCallBack.onError(code, error);
            }
        }));
    }

    /**
     * 创建预约
     */
    public static void createWebinar(CreateWebinarParams params, CallBack myCallBack) {
        // Handles the request and reply the same way as updateWebinar, against the create
        // endpoint. On success the caller receives the new webinar_id as a string, never a parsed
        // object.
        VHNetApi.getNetApi().doPost(getBaseRequest(params.getParams(), "webinars/webinar/create"), new CoreNetCallback(new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                String webinar_id = "";
                JSONObject jsonResult = null;
                try {
                    jsonResult = new JSONObject(data);
                    JSONObject json = null;
                    json = jsonResult.optJSONObject("data");
                    int code = jsonResult.optInt("code");
                    if (code == 200) {
                        if (json != null) {
                            webinar_id = json.optString("webinar_id");
                            if (myCallBack != null) myCallBack.onSuccess(webinar_id);
                        } else if (myCallBack != null)
                            myCallBack.onError(code, "create webinar error");
                    } else {
                        if (myCallBack != null) {
                            myCallBack.onError(code, jsonResult.optString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (myCallBack != null) myCallBack.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                if (myCallBack != null) myCallBack.onError(code, error);
            }
        }));
    }

    /**
     * 初始化之前带的接口
     *
     * @param webinarId
     * @param callBack
     */
    public static void initBefore(String webinarId, CallBack<String> callBack) {
        // First step of the live, watch and guest flows: it asks for the webinar's user id, which
        // those flows store as the gray id. On success the caller only ever gets a non-empty
        // user_id.
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", TextUtils.isEmpty(webinarId) ? "" : webinarId.trim());
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/webinar/init-before"), new CoreNetCallback(new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                String userId;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // An absent or empty data field is reported as "no data" with code -1 before
                    // any parsing.
                    if (TextUtils.isEmpty(jsonObject.optString("data"))) {
                        if (callBack != null) {
                            callBack.onError(-1, "no data");
                        }
                        return;
                    }
                    // data is read again as a string and parsed, so it must hold a JSON object;
                    // anything else throws and lands in the catch below.
                    JSONObject jsonObject2 = new JSONObject(jsonObject.optString("data"));
                    userId = jsonObject2.optString("user_id");
                    if (!TextUtils.isEmpty(userId)) {
                        if (callBack != null) {
                            callBack.onSuccess(userId);
                        }
                    } else {
                        if (callBack != null)
                            callBack.onError(-1, "no id");
                    }
                } catch (Exception exception) {
                    // Any exception, not just JSONException, is turned into an onError call with
                    // code -1 and the exception message.
                    if (callBack != null) {
                        callBack.onError(-1, exception.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callBack != null) {
                    callBack.onError(code, error);
                }
            }
        }));
    }

    /**
     * 嘉宾登陆
     *
     * @param callBack
     */
    public static void guestJoinWebinar(String webinarId, String password, String nickname, String avatar, String type, String visitor_id, final CallBack<GuestJoinInfoData> callBack) {
        // The map is final and built up front so both initBefore branches can send the same
        // parameters. webinar_id, nickname, password and type are always present, as empty strings
        // when missing; visitor_id and avatar are added only when non-empty.
        final HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", TextUtils.isEmpty(webinarId) ? "" : webinarId.trim());
        params.put("nickname", TextUtils.isEmpty(nickname) ? "" : nickname.trim());
        params.put("password", TextUtils.isEmpty(password) ? "" : password.trim());
        params.put("type", !TextUtils.isEmpty(type) ? type.trim() : "");
        if (!TextUtils.isEmpty(visitor_id)) {
            params.put("visitor_id", visitor_id.trim());
        }
        if (!TextUtils.isEmpty(avatar)) {
            params.put("avatar", avatar.trim());
        }
        // initBefore runs first so a gray id can be stored before role-login. Signing happens
        // inside the branches, at send time, which is after that store.
        initBefore(webinarId,new CallBack<String>() {
            @Override
            public void onError(int code, String error) {
                //错误时也请求一次
                VHNetApi.getNetApi().doPost(getBaseRequest(BaseNetwork.getSignParam(params), "webinars/live/role-login"), new CoreNetCallback(callBack, GuestJoinInfoData.class));
            }

            @Override
            public void onSuccess(String data) {
                //成功回调，得到灰度id并请求login接口
                TokenManger.setGrayId(data);
                VHNetApi.getNetApi().doPost(getBaseRequest(BaseNetwork.getSignParam(params), "webinars/live/role-login"), new CoreNetCallback(callBack, GuestJoinInfoData.class));
            }
        });
    }

    /**
     * 获取观看端基础信息
     * @param webinarId
     * @param liveToken
     * @param nickName
     * @param email
     * @param myCallBack
     */
    public static void getLiveInfo(String webinarId, String liveToken, String nickName, String email, final CallBack<WebinarInfoData> myCallBack) {
        // The gray id is updated only when initBefore succeeds; on failure, live init still runs
        // with whatever gray id TokenManger already held, and getLiveInit then falls back to the
        // owner's user id if none is stored.
        initBefore(webinarId, new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                TokenManger.setGrayId(data);
                getLiveInit(webinarId, liveToken, nickName, email, myCallBack);
            }

            @Override
            public void onError(int code, String error) {
                getLiveInit(webinarId, liveToken, nickName, email, myCallBack);
            }
        });
    }

    /**
     * 获取观看端基础信息
     *
     * @param webinarId
     * @param recordId
     * @param nickname
     * @param email
     * @param pass
     * @param myCallBack
     */
    public static void getWatchInfo(String webinarId, String recordId, String nickname, String email, String pass, final CallBack<WebinarInfoData> myCallBack) {
        // Playback viewers follow the same two-step order: initBefore, then watch init on either
        // outcome, with the gray id updated only on success.
        initBefore(webinarId, new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                TokenManger.setGrayId(data);
                getWatchInit(webinarId, recordId, nickname, email, pass, myCallBack);
            }

            @Override
            public void onError(int code, String error) {
                getWatchInit(webinarId, recordId, nickname, email, pass, myCallBack);
            }
        });
    }



    /**
     * 上传文件
     */
    public static void uploadFile(String base64File, final CallBack<String> myCallBack) {
        // The encoded image travels inside the signed parameter map as the resfile field, while
        // path, type and method are fixed for image uploads. On code 200 with a data object the
        // caller gets domain_url; every other outcome goes to onError as in createWebinar.
        HashMap<String, String> params = new HashMap<>();
        params.put("path", "webinars/img_url");
        params.put("resfile", base64File);
        params.put("type", "image");
        params.put("method", "base64");
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "commons/upload/index"), new CoreNetCallback(new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonResult = null;
                String url = "";
                try {
                    jsonResult = new JSONObject(data);
                    JSONObject json = null;
                    json = jsonResult.optJSONObject("data");
                    int code = jsonResult.optInt("code");
                    if (code == 200) {
                        if (json != null) {
                            url = json.optString("domain_url");
                            if (myCallBack != null) myCallBack.onSuccess(url);
                        } else if (myCallBack != null)
                            myCallBack.onError(code, "upload image error");
                    } else {
                        if (myCallBack != null) {
                            myCallBack.onError(code, jsonResult.optString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (myCallBack != null) myCallBack.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                if (myCallBack != null) myCallBack.onError(code, error);
            }
        }));
    }

    /**
     * 获取分享信息
     */
    public static void getShareInfo(final String account_id, final CallBack<String> myCallBack) {
        // The value passed as account_id is sent under the webinar_id key. It is trimmed directly,
        // so null is not accepted, and the raw response string is relayed unparsed.
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", account_id.trim());
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/share/info"), new CoreNetCallback(new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (myCallBack != null) myCallBack.onSuccess(data);
            }

            @Override
            public void onError(int errCode, String error) {
                if (myCallBack != null) myCallBack.onError(errCode, error);
            }
        }));
    }


    /**
     * 获取活动状态
     */
    public static void getWebinarState(final String webiar_user_ids, final CallBack myCallBack) {
        // webiar_user_ids is sent as webinar_ids, as an empty string when missing, and the reply
        // is parsed into VhssUserInfoData.
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_ids", TextUtils.isEmpty(webiar_user_ids) ? "" : webiar_user_ids.trim());
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(params), "webinars/webinar/get-webinar-state"), new CoreNetCallback(myCallBack, VhssUserInfoData.class));
    }

    /**
     * 刷新token
     */
    public static void refreshToken(final CallBack<String> callBack) {
        // Passes null to getSignParam, so no endpoint-specific parameters are put into the
        // request.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(null), "users/user/refresh-token"), new CoreNetCallback(new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonResult = new JSONObject(data);
                    JSONObject json = jsonResult.optJSONObject("data");
                    int code = jsonResult.optInt("code");
                    if (code == 200 && json != null) {
                        // The caller is notified before TokenManger.setToken runs, so code inside
                        // onSuccess that reads the stored token still sees the old one; the new
                        // token arrives as the argument instead. A code 200 reply without data, or
                        // any other code, goes to onError with the server msg.
                        if (callBack != null)
                            callBack.onSuccess(json.optString("token"));
                        TokenManger.setToken(json.optString("token"));
                    } else if (callBack != null) {
                        callBack.onError(code, jsonResult.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) callBack.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onError(int errCode, String error) {
                if (callBack != null) callBack.onError(errCode, error);
            }
        }));
    }
}
