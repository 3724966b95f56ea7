/*
 * Adapts a lower-level CallBack to the SDK's PelvadorCallback: errors pass straight through, while
 * a success is dispatched by the callback's concrete type. Before dispatch, the result may be
 * converted by a converter looked up in the shared convertMap under the key given at construction.
 */
package com.pelvador.business.impl;

import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.support.GetLotteryWinnerConvertImplement;
import com.pelvador.business.support.GetPrizeInfoConvertImplement;
import com.pelvador.business.support.VHDataConvert;
import com.pelvador.vhss.CallBack;

import java.util.HashMap;
import java.util.Map;

public class VhssSimpleCallBack<T> implements CallBack<T> {
    private PelvadorCallback.Callback callback;

    /**
     * Default -1 has no entry in convertMap, so results pass through unconverted.
     */
    private int mapKey = -1;

    public VhssSimpleCallBack(PelvadorCallback.Callback callback, int key) {
        this.callback = callback;
        mapKey = key;
    }

    public VhssSimpleCallBack(PelvadorCallback.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onSuccess(T t) {
        if (callback != null) {
            // The first matching type wins; RequestCallback gets no data, and a callback of none
            // of the three types is not notified of success.
            if (callback instanceof RequestCallback) {
                ((RequestCallback) callback).onSuccess();
            } else if (callback instanceof RequestDataCallback) {
                // The registered converter's input type must match T, e.g. key 0 expects a list of
                // prize data and returns a list of prize info.
                if (convertMap.containsKey(mapKey)) {
                    ((RequestDataCallback) callback).onSuccess(convertMap.get(mapKey).convert(t));
                } else {
                    ((RequestDataCallback) callback).onSuccess(t);

                }
            } else if (callback instanceof RequestDataCallbackV2) {
                ((RequestDataCallbackV2) callback).onSuccess(t);

            }
        }
    }

    public static Map<Integer, VHDataConvert> convertMap = new HashMap<>();

    static {
        convertMap.put(VHDataConvert.GET_PRIZE_INFO_DATA_CONVERT, new GetPrizeInfoConvertImplement());
        convertMap.put(VHDataConvert.GET_LOTTERY_WINNER_DATA_CONVERT, new GetLotteryWinnerConvertImplement());
    }
}
