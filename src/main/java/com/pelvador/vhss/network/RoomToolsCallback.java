/*
 * Part of a chained load of webinar details. After the room-tools status request completes,
 * watermark and then scrolling data are requested in sequence. Each result is stored into the
 * shared WebinarInfoData, and the WebinarInfoCallback's myCallBack finally gets onSuccess with
 * whatever was gathered. On the error path shown here, every branch ends in onSuccess, so a failed
 * step just leaves its field unset.
 */
package com.pelvador.vhss.network;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.RoomToolsStatusData;
import com.pelvador.vhss.data.ScrollInfoData;
import com.pelvador.vhss.data.WatermarkInfoData;
import com.pelvador.vhss.data.WebinarInfoData;

class RoomToolsCallback implements CallBack<RoomToolsStatusData> {
    /**
     * Supplies the webinarId for the follow-up requests and the final myCallBack.
     */
    final WebinarInfoCallback webinarInfoCallback;
    /**
     * Accumulates the results of each step; later callbacks reach it through this field.
     */
    final WebinarInfoData webinarInfoData;

    RoomToolsCallback(WebinarInfoCallback webinarInfoCallback, WebinarInfoData webinarInfoData) {
        this.webinarInfoCallback = webinarInfoCallback;
        this.webinarInfoData = webinarInfoData;
    }

    @Override
    public void onError(int errorCode, String msg) {
        // After a room-tools failure, the watermark-then-scroll sequence is inlined with anonymous
        // callbacks instead of WatermarkCallback.
        ActivityNetworkRequest.getWatermark(webinarInfoCallback.webinarId, new CallBack<WatermarkInfoData>() {
            @Override
            public void onError(int errorCode, String msg) {
                ActivityNetworkRequest.getScrolling(webinarInfoCallback.webinarId, new CallBack<ScrollInfoData>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // Even when watermark and scrolling both failed, the partly filled data is
                        // delivered as a success; with a null myCallBack nothing is reported.
                        if (webinarInfoCallback.myCallBack != null) {
                            webinarInfoCallback.myCallBack.onSuccess(webinarInfoData);
                        }
                    }

                    @Override
                    public void onSuccess(ScrollInfoData scrollInfoData) {
                        // Only scrollInfoData is set here, because the watermark already failed.
                        webinarInfoData.scrollInfoData = scrollInfoData;
                        if (webinarInfoCallback.myCallBack != null) {
                            webinarInfoCallback.myCallBack.onSuccess(webinarInfoData);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(WatermarkInfoData watermarkInfoData) {
                // The watermark is stored before scrolling is requested, so it is present in the
                // final result even if scrolling fails.
                webinarInfoData.watermarkInfoData = watermarkInfoData;
                ActivityNetworkRequest.getScrolling(webinarInfoCallback.webinarId, new CallBack<ScrollInfoData>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        if (webinarInfoCallback.myCallBack != null) {
                            webinarInfoCallback.myCallBack.onSuccess(webinarInfoData);
                        }
                    }

                    @Override
                    public void onSuccess(ScrollInfoData scrollInfoData) {
                        webinarInfoData.scrollInfoData = scrollInfoData;
                        if (webinarInfoCallback.myCallBack != null) {
                            webinarInfoCallback.myCallBack.onSuccess(webinarInfoData);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onSuccess(RoomToolsStatusData roomToolsStatusData) {
        // On success the status is stored and the chain continues through WatermarkCallback, which
        // reads webinarInfoCallback and webinarInfoData from this object.
        webinarInfoData.roomToolsStatusData = roomToolsStatusData;
        ActivityNetworkRequest.getWatermark(webinarInfoCallback.webinarId, new WatermarkCallback(this));

    }
}
