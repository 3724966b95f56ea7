/*
 * Contract for a message channel: connect to an address, disconnect normally or forcibly, report
 * the current State, and push state changes and text messages to a single EventCallback.
 */
package com.pelvador.message;

/**
 * 消息通道连接
 */
public interface ConnectServer {
    enum State {
        STATE_CONNECTIONG, STATE_CONNECTED, STATE_DISCONNECT
    }

    interface EventCallback {
        void onStateChanged(State state);

        void onMsg(String msg);
    }

    void connect(String address);

    void disconnect();

    void disconnectForce();

    State getState();

    void setEventCallback(EventCallback callback);
}
