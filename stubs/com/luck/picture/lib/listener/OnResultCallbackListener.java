/* Stands for com.luck.picture.lib.listener.OnResultCallbackListener, 2.x API (not served). */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
