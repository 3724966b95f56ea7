/*
 * Wraps a response emitter in an Observable, so each subscription registers its own listener on
 * the server.
 */
package com.baijiayun.playback.util;

import io.reactivex.Observable;

public class LPObservable {
    public static <T> Observable<T> create(LPWSResponseEmitter<T> emitter) {
        return Observable.create(emitter);
    }
}
