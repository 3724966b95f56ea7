/*
 * Checked exception that carries an API error code along with its message.
 */
package com.pelvador.vhss.exception;

/**
 * 接口错误：错误码与错误信息
 */
public class ApiException extends Exception {
    private int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
