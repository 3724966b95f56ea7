/*
 * Reports a VHNOLoginException as error 20004 with ERROR_MSG_ISLOGIN. This processor ignores any
 * other exception, so it never calls the callback for it.
 */
package com.pelvador.business.impl.process;

import com.pelvador.business.ErrorCode;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.impl.exception.VHNOLoginException;

public class NoLoginExceptionProcessor implements IExceptionProcessor {
    @Override
    public void processException(Exception e, PelvadorCallback.Callback callback) {
        if (e instanceof VHNOLoginException) PelvadorCallback.ErrorCallback(callback, 20004, ErrorCode.ERROR_MSG_ISLOGIN);
    }
}
