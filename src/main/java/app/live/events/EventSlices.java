/*
 * Static helpers that find positions in event lists by timestamp and cut sublists without index
 * errors. findIndex runs a recursive binary search over getTimestamp, which assumes each list is
 * in ascending timestamp order. On an exact hit, skipEqualTimes moves to the start of the run of
 * equal timestamps, or toward the end of it. The stores use the resulting indices as half-open
 * bounds for subListSafe.
 */
package app.live.events;

import java.util.Collections;
import java.util.List;

public class EventSlices {

    // moves from a matching index past the neighbours with the same timestamp
    public static int skipEqualTimes(List<? extends Event> events, int ts, int until, boolean same) {
        // With same false, index 0 already starts the run, so it is returned at once.
        if (until == 0 && !same) {
            return until;
        }
        if (same) {
            int maxIndex = events.size() - 1;
            // Moves forward while timestamps are equal but stops at maxIndex. The result is the
            // first later index, or the list's last index.
            for (; until < maxIndex && events.get(until).getTimestamp() == ts; until++) {
            }
        } else {
            // Steps back to one before the run, then the increment lands on its first element.
            // Example: [5,7,7,7,9] with ts 7 hits at 2, the loop stops at 0, and the method
            // returns 1.
            for (; until >= 0 && events.get(until).getTimestamp() == ts; until--) {
            }
            until++;
        }
        return until;
    }

    public static int binarySearchIndex(List<? extends Event> events, int ts, int firstIndex, int lastIndex,
                                        boolean same) {
        int midIndex;
        if (firstIndex <= lastIndex - 1) {
            // lastIndex is exclusive, so the midpoint is taken over the last included index. The
            // unsigned shift keeps the result correct even if the sum overflows.
            midIndex = (firstIndex + (lastIndex - 1)) >>> 1;
            Event item = events.get(midIndex);
            if (item.getTimestamp() > ts) {
                return binarySearchIndex(events, ts, firstIndex, midIndex, same);
            } else if (item.getTimestamp() < ts) {
                return binarySearchIndex(events, ts, midIndex + 1, lastIndex, same);
            } else {
                return skipEqualTimes(events, ts, midIndex, same);
            }
        }
        // With no match, the range has closed on the first index whose timestamp exceeds ts.
        // Example: [5,7,9] with ts 8 goes mid 1, then mid 2, then returns 2.
        return same ? firstIndex : firstIndex;
    }

    public static int findIndex(List<? extends Event> events, int ts, boolean same) {
        // Searches the whole list. An empty list gives 0.
        return binarySearchIndex(events, ts, 0, events.size(), same);
    }

    /**
     * Returns a subList view of events from fromIdx up to untilIdx, with untilIdx clamped to the
     * size. Any inconsistent or out-of-range bound gives an immutable empty list, so callers copy
     * the result before changing it.
     */
    public static List<? extends Event> subListSafe(List<? extends Event> events, int fromIdx, int untilIdx) {
        if (events == null || events.size() == 0) {
            return Collections.emptyList();
        }
        if (fromIdx < 0) {
            return Collections.emptyList();
        }
        if (fromIdx > untilIdx) {
            return Collections.emptyList();
        }
        if (fromIdx >= events.size()) {
            return Collections.emptyList();
        }
        if (untilIdx <= events.size()) {
            return events.subList(fromIdx, untilIdx);
        }
        return events.subList(fromIdx, events.size());
    }

    public static int indexAtTime(List<? extends Event> events, int ts) {
        if (events == null)
            return -1;

        // With same false, findIndex gives the first event at or after ts.
        int index = EventSlices.findIndex(events, ts, false);

        // This branch also covers an empty list, which gives 0 rather than -1, and a ts earlier
        // than every event, which still gives 0.
        if (index <= 0) {
            return 0;
        }
        if (index >= events.size()) {
            return events.size() - 1;
        }
        // Unless findIndex hit an exact match, index points past ts, so one step back gives the
        // last earlier event. Example: [5,7,9] with ts 8 gives 2, then 1.
        while (index > 0 && events.get(index).getTimestamp() > ts) {
            --index;
        }
        return index;
    }

}
