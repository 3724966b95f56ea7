/*
 * Keeps media publish messages (publish, republish and extended publish) that carry an audio_on or
 * video_on flag, and returns those between two playback offsets. Each record is mapped onto a
 * MediaSignal through PBJsonUtils.parseJsonObject, and the raw object is then attached with
 * setData.
 */
package app.live.events;

import com.baijiayun.playback.util.PBJsonUtils;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MediaSelector extends SignalSelectorBase {
    public List<Event> mediaSignals = new ArrayList<>();

    @Override
    public void clear() {
        mediaSignals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject messageObj) {
        if ("media_publish".equals(messageType)||"media_republish".equals(messageType)||"media_publish_ext".equals(messageType)) {
            // Publish records carrying neither flag are refused and left for later selectors.
            if (messageObj.has("audio_on") || messageObj.has("video_on")) {
                MediaSignal mediaSignal = PBJsonUtils.parseJsonObject(messageObj, MediaSignal.class);
                mediaSignal.setData(messageObj);
                mediaSignals.add(mediaSignal);
                return true;
            }
        }
        return false;
    }

    /**
     * Both bounds come from EventSlices.findIndex, and the result is the sublist between them via
     * subListSafe.
     */
    @Override
    public List<? extends Event> slice(int lastFrom, int lastTo) {
        final int startIndex = EventSlices.findIndex(mediaSignals, lastFrom, false);
        final int endIndex = EventSlices.findIndex(mediaSignals, lastTo, false);
        List<? extends Event> signals = EventSlices.subListSafe(mediaSignals, startIndex, endIndex);
        if(signals.size()>0){
            System.out.println();
        }
        return signals;
    }
}
