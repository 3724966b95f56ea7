/*
 * Forwards results from the vss2 CallBack to a RequestCallback, dropping the success payload and
 * passing error code and message through; a null callback makes both calls do nothing.
 */
package com.pelvador.business.impl;

import com.pelvador.business.data.RequestCallback;

import pelvador.com.vss2.CallBack;

public class VssSimpleCallBack implements CallBack {
    private RequestCallback callback;

    public VssSimpleCallBack(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
