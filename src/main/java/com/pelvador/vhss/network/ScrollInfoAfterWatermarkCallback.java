/*
 * Stores the loaded scroll info on the shared webinarInfoData reached through WatermarkCallback's
 * roomToolsCallback, and then hands that data to webinarInfoCallback's myCallBack. On error the
 * scroll info is left as it was and the same data is still delivered as a success. On both paths
 * nothing is sent when myCallBack is null.
 */
package com.pelvador.vhss.network;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ScrollInfoData;

class ScrollInfoAfterWatermarkCallback implements CallBack<ScrollInfoData>{
    final WatermarkCallback watermarkCallback;

    ScrollInfoAfterWatermarkCallback(WatermarkCallback watermarkCallback) {
        this.watermarkCallback = watermarkCallback;
    }

    @Override
    public void onSuccess(ScrollInfoData scrollInfoData) {
        watermarkCallback.roomToolsCallback.webinarInfoData.scrollInfoData = scrollInfoData;
        // Without a listener the scroll info is only stored.
        if (watermarkCallback.roomToolsCallback.webinarInfoCallback.myCallBack != null)
            watermarkCallback.roomToolsCallback.webinarInfoCallback.myCallBack.onSuccess(watermarkCallback.roomToolsCallback.webinarInfoData);
    }

    @Override
    public void onError(int i, String s) {
        // the watch info is still delivered when the scroll config cannot be loaded
        if (watermarkCallback.roomToolsCallback.webinarInfoCallback.myCallBack != null)
            watermarkCallback.roomToolsCallback.webinarInfoCallback.myCallBack.onSuccess(watermarkCallback.roomToolsCallback.webinarInfoData);
    }
}
