package cn.jiguang.verifysdk.util;

import android.util.Base64;
import android.util.Pair;

import cn.jiguang.verifysdk.config.VerifyConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs a JSON body to the config url. The answer is a pair of a status, 0 for success, and the
 * response body or the error text.
 */
public class ConfigFetcher {
    private final String url;

    public ConfigFetcher(String url) {
        this.url = url;
    }

    /**
     * A refusal from the server carries {"code", "msg"}, which become the pair. A failure to reach
     * the server gives -1 with the exception text. The listener, when given, is told when the
     * request starts and ends.
     */
    public Pair<Integer, String> fetch(String body, String appKey, boolean withAuth,
                                      VerifyConfig.ConfigListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (withAuth) {
                conn.setRequestProperty("Authorization", "Basic "
                        + Base64.encodeToString((appKey + ":").getBytes("UTF-8"), Base64.NO_WRAP));
            }
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            String text = read(status < 400 ? conn.getInputStream() : conn.getErrorStream());
            if (status == HttpURLConnection.HTTP_OK) {
                return new Pair<>(0, text);
            }
            try {
                JSONObject error = new JSONObject(text);
                return new Pair<>(error.optInt("code", status), error.optString("msg"));
            } catch (Exception e) {
                return new Pair<>(status, text);
            }
        } catch (Exception e) {
            return new Pair<>(-1, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
