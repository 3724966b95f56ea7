package app.playback.report;

import app.player.cdn.NetRequestFactory;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJRequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts a batch of playback log lines (a JSON body) to the log store.
 */
public class LogUploader {

    public void post(String url, String body, BJNetCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("data", body);
        NetRequestFactory.getRequestManager()
                .newPostCall(url, BJRequestBody.createWithFormEncode(params), null)
                .executeAsync(this, callback);
    }
}
