/*
 * Null-checked helpers that skip disposables and emitters already disposed.
 */
package com.baijiayun.playback.util;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

public class LPRxUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    public static <T> void onError(ObservableEmitter<T> emitter, Throwable error) {
        // An error for a disposed emitter is dropped instead of being passed to onError.
        if (emitter != null && !emitter.isDisposed()) emitter.onError(error);
    }
}
