/*
 * User data source. It covers remote login by id and password, local saving, reading and clearing
 * of the user and app key through a Context, and sending chat, comment, question and custom JSON
 * messages to a room.
 */
package com.pelvador.business.data.source;

import android.content.Context;

import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;

import org.json.JSONObject;

/**
 * 用户数据源：登录、用户信息、聊天 / 评论 / 提问 / 自定义消息发送
 */
public interface UserInfoDataSource {
    interface UserInfoCallback extends PelvadorCallback.Callback {
        void onSuccess(UserInfo userInfo);
    }

    void getUserInfoFromRemote(String pelvadorId, String password, UserInfoCallback callback);

    UserInfo getUserInfoFromLocal(Context context);

    void clearUserInfo(Context context);

    /**
     * Argument order differs between these senders: sendChat takes the token before the content,
     * while sendComment and sendQuestion take the content before the token.
     */
    void sendChat(String roomId, String token, String content, RequestCallback callback);

    void sendComment(String roomId, String content, String token, RequestCallback callback);

    void sendQuestion(String roomId, String content, String token, RequestCallback callback);

    void sendCustom(String roomId, String token, JSONObject jsonMixParams, RequestCallback callback);

    void saveUserInfo(Context context, UserInfo userInfo);

    void saveAppkey(Context context, String appkey);

    String getAppkey(Context context);
}
