package app.live.events;

import g.g.d.o_2;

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
    public boolean doSelector(String messageType, int offsetTimestamp, o_2 messageObj) {
        if ("broadcast_cache_res".equals(messageType) || "broadcast_receive".equals(messageType)) {
            String key = null;
            try {
                key = messageObj.H("key").u();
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
