/*
 * Sends interactive-room requests to the vhss network request classes, covering hand raising, mic
 * and device control, bans, kicks, main screen, documents, user lists and guest join. Requests
 * with no result data wrap the caller's RequestCallback in VhssSimpleCallBack, and requests that
 * return data wrap a RequestDataCallbackV2 in the inner WrapperCallback. Guest join runs in two
 * stages: the join response's visitor id is saved in the static visitorId, and its live token
 * initializes the broadcast, whose result reaches the caller. setMainSpeaker is also chained,
 * granting document permission before setting the main screen.
 */
package com.pelvador.business.impl;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.IInteractiveNetApi;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.GuestJoinInfoData;
import com.pelvador.vhss.data.UserStateListData;
import com.pelvador.vhss.network.ActivityNetworkRequest;
import com.pelvador.vhss.network.ChatNetworkRequest;
import com.pelvador.vhss.network.DocNetworkRequest;
import com.pelvador.vhss.network.InteractNetworkRequest;

/**
 * 互动相关网络请求
 */
class InteractiveInternalApi implements IInteractiveNetApi {
    /**
     * Shared by all instances and empty at first. It is sent with every guest join and replaced by
     * the visitor id from each successful join, so a later join sends the previous one.
     */
    static String visitorId = "";

    @Override
    public void agreeApply(String id, String accountId, RequestCallback callback) {
        InteractNetworkRequest.agreeApply(id, accountId, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void agreeInvite(String id, RequestCallback callback) {
        InteractNetworkRequest.agreeInvite(id, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void apply(String id, RequestCallback callback) {
        InteractNetworkRequest.apply(id, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void cancelApply(String id, RequestCallback callback) {
        InteractNetworkRequest.cancelApply(id, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void downMic(String id, String accountId, RequestCallback callback) {
        InteractNetworkRequest.downMic(id, accountId, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void getDocList(String id, String cid, int page, int pageSize, String keyword, RequestDataCallbackV2<DocListInfoData> callback) {
        // The caller's typed callback goes through WrapperCallback, which forwards results
        // unchanged and ignores a null callback.
        DocNetworkRequest.getDocList(id, cid, page, pageSize, keyword, new WrapperCallback<>(callback));
    }

    @Override
    public void getLimitUserList(String id, int pos, int pageCnt, RequestDataCallbackV2<UserStateListData> callback) {
        // The limited-user list comes from the chat special-list request, with pos and pageCnt
        // passed through unchanged.
        ChatNetworkRequest.chatSpecialList(id, pos, pageCnt, new WrapperCallback<>(callback));
    }

    @Override
    public void getOnlineUserList(String id, int pos, int pageCnt, RequestDataCallbackV2<UserStateListData> callback) {
        ChatNetworkRequest.chatOnlineList(id, pos, pageCnt, new WrapperCallback<>(callback));
    }

    @Override
    public void inviteUserSpeak(String webinarId, String account_id, RequestCallback callback) {
        InteractNetworkRequest.inviteUserSpeak(webinarId, account_id, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void joinWebinar(String id, String nickName, String phoneNum, String senderId, String pass, WebinarInfoDataSource.LoadWebinarInfoCallback callBack) {
        // GuestJoinRoom keeps the webinar id, so the broadcast is initialized for the same webinar
        // once the join succeeds.
        ActivityNetworkRequest.guestJoinWebinar(id, nickName, phoneNum, senderId, pass, visitorId, new GuestJoinRoom(id, callBack));
    }

    @Override
    public void rejectApply(String id, String accountId, RequestCallback callback) {
        InteractNetworkRequest.rejectApply(id, accountId, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void rejectInvite(String id, RequestCallback callback) {
        InteractNetworkRequest.rejectInvite(id, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void setBanned(String roomId, String channelId, String receiveAccountId, String status, RequestCallback callback) {
        ChatNetworkRequest.setBanned(roomId, channelId, receiveAccountId, status, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void setDeviceStatus(String roomId, String receiveAccountId, String device, String status, RequestCallback callback) {
        InteractNetworkRequest.setDeviceStatus(roomId, receiveAccountId, device, status, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void setHandsUp(String id, String cmd, RequestCallback callback) {
        InteractNetworkRequest.setHandsUp(id, cmd, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void setKickOut(String roomId, String channelId, String receiveAccountId, String status, RequestCallback callback) {
        ChatNetworkRequest.setKicked(roomId, channelId, receiveAccountId, status, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void setMainScreen(String id, String accountId, RequestCallback callback) {
        InteractNetworkRequest.setMainScreen(id, accountId, new VhssSimpleCallBack<>(callback));
    }

    @Override
    public void setMainSpeaker(String room_id, final String receive_account_id, final RequestCallback callBack) {
        // Order matters: the main screen is set only after document permission succeeds, using the
        // same room and account ids. If permission fails, the caller gets that error and
        // setMainScreen is never called.
        DocNetworkRequest.setDocPermission(room_id, receive_account_id, new CallBack() {
            @Override
            public void onSuccess(Object s) {
                setMainScreen(room_id, receive_account_id, callBack);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // callBack is used here without a null check, so this path expects a non-null
                // callback.
                callBack.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void setUserNoSpeak(String id, RequestCallback callback) {
        InteractNetworkRequest.ownerNoSpeak(id, new VhssSimpleCallBack<>(callback));
    }

    /**
     * Handles the guest-join response. On error it passes the code and message through. On success
     * it stores the visitor id and starts broadcast initialization, then reports that outcome
     * instead of the join itself.
     */
    class GuestJoinRoom implements CallBack<GuestJoinInfoData> {
        private String webinarId;
        private WebinarInfoDataSource.LoadWebinarInfoCallback mCallBack;

        public GuestJoinRoom(String id, WebinarInfoDataSource.LoadWebinarInfoCallback mCallBack) {
            webinarId = id;
            this.mCallBack = mCallBack;
        }

        @Override
        public void onError(int errorCode, String msg) {
            mCallBack.onError(errorCode, msg);
        }

        @Override
        public void onSuccess(GuestJoinInfoData object) {
            visitorId = object.visitor_id;
            // Only the webinar id and the join's live token are supplied, and the other string
            // arguments are empty. Both methods of the inner callback relay to mCallBack
            // unchanged.
            PelvadorSDK.initBroadcast(webinarId, "", object.live_token, "", "", new WebinarInfoDataSource.LoadWebinarInfoCallback() {
                @Override
                public void onError(int errorCode, String msg) {
                    mCallBack.onError(errorCode, msg);
                }

                @Override
                public void onWebinarInfoLoaded(String sessionId, WebinarInfo webinarInfo) {
                    mCallBack.onWebinarInfoLoaded(sessionId, webinarInfo);
                }
            });
        }
    }

    /**
     * 请求回调包装
     */
    class WrapperCallback<T> implements CallBack<T> {
        /**
         * Held as a raw type, so the typed result is forwarded without any conversion.
         */
        private RequestDataCallbackV2 mCallback;

        public WrapperCallback(RequestDataCallbackV2 mCallback) {
            this.mCallback = mCallback;
        }

        @Override
        public void onError(int errorCode, String msg) {
            // A null wrapped callback turns both methods into no-ops, so a request can be sent
            // with no listener.
            if (mCallback != null) {
                mCallback.onError(errorCode, msg);
            }
        }

        @Override
        public void onSuccess(T object) {
            if (mCallback != null)
                mCallback.onSuccess(object);
        }
    }
}
