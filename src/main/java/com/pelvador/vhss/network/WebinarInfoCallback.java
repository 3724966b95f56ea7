/*
 * Handles the reply to a webinar info request. On success it stores the interact token and copies
 * the webinar user's id into the gray id, but only when no gray id is stored yet. It then calls
 * setDevice for the room and requests the room's tool state through a RoomToolsCallback, which
 * gets this callback and the same data. On error it passes the code and message to myCallBack, if
 * one was given.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.data.WebinarInfoData;

final class WebinarInfoCallback implements CallBack<WebinarInfoData> {
    final String webinarId;
    final CallBack myCallBack;

    WebinarInfoCallback(String webinarId, CallBack myCallBack) {
        this.webinarId = webinarId;
        this.myCallBack = myCallBack;
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (myCallBack != null) {
            myCallBack.onError(errorCode, msg);
        }
    }

    @Override
    public void onSuccess(WebinarInfoData webinarInfoData) {
        TokenManger.setInteractToken(webinarInfoData.interact.interact_token);
        //判断是否设置灰度id
        if (TextUtils.isEmpty(TokenManger.getGrayId())) {
            TokenManger.setGrayId(webinarInfoData.webinar.userinfo.user_id);
        }
        //设置设备接口
        InteractNetworkRequest.setDevice(webinarInfoData.interact.room_id, "1", null);
        ActivityNetworkRequest.getRoomToolsState(webinarInfoData.interact.room_id, new RoomToolsCallback(this, webinarInfoData));

    }
}
