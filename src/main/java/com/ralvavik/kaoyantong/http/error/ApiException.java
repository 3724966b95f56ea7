/*
 * Wraps a failed request's throwable together with an integer code and a message set separately,
 * so presenters' onError handlers can read all three.
 */
package com.ralvavik.kaoyantong.http.error;

/**
 * ApiException 统一异常处理
 */

public class ApiException extends Exception {
    private String message;
    private int code;
    private Exception exception;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        exception = (Exception) throwable;
    }

    public int getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Returns only the text given to setMessage, not the wrapped cause's message, so it is null
     * until setMessage is called.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
