/*
 * Lazily creates and shares two network clients: an OkHttp client for file downloads and a request
 * manager for subtitle downloads. getHttpClient is synchronized, logs headers only in develop
 * mode, and uses 10 s connect and write timeouts with a 30 s read timeout. getRequestManager
 * builds its client once using double-checked locking on a volatile field. getFileName takes the
 * last path segment of a URL, without its query.
 */
package app.player.cdn;

import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.HttpLoggingInterceptor;
import com.baijiayun.BJYPlayerSDK;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetRequestFactory {

    public static volatile BJNetRequestManager requestManager;

    public static OkHttpClient httpClient;

    public synchronized static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(null);
            if (BJYPlayerSDK.IS_DEVELOP_MODE) {
                logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            } else {
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                    .build();
        }
        return httpClient;
    }

    public static BJNetRequestManager getRequestManager() {
        if (requestManager == null) {
            synchronized (NetRequestFactory.class) {
                if (requestManager == null) {
                    BJNetworkClient client = new BJNetworkClient.Builder()
                            .setUnCheckCertificate(false)
                            .build();
                    requestManager = new BJNetRequestManager(client);
                }
            }
        }
        return requestManager;
    }

    public static String getFileName(String url) {
        int q = url.lastIndexOf('?');
        // For a/b/c.srt?x=1, q is 9 and the slash search from there gives c.srt; with no query it
        // takes everything after the last slash. A '?' at index 0 or 1 is treated as no query.
        return q > 1 ? url.substring(url.lastIndexOf('/', q) + 1, q) : url.substring(url.lastIndexOf('/') + 1);
    }

}
