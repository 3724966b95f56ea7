/*
 * Event subtype for presenter change records, built with the same data, offset and type as Event.
 */
package app.live.events;

import com.google.gson.JsonObject;

public class PresenterSignal extends Event {
    public PresenterSignal(JsonObject data, int offsetTimestamp, String messageType) {
        super(data, offsetTimestamp, messageType);
    }

    public void setPresenterId(String s) {
    }
}
