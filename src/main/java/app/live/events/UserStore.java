/*
 * Records users joining and leaving and changes of the user count, each in its own list in arrival
 * order. doSelector accepts user_in, user_out and user_count_change. slice returns the joins and
 * leaves in a half-open time window, headed by the count change that indexAtTime picks. usersUpTo
 * returns joins and leaves from timestamp -1 up to, but excluding, ts.
 */
package app.live.events;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Store some data about users
 */
public class UserStore extends SignalSelectorBase {

    public List<UserEvent> userEvents = new ArrayList<>();

    /**
     * Holds only user_count_change events, which slice searches with indexAtTime.
     */
    public List<Event> countChanges = new ArrayList<>();

    public List<? extends Event> usersUpTo(int ts) {
        List<Event> events = new LinkedList<>();
        // Using -1 as the lower bound starts at the first event whose timestamp is at least -1, so
        // events stamped lower are left out.
        int first = EventSlices.findIndex(userEvents, -1, false);
        int last = EventSlices.findIndex(userEvents, ts, false);
        List<? extends Event> slice = EventSlices.subListSafe(userEvents, first, last);
        events.addAll(slice);
        return events;
    }

    @Override
    public boolean doSelector(String type, int ts, JsonObject data) {
        if ("user_in".equals(type)) {
            // A user_in without a user object is rejected and not stored.
            UserEvent u = new UserEvent(data, ts, type);
            if (!data.has("user")) {
                return false;
            }
            u.setUserId(data.get("user").getAsJsonObject().get("id").getAsLong());
            userEvents.add(u);
            return true;
        }
        if ("user_out".equals(type)) {
            UserEvent u = new UserEvent(data, ts, type);
            if (!data.has("user_id")) {
                return false;
            }
            u.setUserId(data.get("user_id").getAsLong());
            userEvents.add(u);
            return true;
        }
        if ("user_count_change".equals(type)) {
            // A count change with ts -1 is rejected, so countChanges keeps only timestamped
            // entries for indexAtTime.
            if (ts == -1) {
                return false;
            }
            Event u = new Event(data, ts, type);
            countChanges.add(u);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends Event> slice(int from, int until) {
        int fromIdx = EventSlices.findIndex(userEvents, from, false);
        int untilIdx = EventSlices.findIndex(userEvents, until, false);
        List<? extends Event> slice = EventSlices.subListSafe(userEvents, fromIdx, untilIdx);
        List<Event> result = new LinkedList<>();
        // indexAtTime gives the last count change before until, or the first one at until. It
        // gives 0 when none precede until, and 0 for an empty list.
        int countIdx = EventSlices.indexAtTime(countChanges, until);
        // Guards the empty list, where countIdx is 0 and get(0) would throw.
        if (countChanges.size() > countIdx) {
            result.add(countChanges.get(countIdx));
        }
        // The count change goes first, ahead of the joins and leaves in the window.
        result.addAll(slice);
        return result;
    }

    @Override
    public void clear() {
        userEvents.clear();
        countChanges.clear();
    }

}
