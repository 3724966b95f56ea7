/*
 * Reports a VHParamsEmptyException as error 20003 with ERROR_PARAM_STR. This processor ignores any
 * other exception type.
 */
package com.pelvador.business.impl.process;

import com.pelvador.business.ErrorCode;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.impl.exception.VHParamsEmptyException;

public class ParamsEmptyExceptionProcessor implements IExceptionProcessor {
    @Override
    public void processException(Exception e, PelvadorCallback.Callback callback) {
        if (e instanceof VHParamsEmptyException) PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
    }
}
