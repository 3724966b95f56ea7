/*
 * Backed by a BehaviorSubject: reads go to the volatile field, and change notices go to the
 * subject.
 */
package com.baijiayun.playback.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

/** Holds a value; observers get the current value and every later change. */
public class LPKVOSubject<T> {
    private volatile T parameter;
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public LPKVOSubject() {
    }

    public LPKVOSubject(T parameter) {
        setParameter(parameter);
    }

    public T getParameter() {
        return parameter;
    }

    public void setParameter(T parameter) {
        this.parameter = parameter;
        // A null is stored but not emitted, since RxJava subjects reject null; subscribers keep
        // the last non-null value.
        if (parameter != null) subject.onNext(parameter);
    }

    public Flowable<T> newObservableOfParameterChanged() {
        // A slow subscriber receives only the newest value.
        return subject.toFlowable(BackpressureStrategy.LATEST);
    }
}
