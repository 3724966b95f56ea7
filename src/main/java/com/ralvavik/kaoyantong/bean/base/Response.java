package com.ralvavik.kaoyantong.bean.base;

/**
 * Envelope of every API answer: {"code":200,"msg":"...","data":...}. Code 200 is success;
 * BaseObserver turns any other code into an ApiException with that code and msg.
 */
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
