/*
 * Callback whose success carries an untyped Object, so callers must cast the result.
 */
package com.pelvador.business.data;

import com.pelvador.business.PelvadorCallback;

public interface RequestDataCallback extends PelvadorCallback.Callback {
    void onSuccess(Object data);
}
