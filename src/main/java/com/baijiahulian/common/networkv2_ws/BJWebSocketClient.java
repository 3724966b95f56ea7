package com.baijiahulian.common.networkv2_ws;

/** Websocket client of the live room; playback replays signals without one. */
public class BJWebSocketClient {
}
