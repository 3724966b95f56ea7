/*
 * Builds calls on the shared OkHttp client and keeps a list of running calls with their tags, so
 * every call started with a given tag can be cancelled at once. BJNetCall adds and removes its own
 * entries; every access to the list is synchronized on it.
 */
package com.baijiahulian.common.networkv2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class BJNetRequestManager {
    private final BJNetworkClient client;
    /**
     * Each entry is a pair {tag, call}.
     */
    private final List<Object[]> running = new ArrayList<>();

    public BJNetRequestManager(BJNetworkClient client) {
        this.client = client;
    }

    public BJNetCall newPostCall(String url, BJRequestBody body, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).post(body.body);
        if (headers != null) {
            // header() replaces any earlier value of the same name.
            for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
        }
        return new BJNetCall(this, client.okHttpClient.newCall(builder.build()));
    }

    public BJNetCall newDownloadCall(String url, File saveTo, Map<String, String> headers) {
        // Without a post body, OkHttp's builder makes a GET request.
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
        }
        return new BJNetCall(this, client.okHttpClient.newCall(builder.build()));
    }

    public void cancelCalls(Object tag) {
        synchronized (running) {
            for (Object[] entry : running) {
                // Tags are compared by identity, so an equal but distinct tag object cancels
                // nothing.
                if (entry[0] == tag) ((Call) entry[1]).cancel();
            }
        }
    }

    void track(Object tag, Call call) {
        synchronized (running) {
            running.add(new Object[]{tag, call});
        }
    }

    void untrack(Object tag, Call call) {
        synchronized (running) {
            // Walks backwards so removals don't shift entries not yet checked; every entry for
            // this call goes, whatever its tag.
            for (int i = running.size() - 1; i >= 0; i--) {
                if (running.get(i)[1] == call) running.remove(i);
            }
        }
    }
}
