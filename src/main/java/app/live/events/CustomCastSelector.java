/*
 * Collects custom-cast messages, both cached replies and live receipts, into one list in arrival
 * order and returns the ones falling between two playback offsets. Records arrive one by one
 * through doSelector while the signal file is read, and clear empties the list before a reload.
 */
package app.live.events;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CustomCastSelector extends SignalSelectorBase {
    public List<Event> signals = new ArrayList<>();

    @Override
    public void clear() {
        signals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject messageObj) {
        if ("customcast_cache_res".equals(messageType) || "customcast_receive".equals(messageType)) {
            Event ev = new Event(messageObj,offsetTimestamp,messageType);
            signals.add(ev);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends Event> slice(int fromOffset, int toOffset) {
        int startIndex=EventSlices.findIndex(signals,fromOffset,false);
        int endIndex=EventSlices.findIndex(signals,toOffset,false);
        return EventSlices.subListSafe(signals,startIndex,endIndex);
    }
}
