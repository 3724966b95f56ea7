/*
 * Checked exception that carries a numeric error code beside its message.
 */
package com.baijiayun.playback.context;

public class LPError extends Exception {
    public int code;

    public LPError(int code, String message) {
        super(message);
        this.code = code;
    }

    public LPError(int code, Throwable cause) {
        // Copies the cause's message so getMessage reads the same; a null cause gives a null
        // message.
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
