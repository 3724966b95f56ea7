/*
 * Collects settings for a form-encoded POST through chained setters, each returning this builder,
 * and exposes them as an IVHNetRequestConfig from build(). The config returned by build() is an
 * anonymous inner object whose getters read this builder's fields at call time. Setters called
 * after build() therefore still change what an already built config reports, and the headers map
 * is handed out as the same instance. Defaults cover the method, content type, charset, accept
 * type and all three timeouts.
 */
package com.pelvador.httpclient.impl.builder;

import com.pelvador.httpclient.core.IVHNetLogCallback;
import com.pelvador.httpclient.core.IVHNetRequestConfig;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class PostFormBuilder {

    /**
     * Holds the headers stored by addHeader. A repeated key replaces the earlier value, since a
     * HashMap keeps one value per key.
     */
    private Map<String, String> mHeaders = new HashMap<String, String>();
    private int mConnectTimeOut = 60000;
    /**
     * Default reporter that drops every message, so the built config has a non-null log callback
     * unless setLogReporter is given null.
     */
    private IVHNetLogCallback mLogCallback = new IVHNetLogCallback() {
        @Override
        public void log(String tag, String message) {
            //default no log
        }
    };
    private String mMethod = IVHNetRequestConfig.Method.POST.name();
    private String mContentType = "application/x-www-form-urlencoded";
    private String mCharset = "UTF_8";
    private String mAccept = "application/json";
    /**
     * No method of this class assigns these three fields, so a config built here reports null for
     * the hostname verifier, socket factory and trust manager.
     */
    private HostnameVerifier mHostnameVerifier;
    private SSLSocketFactory mSslSocketFactory;
    private X509TrustManager mTrustManager;
    private int mWriteTimeOut = 60000;
    private int mReadTimeOut = 60000;
    private Proxy mProxy;

    public PostFormBuilder setProxy(Proxy mProxy) {
        this.mProxy = mProxy;
        return this;
    }


    public PostFormBuilder setReadTimeOut(int mReadTimeOut) {
        this.mReadTimeOut = mReadTimeOut;
        return this;
    };


    public PostFormBuilder setWriteTimeOut(int mWriteTimeOut) {
        this.mWriteTimeOut = mWriteTimeOut;
        return this;
    }

    public PostFormBuilder setConnectTimeOut(int connectTimeOut) {
        this.mConnectTimeOut = connectTimeOut;
        return this;
    }

    public PostFormBuilder setCharset(String charset) {
        this.mCharset = charset;
        return this;
    }



    public PostFormBuilder addCookies(String cookies, String act) {
        return this;
    }

    public PostFormBuilder addHeader(String key, String value) {
        this.mHeaders.put(key, value);
        return this;
    }

    public PostFormBuilder setLogReporter(IVHNetLogCallback callback) {
        this.mLogCallback = callback;
        return this;
    }

    /**
     * Builds a view rather than a snapshot: each getter returns the field's current value. For
     * example, calling setReadTimeOut(5000) after build() makes getReadTimeOut() on that config
     * return 5000.
     */
    public IVHNetRequestConfig build() {
        return new IVHNetRequestConfig() {
            @Override
            public Proxy getProxy() {
                return mProxy;
            }

            @Override
            public SSLSocketFactory getSslSocketFactory() {
                return mSslSocketFactory;
            }

            @Override
            public X509TrustManager getTrustManager() {
                return mTrustManager;
            }

            @Override
            public String getContentType() {
                return mContentType;
            }

            @Override
            public String getMethod() {
                return mMethod;
            }

            // Returns the builder's own map, so headers added to this builder later, or changes
            // made through getHeaders, show up on both sides.
            @Override
            public Map<String, String> getHeaders() {
                return mHeaders;
            }

            @Override
            public Map<String, String> getCookies() {
                return null;
            }

            @Override
            public String getCharset() {
                return mCharset;
            }

            @Override
            public String getAccept() {
                return mAccept;
            }

            @Override
            public int getConnectTimeOut() {
                return mConnectTimeOut;
            }

            @Override
            public IVHNetLogCallback getLogReporter() {
                return mLogCallback;
            }

            @Override
            public int getReadTimeOut() {
                return mReadTimeOut;
            }

            @Override
            public int getWriteTimeOut() {
                return mWriteTimeOut;
            }

            @Override
            public HostnameVerifier getHostnameVerifier() {
                return mHostnameVerifier;
            }

        };
    }

}
