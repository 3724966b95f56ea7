package com.pelvador.vhss.network;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ScrollInfoData;

class ScrollInfoAfterWatermarkCallback implements CallBack<ScrollInfoData>{
    final WatermarkCallback outer;

    ScrollInfoAfterWatermarkCallback(WatermarkCallback closure) {
        outer = closure;
    }

    @Override
    public void onSuccess(ScrollInfoData scrollInfoData) {
        outer.roomToolsCallback.webinarInfoData.scrollInfoData = scrollInfoData;
        if (outer.roomToolsCallback.webinarInfoCallback.myCallBack != null)
            outer.roomToolsCallback.webinarInfoCallback.myCallBack.onSuccess(outer.roomToolsCallback.webinarInfoData);
    }

    @Override
    public void onError(int i, String s) {
        // the watch info is still delivered when the scroll config cannot be loaded
        if (outer.roomToolsCallback.webinarInfoCallback.myCallBack != null)
            outer.roomToolsCallback.webinarInfoCallback.myCallBack.onSuccess(outer.roomToolsCallback.webinarInfoData);
    }
}
