/*
 * Callback for requests whose success carries no data; it inherits its failure side from
 * PelvadorCallback.Callback.
 */
package com.pelvador.business.data;

import com.pelvador.business.PelvadorCallback;

public interface RequestCallback extends PelvadorCallback.Callback {
    void onSuccess();
}
