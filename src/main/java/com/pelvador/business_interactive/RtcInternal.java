/*
 * Gives empty bodies for every IInteractiveApi method, so subclasses such as Rtc only override the
 * calls they support. Any method left as it is here does nothing, returns at once and never
 * invokes the callback it was given.
 */
package com.pelvador.business_interactive;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business_interactive.internal.IInteractiveApi;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.UserStateListData;

/**
 * Package-private; since no method reports success or error, a caller waiting on a callback from
 * these defaults gets no answer.
 */
class RtcInternal implements IInteractiveApi {
    @Override
    public void setHandsUp(String content, RequestCallback callback) {
    }

    @Override
    public void apply(RequestCallback callback) {
    }

    @Override
    public void cancelApply(RequestCallback callback) {
    }

    /**
     * Paging arguments are ignored, and no list is ever delivered.
     */
    @Override
    public void getLimitUserList(int currentPage, int pageSize, RequestDataCallbackV2<UserStateListData> callback) {
    }

    @Override
    public void getOnlineUserList(int currentPage, int pageSize, RequestDataCallbackV2<UserStateListData> callback) {
    }

    @Override
    public void getDocList(int currentPage, int pageSize, String resourcesType, RequestDataCallbackV2<DocListInfoData> callback) {
    }

    @Override
    public void setBanned(String roleName, String join_id, RequestCallback callback) {
    }

    @Override
    public void setKickOut(String roleName, String join_id, RequestCallback callback) {
    }

    @Override
    public void setUserNoSpeak(RequestCallback callback) {
    }

    @Override
    public void setMainSpeaker(String join_id, RequestCallback callback) {
    }

    @Override
    public void switchDevice(String type, String is_online_status, String join_id, RequestCallback callback) {
    }

    @Override
    public void invite(String join_id, RequestCallback callback) {
    }

    @Override
    public void agreeInvite(RequestCallback callback) {
    }

    @Override
    public void rejectInvite(RequestCallback callback) {
    }

    @Override
    public void agreeApply(String join_id, RequestCallback callback) {
    }

    @Override
    public void rejectApply(String join_id, RequestCallback callback) {
    }

    @Override
    public void downMic(String join_id, RequestCallback callback) {
    }

    @Override
    public void setEnableBeautify(boolean isEnable) {
    }

    @Override
    public void setBeautifyLevel(int beautifyLevel) {
    }
}
