/*
 * Fetches webinar watch, broadcast, chat, comment, question and interaction data from HTTP
 * endpoints through HttpDataSource and delivers the outcome to caller callbacks on the Android
 * main thread. Each public method builds a form-parameter map, starts an asynchronous request,
 * reads the response body on the network thread, then posts a Runnable to the shared main-looper
 * Handler mDelivery. That Runnable checks the HTTP status and either reports an error or hands the
 * body to one of the private parsers. The parsers read a JSON envelope with "code" and "msg": only
 * code 200 leads to success, other codes go to the callback with the server message, and local
 * transport or parse failures are reported with the fixed code 20002. The handler is created in
 * getInstance together with the single instance, so every request path depends on getInstance
 * having run first.
 */
package com.pelvador.business.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.business.ChatServer;
import com.pelvador.business.ChatServer.ChatInfo;
import com.pelvador.business.ChatServer.ChatRecordCallback;
import com.pelvador.business.HttpDataSource;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.source.InteractiveDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.utils.LogManager;
import com.pelvador.logmanager.LogReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance reached through getInstance; the private constructor keeps other code
 * from creating more instances.
 */
public class WebinarInfoRemoteDataSource implements WebinarInfoDataSource {
    private static final String TAG = "com.pelvador.business.data" +
            ".WebinarInfoRemoteDataSource";
    /**
     * Handler bound to the main looper. Every network callback in this class posts its work
     * through it, so caller callbacks and parsers run on the UI thread rather than on the HTTP
     * client's worker thread. It is static and package-visible, and in this class it is assigned
     * only inside getInstance.
     */
    static Handler mDelivery;
    /**
     * Lazily created on the first getInstance call and reused afterwards.
     */
    private static WebinarInfoRemoteDataSource INSTANCE = null;

    private WebinarInfoRemoteDataSource() {
    }

