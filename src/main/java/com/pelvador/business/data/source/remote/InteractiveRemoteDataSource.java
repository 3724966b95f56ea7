/*
 * Sends the interactive-room requests, "not-speak" and "switch-device", as form posts through
 * HttpDataSource. Each response is read on the network thread and then handled on the main thread
 * through a shared static Handler. A success needs both HTTP 200 and a JSON "code" of 200; any
 * other outcome becomes an error on the RequestCallback.
 */
package com.pelvador.business.data.source.remote;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.HttpDataSource;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.InteractiveDataSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务相关网络数据源
 */
public class InteractiveRemoteDataSource implements InteractiveDataSource {

    private final static String TAG = InteractiveRemoteDataSource.class.getName();

    private static InteractiveRemoteDataSource INSTANCE;

    /**
     * Created together with the singleton in getInstance and bound to the main Looper, so every
     * callback from this class runs on the UI thread.
     */
    private static Handler mDelivery;

    private InteractiveRemoteDataSource(){
    }

    public static InteractiveRemoteDataSource getInstance(){
        if(INSTANCE == null){
            INSTANCE = new InteractiveRemoteDataSource();
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return INSTANCE;
    }

    @Override
    public void onDownMic(String join_uid, String webinar_id, String receive_uid, final RequestCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("join_uid",join_uid);
        params.put("webinar_id",webinar_id);
        params.put("receive_uid",receive_uid);
        HttpDataSource.post("interact/not-speak", "not-speak", params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // With no callback nothing would be reported, so the handler returns before the
                // body is read or anything is posted.
                if(callback == null){
                    return;
                }
                // The body is read here because string() does blocking I/O and can be called only
                // once. The main-thread Runnable gets the String, not the stream.
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if(response.code() == HttpURLConnection.HTTP_OK){
                            parseJsonForBase(resultStr,callback);
                        }else{
                            PelvadorCallback.ErrorCallback(callback,response.code(),response.message());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onSwitchDevice(String join_uid, String webinar_id, int device, int type, String receive_uid, final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_uid",join_uid);
        params.put("webinar_id",webinar_id);
        // device and type are sent as decimal strings, so 1 becomes "1".
        params.put("device",String.valueOf(device));
        params.put("type",String.valueOf(type));
        params.put("receive_uid",receive_uid);
        HttpDataSource.post("interact/switch-device", "switch-device", params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if(callback == null){
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if(response.code() == HttpURLConnection.HTTP_OK){
                            parseJsonForBase(resultStr,callback);
                        }else{
                            PelvadorCallback.ErrorCallback(callback,response.code(),response.message());
                        }
                    }
                });
            }
        });
    }

    //base状态返回
    private void parseJsonForBase(String resultStr,RequestCallback callback) {
        // A body of {"code":200} calls onSuccess, and {"code":403,"msg":"no"} calls onError(403,
        // "no") directly on the callback, not through PelvadorCallback. A missing code reads as 0
        // and is treated as an error. Only JSONException is caught, and it is reported as 20002.
        try {
            JSONObject json = new JSONObject(resultStr);
            String msg = json.optString("msg");
            int code = json.optInt("code");
            if(code == HttpURLConnection.HTTP_OK){
                callback.onSuccess();
            }else{
                callback.onError(code,msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
        }
    }
}
