/*
 * Records notice changes in arrival order and answers with the single notice in effect at a time.
 * getLatestNotice returns the last one recorded, and slice picks the entry EventSlices.indexAtTime
 * finds for the end offset.
 */
package app.live.events;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NoticeSelector extends SignalSelectorBase {
    public List<Event> notices = new ArrayList<>();

    /**
     * Returns a subList view of the backing list holding only its last element, or an empty list
     * when nothing was recorded.
     */
    public List<? extends Event> getLatestNotice() {
        if (notices.size() <= 0) return Collections.emptyList();
        return notices.subList(notices.size() - 1, notices.size());
    }

    @Override
    public void clear() {
        notices.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject messageObj) {
        if ("notice_change".equals(messageType)) {
            Event notice = new Event(messageObj, offsetTimestamp, messageType);
            this.notices.add(notice);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends Event> slice(int lastFrom, int lastTo) {
        // lastFrom is ignored; a negative index, or one not below the size, gives an empty list.
        int noticeIndex = EventSlices.indexAtTime(notices, lastTo);
        if (notices.size() > noticeIndex && noticeIndex >= 0) {
            LinkedList<Event> changedSignals = new LinkedList<>();
            changedSignals.add(notices.get(noticeIndex));
            return changedSignals;
        }
        return Collections.emptyList();
    }

}
