/*
 * Converts an exception raised by a pre-call check into an error on the caller's callback.
 */
package com.pelvador.business.impl.process;

import com.pelvador.business.PelvadorCallback;

/**
 * 把代理调用前的检查异常转成回调错误
 */
public interface IExceptionProcessor {
    void processException(Exception e, PelvadorCallback.Callback callback);
}
