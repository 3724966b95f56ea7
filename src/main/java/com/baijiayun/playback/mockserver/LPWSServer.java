/*
 * Routes room messages to listeners by key. A single JSON message is matched by its message_type
 * field, and a batch of events by the tag it is dispatched with. Emitters register one listener
 * per subscription and remove it on cancel, and subclasses decide what happens on reconnect and on
 * failure.
 */
package com.baijiayun.playback.mockserver;

import app.live.events.Event;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Room websocket server base: hands each message to the response listeners registered under its
 * message type; a tagged list goes to the listeners registered under the tag.
 */
public abstract class LPWSServer {

    public interface ResponseListener {
        void onMessage(JsonObject message);

        void onMessages(List<? extends Event> events);
    }

    /**
     * Each key maps to a copy-on-write list, so a listener can be removed while a dispatch loop is
     * running over that list without disturbing the loop.
     */
    private final Map<String, List<ResponseListener>> listeners = new ConcurrentHashMap<>();

    public void addResponseListener(String key, ResponseListener listener) {
        // The list for a key is created on first registration; the same listener added twice is
        // called twice.
        List<ResponseListener> list = listeners.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
    }

    public void removeResponseListener(String key, ResponseListener listener) {
        List<ResponseListener> list = listeners.get(key);
        // Removes one occurrence; an unknown key or listener is ignored.
        if (list != null) list.remove(listener);
    }

    public void dispatchMessage(BJWebSocketClient client, JsonObject message) {
        // A message with no message_type, or with no listener for its type, is dropped.
        if (message == null || !message.has("message_type")) return;
        List<ResponseListener> list = listeners.get(message.get("message_type").getAsString());
        if (list == null) return;
        for (ResponseListener listener : list) listener.onMessage(message);
    }

    public void dispatchMessages(BJWebSocketClient client, List<? extends Event> events, String tag) {
        List<ResponseListener> list = listeners.get(tag);
        if (list == null) return;
        for (ResponseListener listener : list) listener.onMessages(events);
    }

    public abstract void onReconnect(BJWebSocketClient closedWebSocket);

    public abstract void onFailure(BJWebSocketClient closedWebSocket, Throwable ex);
}
