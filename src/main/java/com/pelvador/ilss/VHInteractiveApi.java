/*
 * Wraps interactive-room server endpoints as static calls. Each one builds a form body from
 * VHAPI.getBaseBuilder(accessToken), adds its own fields, and enqueues an asynchronous request
 * through the shared client from VHAPI.getOkHttpClient(). No method returns a result, so outcomes
 * arrive only on the OkHttp Callback. Where a callback parameter exists and is null,
 * VHAPI.DefaultCallback is used so the request is still sent. Integer arguments go out as decimal
 * strings. Most methods are protected, so the in-package VHOTOInteractive drives them, while
 * forceLeaveRoom is public.
 */
package com.pelvador.ilss;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

public class VHInteractiveApi {
    /**
     * Value that VHOTOInteractive compares with a pushed message's "event" field to pick out
     * interactive-room events.
     */
    public static final String TYPE_INAV = "Inav";

    /**
     * Sends an audit decision on a user's publish request; auditType goes out as-is under
     * "audit_type", with no range check here.
     */
    protected static void checkPushReq(String inavId, String accessToken, String auditUserId, int auditType, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId).add("audit_user_id", auditUserId).add("audit_type", String.valueOf(auditType));
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/audit-inav-publish", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Forces kickUserId out of the room; it tests callback != null first instead of == null, with
     * the same outcome as the other methods.
     */
    public static void forceLeaveRoom(String inavId, String accessToken, String kickUserId, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId).add("kick_user_id", kickUserId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/leave-room-force-inav", builder.build()));
        if (callback != null) {
            call.enqueue(callback);
        } else {
            call.enqueue(new VHAPI.DefaultCallback());
        }
    }

    /**
     * Sends resourceId under the form field "resourse_id", exactly as written, together with the
     * permission name.
     */
    protected static void getPermission(String resourceId, String accessToken, String permission, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("resourse_id", resourceId).add("permission", permission);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/get-access-token-permission", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Only inavId is required, and roomId, mode and role are each added only when non-empty, so
     * null or "" leaves that field out. For example, VHOTOInteractive.init passes null, "rtc",
     * "administrator", which sends inav_id, mode and role but no room_id.
     */
    protected static void getRoomInfo(String inavId, String accessToken, String roomId, String mode, String role, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId);
        if (!TextUtils.isEmpty(roomId)) {
            builder.add("room_id", roomId);
        }
        if (!TextUtils.isEmpty(mode)) {
            builder.add("mode", mode);
        }
        if (!TextUtils.isEmpty(role)) {
            builder.add("role", role);
        }
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/get-inav-info", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    protected static void getRoomMember(String inavId, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/inav-user-list", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Asks invitedUserId to publish and sends it as "askfor_third_user_id";
     * VHOTOInteractive.OTOCall blocks until the callback passed here fires.
     */
    protected static void invitePush(String inavId, String accessToken, String invitedUserId, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId).add("askfor_third_user_id", invitedUserId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/askfor-inav-publish", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Takes the same fields as kickoutRoom but posts them to the stream-kick endpoint rather than
     * the room-kick one; type is passed through unchecked.
     */
    protected static void kickoutPush(String inavId, String accessToken, String kickUserId, int type, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId).add("kick_user_id", kickUserId).add("type", String.valueOf(type));
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/kick-inav-stream", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    protected static void kickoutRoom(String inavId, String accessToken, String kickUserId, int type, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId).add("kick_user_id", kickUserId).add("type", String.valueOf(type));
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/kick-inav", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Posts room_id and type to the publish-another-config endpoint; here roomId is added
     * unconditionally, unlike in getRoomInfo.
     */
    protected static void onBrocast(String inavId, String accessToken, String roomId, int type, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId).add("room_id", roomId).add("type", String.valueOf(type));
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/publish-another-config", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Has no callback parameter, so the reply always goes to VHAPI.DefaultCallback;
     * VHOTOInteractive.leaveRoom calls it after leaving the RTC room.
     */
    protected static void onLeave(String inavId, String accessToken) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/leave-inav", builder.build()));
        call.enqueue(new VHAPI.DefaultCallback());
    }

    /**
     * Reports a publish state change for streamId, with type as the status. VHOTOInteractive sends
     * 1 after publishing and 2 after unpublishing, and 1, 2 or 3 from its answer methods.
     */
    protected static void onStateChanged(String inavId, String accessToken, String streamId, int type, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId).add("stream_id", streamId).add("type", String.valueOf(type));
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/user-publish-callback", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Applies to publish in the room, sending only inav_id besides the base fields.
     */
    protected static void reqPush(String inavId, String accessToken, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(accessToken).add("inav_id", inavId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/apply-inav-publish", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }
}
