package app.live.events;

import com.google.gson.JsonObject;

public class PresenterSignal extends Event {
    public PresenterSignal(JsonObject data, int sequence, String type) {
        super(data, sequence, type);
    }

    public void setPresenterId(String s) {
    }
}
