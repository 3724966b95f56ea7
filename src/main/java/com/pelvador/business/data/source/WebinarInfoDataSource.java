/*
 * Webinar data source. Info loads for watching, publishing and broadcasting report through
 * LoadWebinarInfoCallback. Actions such as sign-in, hand raising, invitation replies, lottery
 * submission and stopping a broadcast use RequestCallback. Chat, comment and answer history arrive
 * through ChatRecordCallback, and interactive info through InteractiveCallback.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.ChatServer.ChatRecordCallback;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;

/**
 * 活动数据源
 */
public interface WebinarInfoDataSource {
    interface LoadWebinarInfoCallback extends PelvadorCallback.Callback {
        void onWebinarInfoLoaded(String webinar_id, WebinarInfo webinarInfo);
    }

    void getWatchWebinarInfo(String id, String paramName, String paramMail, String paramPass, String pelvadorId, String recordId, LoadWebinarInfoCallback callback);

    void getPublishURL(String url, LoadWebinarInfoCallback callback);

    void getPublishToken(String url, LoadWebinarInfoCallback callback);

    void performSignIn(String webinarId, String userId, String user, String sign_id, RequestCallback callback);

    void getAnswerList(String userId, String webinarId, ChatRecordCallback callback);

    void getCommentHistory(String userId, String webinarId, String limit, String pos, ChatRecordCallback callback);

    void getChatHistory(String userId, String webinarId, boolean isHost, ChatRecordCallback callback);

    /**
     * type carries the hand state, which is passed through as an int.
     */
    void onHand(String userId, String webinarId, int type, RequestCallback callback);

    void replyInvitation(String userId, String webinarId, int type, RequestCallback callback);

    void submitLotteryInfo(String join_id, String lottery_id, String name, String phone, RequestCallback callback);

    void getBroadcastWebinarInfo(String webinar_id, String access_token, String user_id, LoadWebinarInfoCallback callback);

    void stopBroadcast(String webinar_id, String access_token, RequestCallback callback);

    void getInteractiveInfo(String id, String mName, String mMail, String paramsStr, String pelvadorId, InteractiveDataSource.InteractiveCallback callback);
}
