package com.baijiayun.playback.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class LPFlowable {
    /**
     * Raw result: a stream keyed by a list tag emits lists of the model class, a stream keyed by
     * a message type emits single models.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Flowable create(LPWSResponseEmitterFlowable emitter) {
        return Flowable.create(emitter, BackpressureStrategy.BUFFER);
    }
}
