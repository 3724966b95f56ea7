package com.pelvador.vhss.network;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ScrollInfoData;

class ActivityNetworkRequestClosure8x1x1x2 implements CallBack<ScrollInfoData> {
    final ActivityNetworkRequestClosure8x1x1 outer;

    ActivityNetworkRequestClosure8x1x1x2(ActivityNetworkRequestClosure8x1x1 closure) {
        outer = closure;
    }

    @Override
    public void onSuccess(ScrollInfoData scrollInfoData) {
        outer.outer.webinarInfoData.scrollInfoData = scrollInfoData;
        if (outer.outer.outer.myCallBack != null)
            outer.outer.outer.myCallBack.onSuccess(outer.outer.webinarInfoData);
    }

    @Override
    public void onError(int i, String s) {
        // the watch info is still delivered when the scroll config cannot be loaded
        if (outer.outer.outer.myCallBack != null)
            outer.outer.outer.myCallBack.onSuccess(outer.outer.webinarInfoData);
    }
}
