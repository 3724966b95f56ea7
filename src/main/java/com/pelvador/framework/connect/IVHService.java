/*
 * Contract for components that share a message connection. The channel id keys the connection, and
 * the access token goes with the join request. Connection state and messages are delivered on the
 * main thread.
 */
package com.pelvador.framework.connect;

import com.pelvador.message.ConnectServer;

/**
 * 加入消息服务的业务（IM、文档、播放器、互动）
 */
public interface IVHService {
    String getAccessToken();

    String getChannelId();

    void onConnectStateChanged(ConnectServer.State state, int code);

    void onMessage(String msg);
}
