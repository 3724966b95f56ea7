/*
 * Wraps any thrown error in an ApiException carrying the caller's code, replacing parse and
 * connectivity failures with fixed user-facing text and keeping other errors' own message.
 */
package com.pelvador.vhss.exception;

import android.net.ParseException;
import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 功能： 异常捕获类
 */
public class CustomException {

    public static ApiException handleException(int code, Throwable e) {
        ApiException ex;
        String msg = e.getMessage();
        // A null or empty message gets placeholder text, which reaches the result only in the
        // final branch.
        if(TextUtils.isEmpty(msg)){
            msg="Error: e.getMessage().toString() null";
        }
        if (e instanceof JSONException || e instanceof ParseException) {//均视为解析错误
            ex = new ApiException( code, "解析异常");
            return ex;
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof ConnectException) {//均视为网络错误
            ex = new ApiException(code, "网络请求异常，请查看网络设置");
            return ex;
        }
        else {
            ex= new ApiException(code,msg);
        }

        return ex;
    }
}
