package com.pelvador.ims;

import com.pelvador.framework.VHAPI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

public class VHIMApi {
    public static void getHistoryList(String channelId, String type, int currPage, int pageSize, String filterStatus, String startTime, String endTime, String msgType, String auditStatus, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken)
                .a("channel_id", channelId)
                .a("type", type)
                .a("curr_page", String.valueOf(currPage))
                .a("page_size", String.valueOf(pageSize))
                .a("filter_status", filterStatus)
                .a("start_time", startTime)
                .a("end_time", endTime)
                .a("msg_type", msgType)
                .a("audit_status", auditStatus);
        Call call = VHAPI.getOkHttpClient().a(VHAPI.getRequest("v2/message/lists", builder.c()));
        if (callback == null) {
            call.d0(new VHAPI.DefaultCallback());
        } else {
            call.d0(callback);
        }
    }

    public static void getUserIdList(String channelId, String accessToken, int currPage, int pageSize, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken)
                .a("channel_id", channelId)
                .a("curr_page", String.valueOf(currPage))
                .a("page_size", String.valueOf(pageSize));

        Call call = VHAPI.getOkHttpClient().a(VHAPI.getRequest("v2/message/get-userid-list", builder.c()));
        if (callback == null) {
            call.d0(new VHAPI.DefaultCallback());
        } else {
            call.d0(callback);
        }
    }

    public static void setChannel(String channelId, String type, String userId, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken)
                .a("channel_id", channelId).a("type", type);
        if (type.equals("disable") || type.equals("permit")) {
            builder.a("target_id", userId);
        }
        Call call = VHAPI.getOkHttpClient().a(VHAPI.getRequest("v2/message/set-channel", builder.c()));
        if (callback == null) {
            call.d0(new VHAPI.DefaultCallback());
        } else {
            call.d0(callback);
        }
    }

}
