package com.pelvador.vhallrtc.client;

import androidx.annotation.o0;

public interface FinishCallback {
    /**
     *
     * @param errorCode result code
     * @param errString error message
     */
    void onFinish(int errorCode, @o0 String errString);

}
