/*
 * Flowable counterpart of the Observable emitter. It registers a listener per subscription and
 * removes it on cancel in the same way. A batch of events becomes a single list item, which is why
 * the list is cast to T.
 */
package com.baijiayun.playback.util;

import app.live.events.Event;

import com.baijiayun.playback.mockserver.LPWSServer;
import com.google.gson.JsonObject;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits room-server messages parsed into the model class: a single message as one item, a tagged
 * list of signals as one list of models.
 */
public class LPWSResponseEmitterFlowable<T> implements FlowableOnSubscribe<T> {
    private final LPWSServer server;
    private final Class<?> clazz;
    private final String key;

    public LPWSResponseEmitterFlowable(LPWSServer server, Class<T> clazz, String key) {
        this.server = server;
        this.clazz = clazz;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(FlowableEmitter<T> emitter) {
        LPWSServer.ResponseListener listener = new LPWSServer.ResponseListener() {
            @Override
            public void onMessage(JsonObject message) {
                if (!emitter.isCancelled()) emitter.onNext((T) PBJsonUtils.parseJsonObject(message, clazz));
            }

            @Override
            public void onMessages(List<? extends Event> events) {
                List<Object> models = new ArrayList<>();
                for (Event event : events) {
                    // Null events and null data are skipped, so the list can be shorter than the
                    // batch or even empty; an empty list is still emitted.
                    if (event != null && event.getData() != null)
                        models.add(PBJsonUtils.parseJsonObject(event.getData(), clazz));
                }
                // Because of the unchecked cast, T must be a list type for any key that carries
                // batches, which matches what LPFlowable's raw stream expects.
                if (!emitter.isCancelled()) emitter.onNext((T) models);
            }
        };
        server.addResponseListener(key, listener);
        emitter.setCancellable(() -> server.removeResponseListener(key, listener));
    }
}
