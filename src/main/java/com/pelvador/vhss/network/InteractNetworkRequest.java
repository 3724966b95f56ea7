/*
 * Wraps the interactive-stage endpoints for raising hands, inviting, speaking, device state and
 * main screen. Each call builds a room_id map, adds receive_account_id when another account is
 * targeted, and adds status or device fields where needed. The map is signed and posted exactly as
 * in the other request classes. Most methods parse the response into VhssUserInfoData. setDevice,
 * setDeviceStatus and setMainScreen pass no data class to CoreNetCallback.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.api.CoreApiConstant;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;

/**
 * The class holds no fields; each method sends one independent request, and nothing here enforces
 * an order between the calls.
 */
@SuppressWarnings("unused")
public class InteractNetworkRequest extends BaseNetwork{
    // 同意举手
    public static void agreeApply(String roomId, String receivedId, final CallBack callBack) {
        // The inav path together with receive_account_id acts on another account's apply.
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        param.put("receive_account_id", receivedId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav/agree-apply"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    // 同意上麦
    public static void agreeInvite(String roomId, final CallBack callBack) {
        // This call uses the inav-user path and sends only room_id, with no target account.
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav-user/agree-invite"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    // 申请上麦
    public static void apply(String roomId, final CallBack callBack) {
        // Like agreeInvite, only room_id is sent.
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav-user/apply"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    // 嘉宾自己取消举手
    public static void cancelApply(String roomId, final CallBack callBack) {
        // Only room_id is sent, on the inav-user path.
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav-user/cancel-apply"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    //  嘉宾自己举手/取消举手
    public static void setHandsUp(String roomId, String status, CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // status is passed through unchanged, so a single endpoint covers both raising and
        // lowering a hand.
        param.put("status", status);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav/set-handsup"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    // 邀请嘉宾上麦
    public static void inviteUserSpeak(String roomId, String receivedId, final CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // Sends room_id plus the invited account as receive_account_id.
        param.put("receive_account_id", receivedId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav/invite"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    // 邀请嘉宾下麦
    public static void downMic(String roomId, String receivedId, final CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // Shares the nospeak name with ownerNoSpeak but uses the inav path and names the target
        // account.
        param.put("receive_account_id", receivedId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav/nospeak"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    // 嘉宾自己下麦
    public static void ownerNoSpeak(String roomId, final CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // No receive_account_id is sent here, unlike downMic.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav-user/nospeak"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    // 拒绝申请
    public static void rejectApply(String roomId, String receivedId, final CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // Sends the applicant as receive_account_id to reject the apply.
        param.put("receive_account_id", receivedId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav/reject-apply"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    // 拒绝邀请
    public static void rejectInvite(String roomId, final CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // Only room_id is sent.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav-user/reject-invite"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    // 加入房间即设置设备
    public static void setDevice(String roomId, String status, CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // type is "3" when API_PLATFORM equals "5" and "1" for every other platform.
        if (TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            param.put("type", "3");
        } else {
            param.put("type", "1");
        }
        param.put("status", status);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/room/set-device"), new CoreNetCallback<>(callBack));
    }

    // 设置设备状态
    public static void setDeviceStatus(String roomId, String receiveAccountId, String deviceTypes, String status, CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        param.put("receive_account_id", receiveAccountId);
        // The device types string is sent verbatim under the key "device".
        param.put("device", deviceTypes);
        param.put("status", status);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/room/set-device-status"), new CoreNetCallback<>(callBack));
    }

    // 设置主屏幕
    public static void setMainScreen(String roomId, String receiveAccountId, CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        param.put("receive_account_id", receiveAccountId);
        // The chosen account is sent as receive_account_id, with no data class for the response.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/room/set-main-screen"), new CoreNetCallback<>(callBack));
    }

    // 嘉宾自己上麦
    public static void speak(String roomId, final CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // Only room_id is sent, and the response is parsed into VhssUserInfoData.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/inav-user/speak"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

}
