/*
 * Static helpers for the message endpoints. Each starts from VHAPI's base form builder for the
 * access token, adds its own fields, and posts the form to a v2/message path through VHAPI's
 * shared OkHttp client. The call is enqueued, never run in place, and the reply goes to the
 * caller's okhttp3.Callback or, when that is null, to a VHAPI.DefaultCallback.
 */
package com.pelvador.ims;

import com.pelvador.framework.VHAPI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

public class VHIMApi {
    /**
     * Every argument becomes a form field; curr_page and page_size are sent as decimal strings,
     * e.g. 2 and 20 become "2" and "20".
     */
    public static void getHistoryList(String channelId, String type, int currPage, int pageSize, String filterStatus, String startTime, String endTime, String msgType, String auditStatus, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken)
                .add("channel_id", channelId)
                .add("type", type)
                .add("curr_page", String.valueOf(currPage))
                .add("page_size", String.valueOf(pageSize))
                .add("filter_status", filterStatus)
                .add("start_time", startTime)
                .add("end_time", endTime)
                .add("msg_type", msgType)
                .add("audit_status", auditStatus);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/message/lists", builder.build()));
        // A null callback is replaced, so the enqueued call always has a handler.
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Requests one page of user ids for the channel; only the channel id and paging fields are
     * added to the base form.
     */
    public static void getUserIdList(String channelId, String accessToken, int currPage, int pageSize, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken)
                .add("channel_id", channelId)
                .add("curr_page", String.valueOf(currPage))
                .add("page_size", String.valueOf(pageSize));

        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/message/get-userid-list", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    public static void setChannel(String channelId, String type, String userId, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken)
                .add("channel_id", channelId).add("type", type);
        // target_id goes only with single-user "disable" and "permit"; channel-wide types such as
        // disable_all ignore userId. The type must not be null, since equals is called on it.
        if (type.equals("disable") || type.equals("permit")) {
            builder.add("target_id", userId);
        }
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/message/set-channel", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

}
