/*
 * Performs one HTTP GET or POST with HttpURLConnection and reports the outcome through an
 * HttpCallback. Set the optional headers with the setters first, then call performAsync to run on
 * a new thread or performRequestSync to run on the caller's thread. For GET, the params map
 * becomes a query string appended to url before connecting. For POST, body is sent as UTF-8.
 * Callbacks run on whichever thread performed the request.
 */
package rtc.util;

import com.baijiayun.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Scanner;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * http请求工具类
 */

public class HttpRequest {

    /**
     * Floor for both the connect and read timeouts: a timeout of 1000 becomes 3000, while 5000 is
     * kept.
     */
    private static final int MIN_TIMEOUT_MS = 3000;

    private final String body;
    private final HttpMethod method;
    private final HttpCallback callback;
    /**
     * Set only by the GET constructor; when it is null, no query string is added.
     */
    private HashMap<String, String> params;
    private int timeoutMs;

    private String authorization;
    private String contentType;
    private String userAgent;
    /**
     * Not final because buildQueryString overwrites it with the query appended, so performing the
     * same GET instance again appends the parameters a second time.
     */
    private String url;

    public HttpRequest(HttpMethod method, String url, String body, HttpCallback callback, int timeout) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.callback = callback;
        timeoutMs = timeout >= MIN_TIMEOUT_MS ? timeout : MIN_TIMEOUT_MS;
    }

    /**
     * Always uses GET. body is stored but is only written for POST, so it is never sent from here.
     */
    public HttpRequest(HashMap<String, String> params, String url, String body,
                       HttpCallback callback, int timeout) {
        this.method = HttpMethod.GET;
        this.params = params;
        this.url = url;
        this.body = body;
        this.callback = callback;
        timeoutMs = timeout >= MIN_TIMEOUT_MS ? timeout : MIN_TIMEOUT_MS;
    }

    private static String readStream(InputStream stream) {
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token; an empty stream yields "".
        Scanner s = new Scanner(stream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    private String buildQueryString() throws UnsupportedEncodingException {
        if (params != null) {
            StringBuffer str = new StringBuffer();
            str.append("?");
            for (String key : params.keySet()) {
                // Keys starting with token are appended with key and value unencoded, while all
                // other pairs are URL-encoded as UTF-8.
                if (key.startsWith("token")) {
                    str.append(key).append("=").append(params.get(key)).append("&");
                } else {
                    str.append(URLEncoder.encode(key, "UTF-8"))
                            .append("=")
                            .append(URLEncoder.encode(params.get(key), "UTF-8"))
                            .append("&");
                }
            }
            // Drops the trailing & after the last pair. With an empty map it drops the ? instead,
            // leaving url unchanged. Pair order follows HashMap iteration, which is not fixed.
            str.deleteCharAt(str.length() - 1);
            url = url + str.toString();
        }
        return url;
    }

    private void performRequest() throws NoSuchAlgorithmException, KeyManagementException {
        HttpURLConnection connection = null;
        try {
            if (method == HttpMethod.GET) {
                buildQueryString();
            }
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();
            // An empty array stands in when body is null, so a POST without a body declares length
            // 0 and writes nothing.
            byte[] postData = new byte[0];
            if (body != null) {
                postData = body.getBytes("UTF-8");
            }
            connection.setRequestMethod(method.name());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            boolean doOutput = false;
            // Sends the target host as an origin header on every request.
            connection.addRequestProperty("origin", url.getHost());
            if (method == HttpMethod.POST) {
                doOutput = true;
                // Fixed-length mode must be set before the output stream opens, and the byte count
                // must match what is written.
                connection.setFixedLengthStreamingMode(postData.length);
            }
            connection.setDoOutput(doOutput);
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            if (contentType == null) {
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            } else {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (userAgent != null) {
                // If a user-Agent is already on the connection, userAgent is appended after a
                // space; otherwise userAgent is used alone.
                String currentAgent = connection.getRequestProperty("user-Agent");
                connection.setRequestProperty("user-Agent", currentAgent == null ? userAgent : currentAgent + " " + userAgent);
            }
            if (doOutput && postData.length > 0) {
                OutputStream outStream = connection.getOutputStream();
                outStream.write(postData);
                outStream.close();
            }
            int responseCode = connection.getResponseCode();
            // Both 200 and 304 count as success and deliver the whole body as a string. Any other
            // status goes to onError with the status line from getHeaderField(null).
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                InputStream responseStream = connection.getInputStream();
                String response = readStream(responseStream);
                responseStream.close();
                connection.disconnect();
                callback.onHttpComplete(response);
            } else {
                String errorMessage =
                        "Non-200 response to " + method + " to URL: " + url + " : " + connection.getHeaderField(null);
                callback.onError(new Exception(errorMessage));
                connection.disconnect();
            }

        } catch (IOException e) {
            // Connection and read failures, including timeouts, end here: the connection is closed
            // and the exception is passed to onError.
            if (connection != null) {
                connection.disconnect();
            }
            callback.onError(e);
        }
    }

    /**
     * Starts a new Thread on each call and returns at once; the result arrives later through the
     * callback on that thread.
     */
    public void performAsync() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    performRequest();
                } catch (NoSuchAlgorithmException | KeyManagementException e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Blocks the caller until the request finishes or times out. On Android's main thread, network
     * I/O throws NetworkOnMainThreadException.
     */
    public void performRequestSync() {
        try {
            performRequest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (KeyManagementException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }


    /* setting */
    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public enum HttpMethod {
        GET,
        POST
    }

    public interface HttpCallback {
        /**
         * 请求完成
         */
        void onHttpComplete(String result);

        /**
         * 请求异常
         */
        void onError(Exception error);
    }

    /**
     * Logs each hostname it checks and returns whatever the default HostnameVerifier decides.
     */
    public static class PermissiveHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            LogUtil.d("Debug", "NullHostNameVerifier.verify(): [hostname, session] " + s);
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }
}
