/*
 * Declares the network calls of an interactive session: listing documents and users, joining,
 * hand-raise requests and their answers, speaking invitations, leaving the mic, device status,
 * role and main-screen changes, and restricting or removing users. Each call reports back only
 * through the callback passed as its last argument. Plain outcomes use RequestCallback, list
 * results use RequestDataCallbackV2 typed with DocListInfoData or UserStateListData, and joining
 * uses WebinarInfoDataSource.LoadWebinarInfoCallback. Parameters marked VHNonNullParams are meant
 * to be non-null; unmarked ones, such as the join argument p and the document keyword, are not
 * marked that way.
 */
package com.pelvador.business.core;

import com.pelvador.business.core.antation.VHNonNullParams;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.UserStateListData;

/**
 * The paging arguments differ by method. getDocList and getLimitUserList take start then pageNo,
 * while getOnlineUserList takes pageNo then pageSize, so callers and implementations must keep
 * each method's own order. agreeApply is the only call without a webinarId, taking userId and sid
 * instead. setBanned and setKickOut share one signature: webinarId, state, roomId, accountId.
 */
public interface IInteractiveNetApi {
    /**
     * 获取文档列表
     */
    void getDocList(@VHNonNullParams final String webinarId,
                    @VHNonNullParams final String accountId,final int start,final int pageNo,
                    final String keyword , final RequestDataCallbackV2<DocListInfoData> callback);

    /**
     * 加入直播
     */
    void joinWebinar(@VHNonNullParams final String webinarId,
                     @VHNonNullParams final String accountId,
                     @VHNonNullParams final String joinId, String p,
                     @VHNonNullParams final String nickName,
                     final WebinarInfoDataSource.LoadWebinarInfoCallback callback);

    /**
     * 获取在线成员列表
     */
    void getOnlineUserList(@VHNonNullParams final String webinarId, int pageNo, int pageSize,
                           RequestDataCallbackV2<UserStateListData> callback);

    /**
     * 获取已禁止用户列表
     */
    void getLimitUserList(@VHNonNullParams final String webinarId,int start, int pageNo,
                          RequestDataCallbackV2<UserStateListData> callback);

    /**
     * 举手申请接口
     */
    void apply(@VHNonNullParams final String webinarId,final RequestCallback callback);

    /**
     * 主持人同意举手
     * @param userId
     * @param sid
     */
    void agreeApply(@VHNonNullParams final String userId,
                    @VHNonNullParams final String sid,
                    final RequestCallback callback) ;
    /**
     * 主持人拒绝举手
     */
    void rejectApply(@VHNonNullParams final String webinarId, @VHNonNullParams final String inviterId, final RequestCallback callback);

    /**
     * 举手取消接口 取消邀请发言
     */
    void cancelApply(@VHNonNullParams final String webinarId, final RequestCallback callback);
    /**
     * 邀请用户发言
     */
    void inviteUserSpeak(@VHNonNullParams final String webinarId,@VHNonNullParams final String inviterId, final RequestCallback callback);

    /**
     * 同意邀请用户发言
     */
    void agreeInvite(@VHNonNullParams final String webinarId, final RequestCallback callback);
    /**
     * 拒绝邀请用户发言
     */
    void rejectInvite(@VHNonNullParams final String webinarId, final RequestCallback callback);

    /**
     * 下麦
     */
    void downMic(@VHNonNullParams final String webinarId,@VHNonNullParams final String userId,
                 final RequestCallback callback);
    /**
     * 设置上麦状态
     * @param accountId
     * @param streamId
     * @param status 上麦状态
     */
    void setDeviceStatus(@VHNonNullParams final String webinarId,@VHNonNullParams final String accountId, @VHNonNullParams final String streamId, @VHNonNullParams final String status,final RequestCallback callback);

    /**
     * 主持人角色切换为观众
     */
    void setHandsUp(@VHNonNullParams final String webinarId, @VHNonNullParams final String accountId, RequestCallback callback);

    /**
     * 主讲人与其他人切屏
     */
    void setMainScreen(@VHNonNullParams final String webinarId, @VHNonNullParams final String accountId, RequestCallback callback);

    /**
     * 取消上一个主讲人的限制发言
     */
    void setMainSpeaker(@VHNonNullParams final String webinarId, @VHNonNullParams final String sid, RequestCallback callback);

    /**
     * 取消观众取消限制发言
     */
    void setUserNoSpeak(@VHNonNullParams final String webinarId, RequestCallback callback);


    /**
     * 限制用户发言
     * @param state 状态
     * @param roomId
     */
    void setBanned(@VHNonNullParams final String webinarId, @VHNonNullParams final String state
            , @VHNonNullParams final String roomId,
                   @VHNonNullParams final String accountId ,
                   final RequestCallback callback);

    /**
     * 踢出用户
     * @param state 状态
     * @param roomId
     */
    void setKickOut(@VHNonNullParams final String webinarId, @VHNonNullParams final String state
            , @VHNonNullParams final String roomId,
                           @VHNonNullParams final String accountId ,
                           final RequestCallback callback);
}
