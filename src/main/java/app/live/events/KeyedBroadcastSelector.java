/*
 * Base for selectors that keep broadcast messages, cached or live, whose "key" equals the value a
 * subclass returns from getKey. Matching records are stored in arrival order in signals.
 */
package app.live.events;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyedBroadcastSelector extends SignalSelectorBase {
    public List<Event> signals = new ArrayList<>();

    public abstract String getKey();

    @Override
    public void clear() {
        signals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject messageObj) {
        if ("broadcast_cache_res".equals(messageType) || "broadcast_receive".equals(messageType)) {
            // A missing key, or one whose getAsString throws ClassCastException or
            // IllegalStateException, makes the record refused so later selectors can still take
            // it; a caught exception is printed first.
            if (!messageObj.has("key")) return false;
            String key = null;
            try {
                key = messageObj.get("key").getAsString();
            } catch (ClassCastException | IllegalStateException e) {
                e.printStackTrace();
            }
            if (key == null) return false;
            if (key.equals(getKey())) {
                Event signal = new Event(messageObj, offsetTimestamp, messageType);
                signals.add(signal);
                return true;
            }
        }
        return false;
    }
}
