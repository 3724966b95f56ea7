package com.pelvador.vhallrtc.client;

import androidx.annotation.Nullable;

public interface FinishCallback {
    /**
     *
     * @param errorCode result code
     * @param errString error message
     */
    void onFinish(int errorCode, @Nullable String errString);

}
