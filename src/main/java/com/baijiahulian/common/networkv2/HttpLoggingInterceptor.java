/*
 * Logs each request on its way out and its status code on the way back, for example "--> GET
 * <url>" and then "<-- 200 <url>".
 */
package com.baijiahulian.common.networkv2;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs requests (line, or line and headers) to the given logger or logcat. */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS}

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile so a level set from another thread takes effect on the next request; NONE logs
     * nothing.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        // A null logger falls back to logcat under the tag "OkHttp".
        this.logger = logger != null ? logger : message -> Log.d("OkHttp", message);
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level != Level.NONE) {
            logger.log("--> " + request.method() + " " + request.url());
            if (level == Level.HEADERS) logger.log(request.headers().toString());
        }
        Response response = chain.proceed(request);
        // If proceed throws, no response line is logged.
        if (level != Level.NONE) logger.log("<-- " + response.code() + " " + request.url());
        return response;
    }
}
