/*
 * Holds the single HTTP stack: one lazily built OkHttpClient and a Retrofit ApiInterface.Api on
 * top of it. getApi compares the current base-URL property with the one the service was built for
 * and rebuilds only the Retrofit service when they differ, reusing the same client. toSubscribe
 * runs a request on the io scheduler and delivers its result to a BaseObserver on the Android main
 * thread.
 */
package com.ralvavik.kaoyantong.http;

import android.text.TextUtils;

import com.ralvavik.kaoyantong.MyApp;
import com.ralvavik.kaoyantong.bean.base.Response;
import com.ralvavik.kaoyantong.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The object behind BasePresenter.mApiServer: one OkHttp client (cookie jar from MyApp, the stored
 * token sent as header "token") and one Retrofit service ApiInterface.Api.
 * The base URL is the system property "kaoyantong.api" (default: the API server on this machine);
 * when the property changes, the service is built again on the new URL.
 */
public class HttpManager {

    public static final String BASE_URL_PROPERTY = "kaoyantong.api";
    public static final String DEFAULT_BASE_URL = "http://localhost:8090/";

    private static volatile HttpManager sInstance;

    /**
     * Built once in getClient and kept for all base URLs.
     */
    private OkHttpClient mClient;
    private ApiInterface.Api mApi;
    /**
     * The URL mApi was built with; the change check in getApi compares against it.
     */
    private String mBaseUrl;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (sInstance == null) {
            synchronized (HttpManager.class) {
                if (sInstance == null) {
                    sInstance = new HttpManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Read on every call, so a changed system property takes effect at the next getApi.
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * Synchronized so two threads cannot build the service or the client at the same time;
     * getClient relies on this lock.
     */
    public synchronized ApiInterface.Api getApi() {
        String baseUrl = getBaseUrl();
        // Rebuilds when there is no service yet or the URL changed, e.g. from the default to
        // another host.
        if (mApi == null || !baseUrl.equals(mBaseUrl)) {
            mBaseUrl = baseUrl;
            mApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.Api.class);
        }
        return mApi;
    }

    /**
     * The io scheduler runs the call and disposal; the observer's callbacks, including its loading
     * dialog handling, run on the main thread.
     */
    public <T> void toSubscribe(Observable<Response<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private OkHttpClient getClient() {
        // Only called from the synchronized getApi, so the null check runs under that lock.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .cookieJar(MyApp.getCookieJar())
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read per request rather than once, so a token stored after login is sent
                        // by the next call without rebuilding the client.
                        String token = SPUtils.getToken(MyApp.getAppContext());
                        // With no stored token the request goes out without the header.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return mClient;
    }
}
