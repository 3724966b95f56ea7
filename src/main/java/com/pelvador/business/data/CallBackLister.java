/*
 * Adapts CallBack results to a RequestCallback and does nothing when none was given; onSuccess
 * passes on no payload, only the fact of success.
 */
package com.pelvador.business.data;

import pelvador.com.vss2.CallBack;

public class CallBackLister  implements CallBack {

    private RequestCallback callBack;

    public CallBackLister(RequestCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onError(int i, String s) {
        if (callBack==null)return;
        callBack.onError(i,s);
    }

    @Override
    public void onSuccess(Object o) {
        if (callBack==null)return;
        callBack.onSuccess();
    }
}
