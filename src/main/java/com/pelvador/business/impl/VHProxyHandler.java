/*
 * Guards calls made through a dynamic proxy: before a call reaches the wrapped object, invoke
 * checks login for methods marked VHVerifyLoginMethod and rejects null or empty arguments marked
 * VHNonNullParams. A failed check becomes an exception that is handed, with the call's trailing
 * callback argument, to every registered processor, and the call then returns null without
 * reaching the wrapped object. The processor list is static and shared by all handler instances.
 */
package com.pelvador.business.impl;

import android.text.TextUtils;

import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.antation.VHNonNullParams;
import com.pelvador.business.core.antation.VHVerifyLoginMethod;
import com.pelvador.business.impl.exception.VHNOLoginException;
import com.pelvador.business.impl.exception.VHParamsEmptyException;
import com.pelvador.business.impl.process.IExceptionProcessor;
import com.pelvador.business.impl.process.NoLoginExceptionProcessor;
import com.pelvador.business.impl.process.ParamsEmptyExceptionProcessor;
import com.pelvador.business.utils.VHInternalUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class VHProxyHandler implements InvocationHandler {
    /**
     * Target that calls passing both checks are forwarded to by reflection.
     */
    private Object mOrigin;
    /**
     * Processors run in list order on every failed check.
     */
    static List<IExceptionProcessor> sProcessors = new ArrayList<>();

    static {
        sProcessors.add(new NoLoginExceptionProcessor());
        sProcessors.add(new ParamsEmptyExceptionProcessor());
    }

    public VHProxyHandler(Object origin) {
        mOrigin = origin;
    }

    // The callback to notify is expected as the last argument of the proxied call.
    private void processVHException(Exception e, Object[] objects) {
        // If the last argument is not a callback, the exception is dropped and the caller only
        // sees the null return.
        if (e != null && objects != null && objects.length > 0 && objects[objects.length - 1] instanceof PelvadorCallback.Callback) {
            for (IExceptionProcessor processor : sProcessors) {
                processor.processException(e, (PelvadorCallback.Callback) objects[objects.length - 1]);
            }
        }
    }

    private void verifyNoLogin(Method method) {
        Annotation[] annotations = method.getAnnotations();
        if (VHInternalUtils.isNotEmpty(annotations)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof VHVerifyLoginMethod) {
                    // Login state is read from PelvadorSDK at call time, so the same proxy can
                    // fail before login and pass after it.
                    if (!PelvadorSDK.isLogin()) throw new VHNOLoginException();
                }
            }
        }
    }

    private void verifyParamsNotNull(Method method, Object[] objects) {
        Annotation[][] annotations = method.getParameterAnnotations();
        if (VHInternalUtils.isNotEmpty(annotations)) {
            for (int i = 0; i < annotations.length; i++) {
                if (VHInternalUtils.isNotEmpty(annotations[i])) {
                    for (int j = 0; j < annotations[i].length; j++) {
                        if (annotations[i][j] instanceof VHNonNullParams) {
                            // Parameter annotations are indexed like the arguments, so
                            // annotations[i] guards objects[i]; for a String, "" fails as well as
                            // null, while any other non-null object passes.
                            if (objects[i] == null) {
                                throw new VHParamsEmptyException();
                            } else if (objects[i] instanceof String && TextUtils.isEmpty((CharSequence) objects[i])) {
                                throw new VHParamsEmptyException();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] objects) throws Throwable {
        try {
            // Login is checked first, so a call that is both logged out and missing a marked
            // argument reports only the login exception.
            verifyNoLogin(method);
            verifyParamsNotNull(method, objects);
        } catch (Exception e) {
            processVHException(e, objects);
            return null;
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        return method.invoke(mOrigin, objects);
    }
}
