/*
 * Bridges the room server to an Observable. On subscribe it registers a listener under its key,
 * and it removes the listener when the subscription is cancelled. Each JSON message is parsed with
 * Gson into the model class.
 */
package com.baijiayun.playback.util;

import app.live.events.Event;

import com.baijiayun.playback.mockserver.LPWSServer;
import com.google.gson.JsonObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/** Emits each room-server message of one type, parsed into the model class. */
public class LPWSResponseEmitter<T> implements ObservableOnSubscribe<T> {
    private final LPWSServer server;
    private final Class<?> clazz;
    private final String key;

    public LPWSResponseEmitter(LPWSServer server, Class<T> clazz, String key) {
        this.server = server;
        this.clazz = clazz;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(ObservableEmitter<T> emitter) {
        LPWSServer.ResponseListener listener = new LPWSServer.ResponseListener() {
            @Override
            public void onMessage(JsonObject message) {
                // Messages that arrive after disposal are skipped.
                if (!emitter.isDisposed()) emitter.onNext((T) PBJsonUtils.parseJsonObject(message, clazz));
            }

            @Override
            public void onMessages(List<? extends Event> events) {
                // A batch is unpacked into single items, one per event, unlike the Flowable
                // emitter, which emits the whole list.
                for (Event event : events) onMessage(event.getData());
            }
        };
        server.addResponseListener(key, listener);
        // Without this, the listener would stay registered and keep parsing messages for a
        // subscriber that is gone.
        emitter.setCancellable(() -> server.removeResponseListener(key, listener));
    }
}
