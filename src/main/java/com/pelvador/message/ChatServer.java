/*
 * Keeps one OkHttp WebSocket connection to a given address and reports its connection state and
 * incoming text messages to an EventCallback. connect closes any previous socket, then builds a
 * fresh client and socket whose listener updates mState. disconnect closes or cancels the socket
 * and clears ws, and the close or failure event that follows sets the disconnected state.
 */
package com.pelvador.message;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;


public final class ChatServer implements ConnectServer {

    private static final String TAG = "ChatServer";
    private WebSocket ws;
    private EventCallback mCallback;
    private State mState = State.STATE_DISCONNECT;

    @Override
    public void connect(String address) {
        if (TextUtils.isEmpty(address))
            return;
        // The old socket is closed first; its later onClosed or onFailure is ignored once ws
        // points to the new socket.
        disconnect();
        mState = State.STATE_CONNECTIONG;
        if (mCallback != null)
            mCallback.onStateChanged(State.STATE_CONNECTIONG);
        // In OkHttp, zero timeouts mean there is no connect, read or write timeout, so liveness
        // depends on the 10-second ping; a missing pong ends in onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(10, TimeUnit.SECONDS)//此处简单配置
                .connectTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder().url(address).build();
        ws = client.newWebSocket(request, new WebSocketListener() {


            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // Events from a socket that a newer connect has replaced are dropped. When ws is
                // null after disconnect, the event still applies, and that is how disconnect's
                // state change arrives.
                if (ws != null && webSocket != ws)
                    return;
                mState = State.STATE_DISCONNECT;
                if (mCallback != null)
                    mCallback.onStateChanged(State.STATE_DISCONNECT);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                if (ws != null && webSocket != ws)
                    return;
                mState = State.STATE_DISCONNECT;
                if (mCallback != null)
                    mCallback.onStateChanged(State.STATE_DISCONNECT);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if (mCallback != null)
                    mCallback.onMsg(text);
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                if (ws != null && webSocket != ws)
                    return;
                mState = State.STATE_CONNECTED;
                if (mCallback != null)
                    mCallback.onStateChanged(State.STATE_CONNECTED);
            }
        });
        // A new client is built for each connect and never reused, so its dispatcher executor is
        // shut down once the socket has been started.
        client.dispatcher().executorService().shutdown();
    }

    @Override
    public synchronized void disconnect() {
        try {
            if (null != ws) {
                // close returns false when the socket is already closing, closed or cancelled, and
                // cancel then drops it at once. mState is left for the listener to update.
                if (!ws.close(1000, "closed by user"))
                    ws.cancel();
                ws = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disconnectForce() {
        disconnect();
    }

    @Override
    public State getState() {
        return mState;
    }


    @Override
    public void setEventCallback(EventCallback callback) {
        mCallback = callback;
    }



}
