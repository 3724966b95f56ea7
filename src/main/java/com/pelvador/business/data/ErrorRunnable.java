/*
 * Runnable that reports a failed HTTP call to the caller's callback through
 * PelvadorCallback.ErrorCallback, using the fixed code 20002 and the exception's message.
 */
package com.pelvador.business.data;

import com.pelvador.business.PelvadorCallback;

import java.io.IOException;

class ErrorRunnable implements Runnable {

    final HttpResponseCallback httpCallback;
    final IOException e;

    ErrorRunnable(HttpResponseCallback httpCallback, IOException e){
        this.httpCallback = httpCallback;
        this.e = e;
    }

    @Override
    public void run() {
        PelvadorCallback.ErrorCallback(httpCallback.infoCallback.callback, 20002, e.getMessage());
    }
}
