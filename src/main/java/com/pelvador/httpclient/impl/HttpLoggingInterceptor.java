/*
 * OkHttp interceptor that writes request and response lines to a Logger according to a Level. NONE
 * passes the request on without logging. BASIC logs "--> METHOD url" and "<-- code url". BODY also
 * logs the request body and up to 1 MiB of the response body.
 */
package com.pelvador.httpclient.impl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络日志拦截器：按级别输出请求行、状态与正文
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, BODY}

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile so that a level set from another thread is seen by the next intercept.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        logger.log("--> " + request.method() + " " + request.url());
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            // The request body is copied into a buffer and logged as UTF-8 text.
            request.body().writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + response.request().url());
        if (level == Level.BODY && response.body() != null) {
            // peekBody copies at most 1048576 bytes without consuming the body, so the caller can
            // still read the full response.
            String text = response.peekBody(1024 * 1024).string();
            logger.log(text);
        }
        return response;
    }
}
