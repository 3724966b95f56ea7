package com.pelvador.business.data;

import com.pelvador.business.PelvadorCallback;

import java.io.IOException;

class ErrorRunnable implements Runnable {

    final HttpResponseCallback outer;
    final IOException e;

    ErrorRunnable(HttpResponseCallback outer, IOException e){
        this.outer = outer;
        this.e = e;
    }

    @Override
    public void run() {
        PelvadorCallback.ErrorCallback(outer.parent.callback, 20002, e.getMessage());
    }
}
