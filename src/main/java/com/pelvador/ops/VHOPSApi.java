/*
 * Document-service calls. The watch-info, document-info and reset calls post a form made from
 * VHAPI's base builder plus a channel or document id. Document messages go through VHAPI.sendMsg
 * with type service_document. upload sends a multipart file with progress reporting through the
 * upload client, and uploadLog sends a GET to LogReporter.HOST. Every call is enqueued
 * asynchronously, and a null callback is replaced by VHAPI.DefaultCallback.
 */
package com.pelvador.ops;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;
import com.pelvador.logmanager.LogReporter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;

/**
 * 文档服务接口：观看端文档信息、文档详情、文档消息（经消息通道，service_document）、上传
 */
public class VHOPSApi {
    private static final String TYPE_DOCUMENT = "service_document";

    /**
     * String.valueOf turns null into "null" before encoding, so a null value is sent as that text;
     * the catch only satisfies the checked exception.
     */
    private static String enc(String v) {
        try {
            return URLEncoder.encode(String.valueOf(v), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(v);
        }
    }

    private static void enqueue(Call call, Callback callback) {
        call.enqueue(callback == null ? new VHAPI.DefaultCallback() : callback);
    }

    public static void getWatchDoc(String channelId, String accessToken, Callback callback) {
        // channel_id is added to the base fields built from the access token.
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("channel_id", channelId);
        enqueue(VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/document/get-watch-info", builder.build())), callback);
    }

    public static void getDocInfo(String docId, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("document_id", docId);
        enqueue(VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/document/get-info", builder.build())), callback);
    }

    public static void resetWatchInfo(String channelId, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("channel_id", channelId);
        enqueue(VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/document/reset-watch-info", builder.build())), callback);
    }

    /**
     * 文档操作消息：经消息通道广播给房间
     */
    public static void sendDocumentMsg(String msg, String accessToken, String channelId, String roomId, Callback callback) {
        VHAPI.sendMsg(msg, accessToken, TYPE_DOCUMENT, channelId, roomId, callback);
    }

    /**
     * 请求房间当前文档状态（其他端收到后重发）
     */
    public static void sendSpecial(String roomId, String channelId, String accessToken, Callback callback) {
        // Sends the fixed payload {"type":"special"} over the same path as sendDocumentMsg.
        VHAPI.sendMsg("{\"type\":\"special\"}", accessToken, TYPE_DOCUMENT, channelId, roomId, callback);
    }

    public static void upload(String filePath, String fileName, String accessToken, VHAPI.ProgressRequestBody.ProgressListener listener, Callback callback) {
        File file = new File(filePath);
        // The part is named "document"; a null or empty fileName falls back to the file's own
        // name, and the listener is told the upload progress.
        MultipartBody.Builder builder = VHAPI.getMultipartBodyBuild(accessToken)
                .addFormDataPart("document", TextUtils.isEmpty(fileName) ? file.getName() : fileName,
                        new VHAPI.ProgressRequestBody("application/octet-stream", file, listener));
        enqueue(VHAPI.getUploadOKHttpClient().newCall(VHAPI.getRequest("v2/document/upload", builder.build())), callback);
    }

    /**
     * 文档日志上报（GET，参数与 LogReporter 相同）
     */
    public static void uploadLog(String k, String id, String s, int bu, String token) {
        // bu is inserted as a number without encoding; the other values are URL-encoded, so k = "a
        // b" is sent as "a+b".
        String url = String.format("%s?k=%s&id=%s&s=%s&bu=%s&token=%s", LogReporter.HOST, enc(k), enc(id), enc(s), bu, enc(token));
        // No callback is passed, so the response goes to VHAPI.DefaultCallback.
        enqueue(VHAPI.getOkHttpClient().newCall(new Request.Builder().url(url).build()), null);
    }
}
