/*
 * Records presenter change messages as PresenterSignal objects in arrival order and returns those
 * between two playback offsets. Each record is consumed whether or not it has a presenter_id, and
 * when present the id is passed to setPresenterId.
 */
package app.live.events;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PresenterSelector extends SignalSelectorBase {
    public List<PresenterSignal> presenterSignals = new ArrayList<>();

    @Override
    public void clear() {
        presenterSignals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject messageObj) {
        if ("presenter_change".equals(messageType)) {
            final PresenterSignal rs = new PresenterSignal(messageObj, offsetTimestamp, messageType);
            if(messageObj.has("presenter_id")){
                final String newPresenterId = messageObj.get("presenter_id").getAsString();
                rs.setPresenterId(newPresenterId);
            }
            presenterSignals.add(rs);
            return true;
        }
        return false;
    }

    /**
     * Both bounds come from EventSlices.findIndex, and the result is the sublist between them via
     * subListSafe.
     */
    @Override
    public List<? extends Event> slice(int lastFrom, int lastTo) {
        final int startIndex = EventSlices.findIndex(presenterSignals, lastFrom, false);
        final int endIndex = EventSlices.findIndex(presenterSignals, lastTo, false);
        return EventSlices.subListSafe(presenterSignals, startIndex, endIndex);
    }

}
