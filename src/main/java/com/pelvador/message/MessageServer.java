/*
 * Wraps a Socket.IO client socket that uses a token set through setToken, and reports connection
 * state plus "msg" and "joined" payloads to an EventCallback. connect tears down any earlier
 * socket, creates a new one through IO with the token in its options, registers six event/listener
 * pairs with g, and calls A. The disconnect methods pass the same pairs to f before discarding the
 * socket and clearing url and token. join, leave and sendMsg hand events to the current socket and
 * do nothing when there is none.
 */
package com.pelvador.message;

import android.text.TextUtils;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONObject;


public final class MessageServer implements ConnectServer {

    private static final String JOINED_KEY = "joined";
    private static final String MSG_KEY = "msg";
    private String mToken;
    private String url;
    private Socket mSocket;
    private EventCallback mCallback;
    private State mState = State.STATE_DISCONNECT;
    /**
     * The listeners are kept as field instances so the same objects given to g at connect can be
     * passed to f at teardown.
     */
    private Emitter.Listener connect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_CONNECTED;
            if (mCallback != null)
                mCallback.onStateChanged(State.STATE_CONNECTED);
        }
    };
    /**
     * Registered for both connect_error and connect_timeout, so either event ends in
     * STATE_DISCONNECT.
     */
    private Emitter.Listener connect_error = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_DISCONNECT;
            if (mCallback != null)
                mCallback.onStateChanged(State.STATE_DISCONNECT);
        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_DISCONNECT;
            if (mCallback != null)
                mCallback.onStateChanged(State.STATE_DISCONNECT);
        }
    };

    private Emitter.Listener msg = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Takes the string form of the first argument, as the joined listener also does. The
            // callback therefore receives both kinds through onMsg with no marker of which event
            // sent them.
            String data = args[0].toString();
            if (mCallback != null)
                mCallback.onMsg(data);
        }
    };
    private Emitter.Listener joined = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String data = args[0].toString();
            if (mCallback != null)
                mCallback.onMsg(data);
        }
    };

    @Override
    public void connect(String address) {
        // setToken must be called before connect; without a token or an address the call returns
        // with no state change.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(mToken))
            return;

        // Only STATE_CONNECTED blocks a reconnect; during STATE_CONNECTIONG a new call replaces
        // the pending socket.
        if (mState == State.STATE_CONNECTED)
            return;

        // This teardown of an old socket keeps mToken so the new socket can reuse it, unlike
        // disconnect and disconnectForce, which clear it.
        if (mSocket != null) {
            mSocket.f("connect", connect);
            mSocket.f("connect_error", connect_error);
            mSocket.f("connect_timeout", connect_error);
            mSocket.f("disconnect", onDisconnect);
            mSocket.f(MSG_KEY, msg);
            mSocket.f(JOINED_KEY, joined);
            mSocket.D();
            mSocket.z();
            mSocket = null;
            mState = State.STATE_DISCONNECT;
        }

        try {
            IO.Options options = new IO.Options();
            // The token travels in the options as "token=" followed by mToken.
            options.p = "token=" + mToken;
            options.r = false;
            options.l = new String[]{"websocket", "polling"};
            options.z = true;
            url = address;
            mSocket = IO.d(address, options);
        } catch (URISyntaxException e) {
            // If creating the socket throws, the method returns before any listener is registered
            // and without reporting STATE_CONNECTIONG.
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The connecting state is reported before the listeners are attached and A is called, so
        // callbacks see STATE_CONNECTIONG before any connect or connect_error.
        mState = State.STATE_CONNECTIONG;
        if (mCallback != null)
            mCallback.onStateChanged(State.STATE_CONNECTIONG);
        mSocket.g("connect", connect); // 连接成功
        mSocket.g("connect_error", connect_error); // 连接失败

        mSocket.g("connect_timeout", connect_error); // 连接超时

        mSocket.g("disconnect", onDisconnect);

        mSocket.g(MSG_KEY, msg);

        mSocket.g(JOINED_KEY, joined);

        mSocket.A();
    }

    @Override
    public void disconnect() {
        // Returns early when B() is false, leaving the socket, url and token in place;
        // disconnectForce handles that case.
        if (null == mSocket || !mSocket.B())
            return;
        mSocket.f("connect", connect); // 连接成功

        mSocket.f("connect_error", connect_error); // 连接失败

        mSocket.f("connect_timeout", connect_error); // 连接超时

        mSocket.f("disconnect", onDisconnect);

        mSocket.f(MSG_KEY, msg);

        mSocket.f(JOINED_KEY, joined);

        mSocket.D();
        mSocket.z();
        mSocket = null;
        url = "";
        // Token and url are cleared, so a later connect needs a new setToken first.
        mToken = "";
        mState = State.STATE_DISCONNECT;
    }

    @Override
    public void disconnectForce() {
        if (null == mSocket)
            return;
        // The listeners go to f only when B() is true, but the socket is released and the fields
        // are cleared in every case.
        if (mSocket.B()) {
            mSocket.f("connect", connect); // 连接成功

            mSocket.f("connect_error", connect_error); // 连接失败

            mSocket.f("connect_timeout", connect_error); // 连接超时

            mSocket.f("disconnect", onDisconnect);

            mSocket.f(MSG_KEY, msg);

            mSocket.f(JOINED_KEY, joined);
        }
        mSocket.D();
        mSocket.z();
        mSocket = null;
        url = "";
        mToken = "";
        mState = State.STATE_DISCONNECT;
    }

    @Override
    public State getState() {
        return mState;
    }

    public String getToken() {
        return mToken;
    }

    public String getUrl() {
        return url;
    }

    public void join(JSONObject data) {
        // join, leave and both sendMsg overloads forward the event name and payload to a on the
        // current socket and are no-ops before connect or after a disconnect.
        if (null != mSocket)
            mSocket.a("join", data);
    }

    public void leave(JSONObject data) {
        if (null != mSocket)
            mSocket.a("leave", data);
    }

    public void sendMsg(String event, String data) {
        if (null != mSocket)
            mSocket.a(event, data);
    }

    public void sendMsg(String event, JSONObject data) {
        if (null != mSocket)
            mSocket.a(event, data);
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    @Override
    public void setEventCallback(EventCallback callback) {
        mCallback = callback;
    }



}
