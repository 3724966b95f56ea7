/*
 * Connects an SAEngine to the dispatch methods of LPWSServer. The constructor registers the
 * handler as the engine's signal listener, and each batch of engine events goes to dispatchMessage
 * one event at a time, or to dispatchMessages whole with its tag. The reconnect and failure
 * callbacks have empty bodies.
 */
package app.server;

import app.live.events.Event;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.playback.mockserver.LPWSServer;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

import java.util.List;

public class RoomSignalHandler extends LPWSServer implements SAEngine.OnSignalListener {

    public SAEngine engine;

    public RoomSignalHandler(SAEngine engine) {
        this.engine = engine;
        engine.setOnSignalListener(this);
    }

    public final SAEngine getEngine() {
        return engine;
    }

    @Override
    public final void onReconnect(BJWebSocketClient closedWebSocket) {

    }

    @Override
    public void onFailure(BJWebSocketClient closedWebSocket, Throwable ex) {

    }

    @Override
    public void onSignalRecv(SAEngine engine, List<? extends Event> events) {
        for (Event event :
                events) {
            // Only each event's data is passed, with null as the first argument, and an empty list
            // dispatches nothing.
            dispatchMessage(null, event.getData());
        }
    }

    @Override
    public void onSignalRecv(SAEngine engine, List<? extends Event> events, String tag) {
        // Hands the whole list and tag over in one call. An empty list is dropped.
        if (!events.isEmpty())
            dispatchMessages(null, events, tag);
    }
}
