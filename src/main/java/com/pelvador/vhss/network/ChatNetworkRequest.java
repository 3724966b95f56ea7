/*
 * Static wrappers for the chat, online-user, keyword and Q&A endpoints. Each method puts room_id
 * and its endpoint fields into a map, signs it with getSignParam, wraps it with getBaseRequest and
 * posts it through VHNetApi. A CoreNetCallback then hands the response to the caller's CallBack,
 * using a data class where one is given. The three list calls share the same paging rules: pageNum
 * starts at 1 and 0 is rejected with error -1 before any request is made, a pageSize of 0 defaults
 * to 10, and the offset is pos = (pageNum - 1) * pageSize.
 */
package com.pelvador.vhss.network;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.QuestionHistoryListData;
import com.pelvador.vhss.data.UserStateListData;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;

/**
 * The class holds no state; every method is a static, fire-and-forget request whose outcome
 * arrives only through the callback.
 */
@SuppressWarnings("unused")
public class ChatNetworkRequest extends BaseNetwork {
    /**
     * Paging example: pageNum 3 with pageSize 20 sends limit "20" and pos "40".
     */
    public static void chatGetList(String roomId, int pageNum, int pageSize, final CallBack<ChatListData> callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // Only exactly 0 is rejected here. The map already built is discarded, and with a null
        // callback the call returns silently.
        if (pageNum == 0) {
            if (callBack != null) {
                callBack.onError(-1, "页码从1开始");
            }
            return;
        }
        // Only a pageSize of exactly 0 is replaced by the default of 10.
        if (pageSize == 0) {
            pageSize = 10;
        }
        param.put("limit", String.valueOf(pageSize));
        param.put("pos", String.valueOf((pageNum - 1) * pageSize));
        // The response is parsed into ChatListData before it reaches the caller.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/chat/get-list"), new CoreNetCallback<>(callBack, ChatListData.class));
    }

    public static void chatOnlineList(String roomId, int pageNum, int pageSize, final CallBack<UserStateListData> callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        if (pageNum == 0) {
            if (callBack != null) {
                callBack.onError(-1, "页码从1开始");
            }
            return;
        }
        if (pageSize == 0) {
            pageSize = 10;
        }
        // pos and limit are put in a different order than in chatGetList, which has no effect
        // because signing sorts the keys.
        param.put("pos", String.valueOf((pageNum - 1) * pageSize));
        param.put("limit", String.valueOf(pageSize));
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/chat-user/get-online-list"), new CoreNetCallback<>(callBack, UserStateListData.class));
    }

    /**
     * Same paging as chatOnlineList, but it hits the bounded-list endpoint; the result is parsed
     * into UserStateListData.
     */
    public static void chatSpecialList(String roomId, int pageNum, int pageSize, final CallBack<UserStateListData> callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        if (pageNum == 0) {
            if (callBack != null) {
                callBack.onError(-1, "页码从1开始");
            }
            return;
        }
        if (pageSize == 0) {
            pageSize = 10;
        }
        param.put("pos", String.valueOf((pageNum - 1) * pageSize));
        param.put("limit", String.valueOf(pageSize));
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/chat-user/get-bounded-list"), new CoreNetCallback<>(callBack, UserStateListData.class));
    }

    public static void getKeyword(String roomId, final CallBack<String> callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // No data class is passed to CoreNetCallback here, and the callback is typed for String.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/keyword/get-current-user-all-keyword"), new CoreNetCallback<>(callBack));
    }

    public static void getQuestionHistory(String roomId, final CallBack<QuestionHistoryListData> callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        // History is fetched for the room only, with no paging fields.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/qa/get-webinar-history-questions"), new CoreNetCallback<>(callBack, QuestionHistoryListData.class));
    }

    public static void sendCustomMessage(String roomId, String channelId, String content, CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        param.put("channel_id", channelId);
        param.put("body", content);
        // client is fixed to "android", and the message text goes out under the key "body".
        param.put("client", "android");
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/chat/send-custom-message"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    public static void setBanned(String roomId, String channelId, String receivedId, String isBanned, CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        param.put("channel_id", channelId);
        // The status string is sent as given, and receive_account_id names the account being acted
        // on.
        param.put("status", isBanned);
        param.put("receive_account_id", receivedId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/chat-user/set-banned"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    public static void setKicked(String roomId, String channelId, String receivedId, String isKicked, CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        param.put("channel_id", channelId);
        // Same request shape as setBanned; only the endpoint and the meaning of status differ.
        param.put("status", isKicked);
        param.put("receive_account_id", receivedId);
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/chat-user/set-kicked"), new CoreNetCallback<>(callBack, VhssUserInfoData.class));
    }

    public static void submitQuestion(String roomId, String content, CallBack<String> callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        param.put("content", content);
        // Like getKeyword, no data class is passed, and the callback is typed for String.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/qa/submit-one-question"), new CoreNetCallback<>(callBack));
    }

}