    /**
     * The first call creates both the instance and mDelivery; later calls return the same object
     * and leave the handler untouched. Creating the handler here is what makes it available to
     * every instance method, since the constructor is private and this is the only place an
     * instance is built.
     */
    public static WebinarInfoRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebinarInfoRemoteDataSource();
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return INSTANCE;
    }

    /**
     * Null name, email, password, record id and user id are replaced by empty strings so the
     * parameter map never holds null for them; id is sent as given. On HTTP 200 the body goes to
     * dealWatchRespone with pelvadorId as the user id and an empty broadcast token, and the
     * collection event "2004" is reported as success or failure for each outcome.
     */
    @Override
    public void getWatchWebinarInfo(final String id, String paramName, String paramMail,
                                    String paramPass, final String pelvadorId, String recordId,
                                    final LoadWebinarInfoCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", paramName == null ? "" : paramName);
        params.put("email", paramMail == null ? "" : paramMail);
        params.put("record_id", recordId == null ? "" : recordId);
        params.put("pass", paramPass == null ? "" : paramPass);
        params.put("user_id", pelvadorId == null ? "" : pelvadorId);
        HttpDataSource.post("webinar/watch", "watch", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                // A transport failure first reports the "2004" event as failed and then calls the
                // error path with code 20002 and the exception message, both on the main thread.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        LogReporter.getInstance().onCollection("2004",
                                false,
                                new JSONObject());
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // The body is read here on the network thread because string() consumes it; the
                // resulting text is captured in a final local so the main-thread Runnable can use
                // it after the stream is gone.
                final String resultStr = response.body().string();
                // the response body carries session tokens, so only the status code is logged
                Log.e(TAG, "getWatchWebinarInfo: " + response.code());
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the HTTP status is checked here; the "code" field inside the JSON
                        // body is checked again in dealWatchRespone, so a 200 response can still
                        // end in an error callback.
                        if (response.code() == 200) {
                            dealWatchRespone(pelvadorId, "", resultStr, callback);
                            // This event is reported as successful whenever the HTTP status is
                            // 200, regardless of what dealWatchRespone found in the body, and only
                            // after dealWatchRespone has returned.
                            LogReporter.getInstance().onCollection(
                                    "2004", true,
                                    new JSONObject());
                        } else {
                            // Non-200 statuses pass the HTTP status code and reason phrase
                            // straight to the callback.
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                            LogReporter.getInstance().onCollection(
                                    "2004", false,
                                    new JSONObject());
                        }
                    }
                });
            }
        });
    }


    /**
     * Issues a GET to a caller-supplied complete URL rather than a path. On HTTP 200 the raw body
     * text is handed over with a null WebinarInfo, so the body is never parsed here and the caller
     * must interpret it.
     */
    @Override
    public void getPublishURL(String url, final LoadWebinarInfoCallback callback) {
        HttpDataSource.get(url, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport failures use the shared code 20002 with the exception message.
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // Raw text only; the second argument is always null on this path.
                            callback.onWebinarInfoLoaded(resultStr, null);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Same request and delivery flow as getPublishURL: a GET to the given URL, raw body and a null
     * WebinarInfo on HTTP 200, the HTTP code and message otherwise.
     */
    @Override
    public void getPublishToken(String url, final LoadWebinarInfoCallback callback) {
        HttpDataSource.get(url, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // The body is passed through untouched, with no envelope check.
                            callback.onWebinarInfoLoaded(resultStr, null);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * webinarId, userId and sign_id are sent as given, while a null user name becomes an empty
     * string. On HTTP 200 the JSON envelope is checked by dealSignInData, which turns code 200
     * into onSuccess.
     */
    @Override
    public void performSignIn(String webinarId, String userId, String user, String sign_id,
                              final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", webinarId);
        params.put("user_id", userId);
        params.put("name", user == null ? "" : user);
        params.put("sign_id", sign_id);
        HttpDataSource.post("webinar/sign-record", "sign-record", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // With no callback there is nothing to deliver, so the response is closed here to
                // release its body and connection instead of reading it.
                if (callback == null) {
                    response.close();
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // dealSignInData decides success from the body's own "code" field.
                            dealSignInData(resultStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads the question list for a webinar. Parsing is done by parseJson, which wraps each
     * question in a ChatInfo.
     */
    @Override
    public void getAnswerList(String userId, String webinarId,
                              final ChatRecordCallback callback) {
        // An empty or null userId fails immediately on the calling thread with code 20002 and no
        // request is sent; this branch calls the callback without a null check, so a callback is
        // required here.
        if (TextUtils.isEmpty(userId)) {
            callback.onFailed(20002, "userId error");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("webinar_id", webinarId);
        HttpDataSource.post("question/lists", "lists", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Unlike the success path, the failure path checks for a null callback inside the
                // Runnable.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailed(20002, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                // The full response body is written through LogManager.innerLog before parsing.
                LogManager.innerLog(TAG, resultStr);
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // parseJson checks the envelope code and builds the question list.
                            parseJson(resultStr, callback);
                        } else {
                            callback.onFailed(response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * userId is sent as "join_id", and limit and pos are forwarded unchanged as the paging values.
     * Both the failure and response paths call the callback without a null check, so a callback is
     * required.
     */
    @Override
    public void getCommentHistory(String userId, String webinarId,
                                  String limit, String pos,
                                  final ChatRecordCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_id", userId);
        params.put("webinar_id", webinarId);
        params.put("limit", limit);
        params.put("pos", pos);
        HttpDataSource.post("webinar/comment-history", "commenthistory", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // dealCommentData builds each comment by hand from the JSON fields.
                            dealCommentData(resultStr, callback);
                        } else {
                            callback.onFailed(response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * isHost is mapped to the "show_all" flag: true sends "1", false sends "0". The body is always
     * read, but delivery happens only when a callback was given, and each element is converted by
     * ChatServer.getMessageInfo in dealChatHistoryResult.
     */
    @Override
    public void getChatHistory(String userId, String webinarId, boolean isHost,
                               final ChatRecordCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_id", userId);
        params.put("webinar_id", webinarId);
        params.put("show_all", isHost ? "1" : "0");
        HttpDataSource.post("webinar/chat-history", "chathistory", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                String resultStr = response.body().string();
                if (callback != null) {
                    // resultStr is not declared final, so it is copied into an effectively final
                    // local that the anonymous Runnable is allowed to capture.
                    String finalResultStr = resultStr;
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.code() == 200) {
                                dealChatHistoryResult(finalResultStr, callback);
                            } else {
                                callback.onFailed(response.code(), response.message());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * type is sent as its decimal text, for example 1 becomes "1", alongside the user id as
     * "join_uid". The outcome is decided by parseJsonForBase from the body's "code" field.
     */
    @Override
    public void onHand(String userId, String webinarId, int type,
                       final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_uid", userId);
        params.put("webinar_id", webinarId);
        params.put("type", String.valueOf(type));
        HttpDataSource.post("interact/handsup", "handsup", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // parseJsonForBase reports non-200 body codes through callback.onError
                            // directly.
                            parseJsonForBase(resultStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });

            }
        });
    }

    /**
     * Besides the path, the form carries "api_name" set to "reply-invite". type is sent as decimal
     * text and the result is decided by parseJsonForBase.
     */
    @Override
    public void replyInvitation(final String userId, final String webinarId, final int type,
                                final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_uid", userId);
        params.put("webinar_id", webinarId);
        params.put("type", String.valueOf(type));
        params.put("api_name", "reply-invite");
        HttpDataSource.post("interact/reply-invite", "reply-invite", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            parseJsonForBase(resultStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Null name and phone become empty strings; join_id and lottery_id are sent as given. The
     * envelope is parsed inline rather than through a helper, and HTTP status is not checked
     * separately: any body is parsed and its "code" field alone decides the outcome.
     */
    @Override
    public void submitLotteryInfo(String join_id, String lottery_id, String name, String phone,
                                  final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_id", join_id);
        params.put("lottery_id", lottery_id);
        params.put("name", name == null ? "" : name);
        params.put("phone", phone == null ? "" : phone);
        HttpDataSource.post("webinar/setlotteryinfo", "setlotteryinfo", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // The catch takes any Exception, so a malformed body and an exception
                        // thrown from callback.onSuccess both end in an error call with code
                        // 20002.
                        try {
                            JSONObject jsonObject = new JSONObject(resultStr);
                            String msg = jsonObject.optString("msg");
                            int code = jsonObject.optInt("code");
                            // optInt returns 0 when "code" is missing, which falls into the error
                            // branch.
                            if (code == 200) {
                                callback.onSuccess();
                            } else {
                                PelvadorCallback.ErrorCallback(callback, code, msg);
                            }
                        } catch (Exception e) {
                            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts the host-side session for a webinar. access_token is sent as given and a null user_id
     * becomes an empty string. On HTTP 200 the body goes to dealWatchRespone with an empty user id
     * and the access token, which ends up in WebinarInfo.broadcastToken; the "2003" collection
     * event is reported on each path.
     */
    @Override
    public void getBroadcastWebinarInfo(String webinar_id, final String access_token, String user_id,
                                        final LoadWebinarInfoCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", webinar_id);
        params.put("access_token", access_token);
        params.put("user_id", user_id == null ? "" : user_id);
        HttpDataSource.post("webinar/start", "start", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // The error message is stored on the reporter before the failure event is
                        // collected, so the event can carry it.
                        LogReporter.getInstance().setErr(e.getMessage());
                        LogReporter.getInstance().onCollection("2003", false,
                                null);
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // The argument order differs from the watch path: here the user id is
                            // empty and the token is the access token.
                            dealWatchRespone("", access_token, resultStr, callback);
                            LogReporter.getInstance().onCollection("2003",
                                    null);
                        } else {
                            LogReporter.getInstance().onCollection("2003",
                                    false, null);
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends access_token and webinar id and decides success only from the body's "code" field, not
     * from the HTTP status.
     */
    @Override
    public void stopBroadcast(String webinar_id, String access_token, final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("id", webinar_id);
        HttpDataSource.post("webinar/stop", "stop", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any Exception, including one thrown by callback.onSuccess, is caught and
                        // reported with code 20002.
                        try {
                            JSONObject jsonObject = new JSONObject(resultStr);
                            String msg = jsonObject.optString("msg");
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                callback.onSuccess();
                            } else {
                                PelvadorCallback.ErrorCallback(callback, code, msg);
                            }
                        } catch (Exception e) {
                            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Delegates to a watch-info request on WebinarInfoRemote, replacing null paramsStr and
     * pelvadorId with empty strings and passing an empty string in the following slot. The result
     * is routed to an InteractiveInfoCallback that receives this instance, the caller's callback
     * and all original arguments.
     */
    @Override
    public void getInteractiveInfo(String id, String mName, String mMail, String paramsStr,

                                   String pelvadorId, final InteractiveDataSource.InteractiveCallback callback) {

        WebinarInfoRemote.getInstance().getWatchWebinarInfo(id, mName, mMail, paramsStr == null ?
                        "" : paramsStr
                , pelvadorId == null ? "" : pelvadorId, "",
                new InteractiveInfoCallback(this, callback, id, mName, mMail, paramsStr, pelvadorId));
    }


    /**
     * 分发观看接口结果
     */
    private void dealWatchRespone(String pelvadorId, String token, String resultStr,
                                  LoadWebinarInfoCallback callback) {
        // Turns a watch or start response into a WebinarInfo. The envelope code is checked first;
        // anything other than 200 goes to the error path with the server message and no object is
        // built.
        try {
            JSONObject jsonRes = new JSONObject(resultStr);
            String msg = jsonRes.optString("msg");
            int code = jsonRes.optInt("code");
            if (code != 200) {
                PelvadorCallback.ErrorCallback(callback, code, msg);
                return;
            }
            // If "data" is missing, dataRes is null and the first read below throws; the catch at
            // the end reports that as 20002.
            JSONObject dataRes = jsonRes.optJSONObject("data");
            WebinarInfo webinarInfo = new WebinarInfo();
            int userForbidChat = dataRes.optInt("user_forbidchat");
            int allForbidChat = dataRes.optInt("all_forbidchat");
            // Chat counts as forbidden when either the per-user or the room-wide flag equals 1;
            // for example user 0 and all 1 gives true, and missing flags read as 0.
            boolean chatforbid = userForbidChat == 1 || allForbidChat == 1;
            webinarInfo.chatforbid = chatforbid;
            webinarInfo.media_srv = dataRes.optString("media_srv");
            webinarInfo.streamtoken = dataRes.optString("streamtoken");
            webinarInfo.dispatch_host = dataRes.optString("dispatch_host");
            webinarInfo.webinar_id = dataRes.optString("webinar_id");
            webinarInfo.msg_token = dataRes.optString("msg_token");
            webinarInfo.host = dataRes.optString("host");
            webinarInfo.layout = dataRes.optInt("layout");
            webinarInfo.buffer = dataRes.optInt("buffer");
            webinarInfo.video = dataRes.optString("video");
            webinarInfo.rtmp_video = dataRes.optString("rtmp_video");
            webinarInfo.docurl = dataRes.optString("docurl");
            webinarInfo.status = dataRes.optInt("status");
            webinarInfo.page = dataRes.optInt("page");
            webinarInfo.doc = dataRes.optString("doc");
            webinarInfo.join_id = dataRes.optString("join_id");
            // The reporter's user id is the SDK user id unless that equals the empty string, in
            // which case the join_id from this response is used. A null SDK user id does not equal
            // "" and is passed on as null.
            LogReporter.getInstance().setUserid(TextUtils.equals(PelvadorSDK.getUserId(), "") ?
                    webinarInfo.join_id : PelvadorSDK.getUserId());
            webinarInfo.msg_server = dataRes.optString("msg_server");
            webinarInfo.chat_server = dataRes.optString("chat_server");
            webinarInfo.chat_token = dataRes.optString("chat_token");
            webinarInfo.publish_server = dataRes.optString("publish_server");
            webinarInfo.session_id = dataRes.optString("session_id");
            // These two fields come from the caller rather than the response: the watch path
            // supplies pelvadorId and an empty token, the broadcast path an empty id and the
            // access token.
            webinarInfo.user_id = pelvadorId;
            webinarInfo.broadcastToken = token;
            webinarInfo.use_white_board = dataRes.optInt("use_white_board");
            webinarInfo.use_doc = dataRes.optInt("use_doc");
            webinarInfo.is_publish_vr = dataRes.optInt("is_publish_vr");
            webinarInfo.against_url = dataRes.optString("against_url");
            webinarInfo.against_token = dataRes.optString("against_token");
            webinarInfo.video_path = dataRes.optString("video_path");
            webinarInfo.is_interact = dataRes.optString("is_interact");
            webinarInfo.hands_up = dataRes.optString("hands_up");
            webinarInfo.enterToken = dataRes.optString("room_token");
            webinarInfo.vss_room_id = dataRes.optString("vss_room_id");
            String vss_token = dataRes.optString("vss_token");
            webinarInfo.vss_token = vss_token;
            // A non-empty vss_token marks the object as is_new_version 1; otherwise the field
            // keeps its WebinarInfo default.
            if (!TextUtils.isEmpty(vss_token))
                webinarInfo.is_new_version = 1;
            webinarInfo.online = dataRes.optInt("online");
            webinarInfo.question_status = dataRes.optInt("question_status");
            webinarInfo.setCast_screen(dataRes.optInt("cast_screen"));
            JSONObject noticeJson = dataRes.optJSONObject("notice");
            // A Notice is always created and attached, so webinarInfo.notice is non-null even when
            // the response has no "notice" object; its fields then keep their defaults.
            WebinarInfo.Notice notice = new WebinarInfo.Notice();
            if (noticeJson != null) {
                notice.content = noticeJson.optString("content");
                notice.publish_release_time = noticeJson.optString("publish_release_time");
            }
            // optDouble yields NaN when "cheat_num" is absent or not numeric.
            webinarInfo.cheat_num = dataRes.optDouble("cheat_num");
            webinarInfo.notice = notice;
            JSONObject watermarkJson = dataRes.optJSONObject("watermark");
            // Like the notice, a Watermark is always attached, with default fields when
            // "watermark" is absent.
            WebinarInfo.Watermark watermark = new WebinarInfo.Watermark();
            if (watermarkJson != null) {
                watermark.imgUrl = watermarkJson.optString("img_url");
                // Any URL that does not contain "http" anywhere is prefixed with "https:", so a
                // protocol-relative value starting with "//" becomes an https URL.
                if (!watermark.imgUrl.contains("http")) {
                    watermark.imgUrl = "https:" + watermark.imgUrl;
                }
                String alphaText = watermarkJson.optString("img_alpha");
                if (!TextUtils.isEmpty(alphaText)) {
                    // img_alpha is treated as a percentage and scaled to a fraction: "80" becomes
                    // 0.8. Non-numeric text throws NumberFormatException, which fails the whole
                    // parse with 20002.
                    watermark.imgAlpha = Float.valueOf(alphaText) / 100;
                }
                String posText = watermarkJson.optString("img_position");
                // A missing position becomes 0; any other text must parse as an integer or the
                // whole response fails with 20002.
                if (TextUtils.isEmpty(posText))
                    watermark.imgPosition = 0;
                else
                    watermark.imgPosition = Integer.parseInt(posText);
            }
            webinarInfo.watermark = watermark;
            //根据status返回不同的流地址
            int status = webinarInfo.status;
            //hls
            if (status == 1) {
                JSONObject hlsJsonObject = dataRes.optJSONObject("hls");
                if (hlsJsonObject != null) {
                    JSONArray streamsJson = hlsJsonObject.optJSONArray("streams");
                    if (null != streamsJson && streamsJson.length() > 0) {
                        for (int i = 0; i < streamsJson.length(); i++) {
                            // Each array element is cast to JSONObject; a non-object element
                            // throws ClassCastException and the whole parse fails with 20002.
                            JSONObject streamJsonObject = (JSONObject) streamsJson.opt(i);
                            // Stream is an inner class, so a throwaway WebinarInfo supplies the
                            // enclosing instance; the stream is then added to webinarInfo's list,
                            // not to that temporary object.
                            WebinarInfo.Stream stream = new WebinarInfo().new Stream();
                            stream.name = streamJsonObject.optString("name");
                            stream.src = streamJsonObject.optString("src");
                            webinarInfo.hlsStreams.add(stream);
                        }
                    }
                    JSONObject definitions = hlsJsonObject.optJSONObject("definitions");
                    if (definitions != null) {
                        // Each of the quality keys A, SD, HD and UHD copies its "value" and
                        // "valid" into the matching HLS_ field; a key that is absent leaves that
                        // field as it was.
                        JSONObject A = definitions.optJSONObject("A");
                        if (A != null) {
                            webinarInfo.HLS_A.value = A.optString("value");
                            webinarInfo.HLS_A.valid = A.optInt("valid");
                        }
                        JSONObject SD = definitions.optJSONObject("SD");
                        if (SD != null) {
                            webinarInfo.HLS_SD.value = SD.optString("value");
                            webinarInfo.HLS_SD.valid = SD.optInt("valid");
                        }
                        JSONObject HD = definitions.optJSONObject("HD");
                        if (HD != null) {
                            webinarInfo.HLS_HD.value = HD.optString("value");
                            webinarInfo.HLS_HD.valid = HD.optInt("valid");
                        }
                        JSONObject UHDHD = definitions.optJSONObject("UHD");
                        if (UHDHD != null) {
                            webinarInfo.HLS_UHD.value = UHDHD.optString("value");
                            webinarInfo.HLS_UHD.valid = UHDHD.optInt("valid");
                        }

                    }
                }
                // The RTMP block mirrors the HLS one but fills streams and the unprefixed A, SD,
                // HD and UHD fields.
                JSONObject rtmpJsonObject = dataRes.optJSONObject("rtmp");
                if (rtmpJsonObject != null) {
                    //先找streams
                    JSONArray rtmpStreams = rtmpJsonObject.optJSONArray("streams");
                    if (null != rtmpStreams && rtmpStreams.length() > 0) {
                        for (int i = 0; i < rtmpStreams.length(); i++) {
                            JSONObject streamJsonObject = (JSONObject) rtmpStreams.opt(i);
                            WebinarInfo.Stream stream = new WebinarInfo().new Stream();
                            stream.name = streamJsonObject.optString("name");
                            stream.src = streamJsonObject.optString("src");
                            webinarInfo.streams.add(stream);
                        }
                    }

                    JSONObject definitions = rtmpJsonObject.optJSONObject("definitions");
                    if (definitions != null) {
                        JSONObject a = definitions.optJSONObject("A");
                        if (a != null) {
                            webinarInfo.A.value = a.optString("value");
                            webinarInfo.A.valid = a.optInt("valid");
                        }
                        JSONObject sd = definitions.optJSONObject("SD");
                        if (sd != null) {
                            webinarInfo.SD.value = sd.optString("value");
                            webinarInfo.SD.valid = sd.optInt("valid");
                        }
                        JSONObject HD = definitions.optJSONObject("HD");
                        if (HD != null) {
                            webinarInfo.HD.value = HD.optString("value");
                            webinarInfo.HD.valid = HD.optInt("valid");
                        }
                        JSONObject UHDHD = definitions.optJSONObject("UHD");
                        if (UHDHD != null) {
                            webinarInfo.UHD.value = UHDHD.optString("value");
                            webinarInfo.UHD.valid = UHDHD.optInt("valid");
                        }

                    }
                }
            }

            // A Report is always attached; its fields are filled only when "data_report" is
            // present.
            WebinarInfo.Report data_report = new WebinarInfo.Report();
            JSONObject data = dataRes.optJSONObject("data_report");
            if (data != null) {
                data_report.guid = data.optString("guid");
                data_report.vid = data.optString("vid");
                data_report.vfid = data.optString("vfid");
                data_report.vtype = data.optString("vtype");
                data_report.topic = data.optString("topic");
                data_report.host = data.optString("host");
            }
            webinarInfo.data_report = data_report;
            webinarInfo.report_extra = dataRes.optString("report_extra");
            JSONArray filtersJson = dataRes.optJSONArray("filters");
            if (filtersJson != null) {
                List<String> filters = new ArrayList<>();
                for (int i = 0; i < filtersJson.length(); i++) {
                    // Each element is cast to String; a number or object in the array throws and
                    // the whole response fails with 20002. Without a "filters" array the field
                    // keeps its default.
                    filters.add((String) filtersJson.get(i));
                }
                webinarInfo.filters = filters;
            }
            JSONArray qualitiesJsonArray = dataRes.optJSONArray("quality");
            if (qualitiesJsonArray != null) {
                // qualitiesjson keeps the raw array text. When "quality" is missing it becomes
                // "[]" while qualities keeps its default, so the two can differ in that case.
                webinarInfo.qualitiesjson = qualitiesJsonArray.toString();
                List<String> qualities = new ArrayList<>();
                for (int i = 0; i < qualitiesJsonArray.length(); i++) {
                    qualities.add((String) qualitiesJsonArray.get(i));
                }
                webinarInfo.qualities = qualities;
            } else {
                webinarInfo.qualitiesjson = "[]";
            }
            // The callback receives both the raw body and the parsed object.
            callback.onWebinarInfoLoaded(resultStr, webinarInfo);
        } catch (Exception e) {
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Converts each element of "data" with ChatServer.getMessageInfo and skips elements for which
     * it returns null. A non-200 code goes to onFailed with the server message; a missing "data"
     * array makes the loop throw and is reported as 20002.
     */
    private void dealChatHistoryResult(String res, ChatRecordCallback chatRecordCallback) {
        List<ChatInfo> chatInfos = new ArrayList<>();
        try {
            JSONObject jsonRes = new JSONObject(res);
            String msg = jsonRes.optString("msg");
            int code = jsonRes.optInt("code");
            if (code != 200) {
                chatRecordCallback.onFailed(code, msg);
                return;
            }
            JSONArray dataArr = jsonRes.optJSONArray("data");
            for (int i = 0; i < dataArr.length(); i++) {
                ChatInfo info = ChatServer.getMessageInfo(dataArr.optJSONObject(i), false);
                if (info != null) {
                    chatInfos.add(info);
                }
            }
            chatRecordCallback.onDataLoaded(chatInfos);
        } catch (Exception e) {
            chatRecordCallback.onFailed(20002, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds each comment ChatInfo directly from its JSON fields, converting @-mentions and an
     * optional reply. One bad element fails the whole list: any exception ends in onFailed with
     * 20002 and no partial list is delivered.
     */
    private void dealCommentData(String resultStr, ChatRecordCallback callback) {
        List<ChatInfo> chatInfos = new ArrayList<>();
        try {
            JSONObject jsonRes = new JSONObject(resultStr);
            String msg = jsonRes.optString("msg");
            int code = jsonRes.optInt("code");
            if (code == 200) {
                JSONArray dataArr = jsonRes.optJSONArray("data");
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject info = dataArr.optJSONObject(i);
                    ChatInfo comment = new ChatInfo();
                    comment.account_id = info.optString("account_id");
                    comment.id = info.optString("id");
                    comment.user_name = info.optString("user_name");
                    comment.avatar = info.optString("avatar");
                    comment.room = info.optString("room");
                    comment.time = info.optString("time");
                    comment.role = info.optString("role_name");
                    // The display role name is derived from role_name by
                    // ChatServer.changeRoleToRoleName.
                    comment.roleName = ChatServer.changeRoleToRoleName(comment.role);
                    // Every history comment is tagged with event "msg".
                    comment.event = "msg";
                    JSONObject msgDataJson = info.optJSONObject("data");
                    JSONArray atListBean = info.optJSONArray("atList");
                    List<ChatInfo.AtListBean> atListHistories = new ArrayList<>();
                    // A missing "atList" leaves an empty mention list rather than null.
                    if (atListBean != null) {
                        for (int k = 0; k < atListBean.length(); k++) {
                            JSONObject atListJson = atListBean.optJSONObject(k);
                            ChatInfo.AtListBean listBean = new ChatInfo.AtListBean();
                            listBean.nickName = atListJson.optString("nickName");
                            listBean.accountId = atListJson.optString("accountId");
                            listBean.index = atListJson.optInt("index");
                            atListHistories.add(listBean);
                        }
                    }
                    comment.atList = atListHistories;
                    ChatInfo.ChatData chatData = new ChatInfo.ChatData();
                    // A comment without a "data" object makes msgDataJson null; this call then
                    // throws and the whole list fails with 20002.
                    String content = msgDataJson.optString("text");
                    // Mentions are stored in the text as "***" followed by the nickname and shown
                    // as "@" followed by it; every occurrence is replaced, so "hi ***Ann" with Ann
                    // in atList becomes "hi @Ann".
                    for (ChatInfo.AtListBean bean : comment.atList) {
                        String textAt = "***" + bean.nickName;
                        String showAt = "@" + bean.nickName;
                        content = content.replace(textAt, showAt);
                    }
                    chatData.text = content;
                    comment.msgData = chatData;
                    ChatInfo.ReplyMsg replyMsg = new ChatInfo.ReplyMsg();
                    JSONObject replyMsgJson = info.optJSONObject("replyMsg");
                    if (replyMsgJson != null) {
                        replyMsg.type = replyMsgJson.optString("type");
                        replyMsg.avatar = replyMsgJson.optString("avatar");
                        // The reply's sender fields are renamed on the way in: sendId to
                        // account_id, nickName to user_name, roleName to role, sendTime to time.
                        replyMsg.account_id = replyMsgJson.optString("sendId");
                        replyMsg.user_name = replyMsgJson.optString("nickName");
                        replyMsg.role = replyMsgJson.optString("roleName");
                        replyMsg.roleName = ChatServer.changeRoleToRoleName(replyMsg.role);
                        ChatInfo.ReplyMsg.Content contentBean = new ChatInfo.ReplyMsg.Content();
                        JSONObject contentJs = replyMsgJson.optJSONObject("content");
                        // A reply without a "content" object makes contentJs null and this line
                        // throws, failing the whole list.
                        contentBean.type = contentJs.optString("type");
                        contentBean.textContent = contentJs.optString("text_content");
                        replyMsg.content = contentBean;
                        replyMsg.time = replyMsgJson.optString("sendTime");
                        comment.replyMsg = replyMsg;
                    } else {
                        // Comments without a reply get an explicit null replyMsg.
                        comment.replyMsg = null;
                    }
                    chatInfos.add(comment);
                }
                callback.onDataLoaded(chatInfos);
            } else {
                callback.onFailed(code, msg);
            }
        } catch (Exception e) {
            callback.onFailed(20002, e.getMessage());
        }
    }

    /**
     * 解析签到的数据
     */
    private void dealSignInData(String resStr, RequestCallback callback) {
        // Code 200 in the body means success; any other code goes to the error path with the
        // server message, and a malformed body is reported as 20002.
        try {
            JSONObject jsonObject = new JSONObject(resStr);
            String msg = jsonObject.optString("msg");
            int code = jsonObject.optInt("code");
            if (code == 200) {
                callback.onSuccess();
            } else {
                PelvadorCallback.ErrorCallback(callback, code, msg);
            }
        } catch (Exception e) {
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
        }
    }

    /**
     * 解析json
     */
    private void parseJson(String resStr, ChatRecordCallback callback) {
        // Builds the question list, wrapping each question in a ChatInfo whose only populated part
        // is questionData. Only JSONException is caught here, unlike the dealX parsers above,
        // which catch Exception.
        List<ChatInfo> questionDataList = new ArrayList<>();
        JSONObject jsonRes;
        try {
            jsonRes = new JSONObject(resStr);
            String msg = jsonRes.optString("msg");
            int code = jsonRes.optInt("code");
            if (code == 200) {
                JSONArray data = jsonRes.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    ChatInfo info = new ChatInfo();
                    JSONObject chatJsonObj = data.optJSONObject(i);
                    ChatInfo.QuestionData questionData = new ChatInfo.QuestionData();
                    questionData.id = chatJsonObj.optString("id");
                    questionData.nick_name = chatJsonObj.optString("nick_name");
                    questionData.content = chatJsonObj.optString("content");
                    questionData.join_id = chatJsonObj.optString("join_id");
                    questionData.created_at = chatJsonObj.optString("created_at");

                    questionData.role_name = chatJsonObj.optString("role_name");
                    questionData.avatar = chatJsonObj.optString("avatar");
                    questionData.type = chatJsonObj.optString("type");
                    // The answer is optional; without it questionData.answer keeps its default.
                    // is_open is read only for the answer.
                    JSONObject answerJson = chatJsonObj.optJSONObject("answer");
                    if (null != answerJson) {
                        ChatInfo.QuestionData answerData = new ChatInfo.QuestionData();
                        answerData.id = answerJson.optString("id");
                        answerData.avatar = answerJson.optString("avatar");
                        answerData.nick_name = answerJson.optString("nick_name");
                        answerData.content = answerJson.optString("content");
                        answerData.join_id = answerJson.optString("join_id");
                        answerData.created_at = answerJson.optString("created_at");
                        answerData.role_name = answerJson.optString("role_name");
                        answerData.is_open = answerJson.optInt("is_open");
                        questionData.answer = answerData;
                    }
                    info.questionData = questionData;
                    questionDataList.add(info);
                }
                callback.onDataLoaded(questionDataList);
            } else {
                callback.onFailed(code, msg);
            }
        } catch (JSONException e) {
            callback.onFailed(20002, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shared by onHand and replyInvitation. A non-200 body code goes to callback.onError directly,
     * while a JSON parse failure goes through PelvadorCallback.ErrorCallback with 20002.
     */
    private void parseJsonForBase(String resStr, RequestCallback callback) {
        JSONObject jsonRes;
        try {
            jsonRes = new JSONObject(resStr);
            String msg = jsonRes.optString("msg");
            int code = jsonRes.optInt("code");
            if (code == 200) {
                callback.onSuccess();
            } else {
                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds a reduced WebinarInfo with only the room, messaging, identity and report fields
     * needed for an interactive session and passes it to callback.onSuccess. Package-visible and
     * final.
     */
    final void parseJsonForInfo(String resStr, InteractiveDataSource.InteractiveCallback callback) {
        JSONObject jsonRes;
        try {
            jsonRes = new JSONObject(resStr);
            String msg = jsonRes.optString("msg");
            int code = jsonRes.optInt("code");
            if (code == 200) {
                // getJSONObject rather than optJSONObject, so a missing "data" object throws
                // JSONException and is reported as onError with 20002.
                JSONObject jsonObject = jsonRes.getJSONObject("data");
                WebinarInfo webinarInfo = new WebinarInfo();
                webinarInfo.enterToken = jsonObject.optString("room_token");
                webinarInfo.msg_server = jsonObject.optString("msg_server");
                webinarInfo.msg_token = jsonObject.optString("msg_token");
                // The join id comes from "join_uid" here, not "join_id" as in the watch response.
                webinarInfo.join_id = jsonObject.optString("join_uid");
                webinarInfo.vss_room_id = jsonObject.optString("vss_room_id");
                String vss_token = jsonObject.optString("vss_token");
                webinarInfo.vss_token = vss_token;
                if (!TextUtils.isEmpty(vss_token))
                    webinarInfo.is_new_version = 1;
                // The webinar id is read as an int and turned into text: 1234 becomes "1234",
                // while a missing or non-numeric value gives "0".
                webinarInfo.webinar_id = String.valueOf(jsonObject.optInt("webinar_id"));
                webinarInfo.role_name = String.valueOf(jsonObject.optString("role_name"));
                webinarInfo.nick_name = String.valueOf(jsonObject.optString("nick_name"));
                // Guards against a null default on a freshly built WebinarInfo so the report
                // fields below can be assigned.
                if (null == webinarInfo.data_report) {
                    webinarInfo.data_report = new WebinarInfo.Report();
                }
                // When "data_report" is present but not an object, optJSONObject returns null and
                // the report keeps its empty fields.
                if (jsonObject.has("data_report")) {
                    JSONObject object = jsonObject.optJSONObject("data_report");
                    if (object != null) {
                        webinarInfo.data_report.topic = object.optString("topic");
                        webinarInfo.data_report.vtype = object.optString("vtype");
                        webinarInfo.data_report.guid = object.optString("guid");
                        webinarInfo.data_report.vfid = object.optString("vfid");
                        webinarInfo.data_report.vid = object.optString("vid");
                        webinarInfo.data_report.host = object.optString("host");
                    }
                }
                callback.onSuccess(webinarInfo);
            } else {
                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            callback.onError(20002, e.getMessage());
            e.printStackTrace();
        }

    }

}
