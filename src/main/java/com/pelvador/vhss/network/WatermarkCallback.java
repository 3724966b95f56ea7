/*
 * Third step of the webinar-details chain. Whether or not the watermark request succeeds, a
 * scrolling-notice request follows. The scroll callback class chosen records which case occurred,
 * and each is given this object so it can reach the shared data.
 */
package com.pelvador.vhss.network;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.WatermarkInfoData;

class WatermarkCallback implements CallBack<WatermarkInfoData> {
    final RoomToolsCallback roomToolsCallback;

    WatermarkCallback(RoomToolsCallback roomToolsCallback) {
        this.roomToolsCallback = roomToolsCallback;
    }

    @Override
    public void onError(int errorCode, String msg) {
        //水印请求失败，继续请求滚动公告接口
        ActivityNetworkRequest.getScrolling(roomToolsCallback.webinarInfoCallback.webinarId, new ScrollInfoWithoutWatermarkCallback(this));
    }

    @Override
    public void onSuccess(WatermarkInfoData watermarkInfoData) {
        // The result is written into the data object owned by the RoomToolsCallback, so the later
        // steps and the final callback see it.
        roomToolsCallback.webinarInfoData.watermarkInfoData = watermarkInfoData;
        //请求滚动公告
        ActivityNetworkRequest.getScrolling(roomToolsCallback.webinarInfoCallback.webinarId, new ScrollInfoAfterWatermarkCallback(this));
    }

}
