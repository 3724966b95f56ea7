/*
 * Typed variant of RequestDataCallback that delivers the result as T.
 */
package com.pelvador.business.data;

import com.pelvador.business.PelvadorCallback;

public interface RequestDataCallbackV2<T> extends PelvadorCallback.Callback {
    void onSuccess(T data);
}
