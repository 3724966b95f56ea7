/*
 * Keeps broadcast messages keyed "play_media" and, once reading ends, puts a synthetic
 * stopped-state broadcast first in the list.
 */
package app.live.events;

import com.baijiayun.playback.util.PBJsonUtils;

import java.util.List;

public class PlayMediaSelector extends KeyedBroadcastSelector {

    @Override
    public String getKey() {
        return "play_media";
    }

    /**
     * Only when at least one play_media broadcast was seen, a record at offset -1 whose value has
     * playing false is inserted at index 0, so the list begins from a not-playing state.
     */
    @Override
    public void onSelectionEnd() {
        if (signals.size() > 0) {
            signals.add(0, new Event(PBJsonUtils.toJsonObject("{\n" +
                    "agent_id: 0,\n" +
                    "agent_policy: 3,\n" +
                    "class_id: \"0\",\n" +
                    "key: \"play_media\",\n" +
                    "message_type: \"broadcast_receive\",\n" +
                    "offset_timestamp: -1,\n" +
                    "timestamp: 0,\n" +
                    "user_id: \"0\",\n" +
                    "value: {\n" +
                    "playing: false\n" +
                    "}\n" +
                    "}"), -1, "broadcast_receive"));
        }
    }

    /**
     * Of the broadcasts between the two offsets, only the last is returned, so callers see the
     * latest playing state in that window; for example, three matches give a one-element view
     * holding the third.
     */
    @Override
    public List<? extends Event> slice(int lastFrom, int lastTo) {
        final int startIndex = EventSlices.findIndex(signals, lastFrom, false);
        final int endIndex = EventSlices.findIndex(signals, lastTo, false);
        List<? extends Event> list = EventSlices.subListSafe(signals, startIndex, endIndex);
        return list.size() > 0 ? list.subList(list.size() - 1, list.size()) : list;
    }


}
