/*
 * Collects quiz signals in arrival order and returns them for a time window. doSelector files
 * question types into questions and start or end markers into boundaries, and adds every accepted
 * event to timeline too, so timeline interleaves both. The slice methods binary search these
 * lists, so events need to arrive in ascending timestamp order.
 */
package app.live.events;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 *  Store and slice quizzes
 */
public class QuizStore extends SignalSelectorBase {

    public List<Event> questions = new ArrayList<>();

    public List<Event> boundaries = new ArrayList<>();

    /**
     * Holds the same Event instances as questions and boundaries, interleaved in insertion order.
     */
    public List<Event> timeline = new ArrayList<>();

    @Override
    public boolean doSelector(String type, int ts, JsonObject data) {
        Event boundaryEvent;
        Event e;
        switch (type) {
            case "question_send_res":
            case "question_pull_res":
            case "question_pub":
                e = new Event(data, ts, type);
                questions.add(e);
                timeline.add(e);
                return true;
            case "answer_start":
            case "answer_end":
            case "quiz_start":
            case "quiz_end":
                boundaryEvent = new Event(data, ts, type);
                boundaries.add(boundaryEvent);
                timeline.add(boundaryEvent);
        }
        // Boundary types reach this after being stored, as do unknown types, so only question
        // types report true.
        return false;
    }

    @Override
    public List<? extends Event> slice(int from, int until) {
        // Both bounds resolve to the first event at or after the timestamp, so the window includes
        // from and excludes until.
        int fromIdx = EventSlices.findIndex(timeline, from, false);
        int untilIdx = EventSlices.findIndex(timeline, until, false);
        List<? extends Event> slice = EventSlices.subListSafe(timeline, fromIdx, untilIdx);

        // The copy lets callers change the result without touching timeline.
        return new LinkedList<>(slice);
    }

    public List<? extends Event> sliceEvents(int from, int until, boolean questionsOnly) {
        List<? extends Event> slice;
        // questionsOnly searches the questions list alone. Otherwise the result matches slice, but
        // as an ArrayList.
        if (questionsOnly) {
            int fromIdx = EventSlices.findIndex(questions, from, false);
            int untilIdx = EventSlices.findIndex(questions, until, false);
            slice = EventSlices.subListSafe(questions, fromIdx, untilIdx);
            return new ArrayList<>(slice);
        } else {
            int fromIdx = EventSlices.findIndex(timeline, from, false);
            int untilIdx = EventSlices.findIndex(timeline, until, false);
            slice = EventSlices.subListSafe(timeline, fromIdx, untilIdx);
            return new ArrayList<>(slice);
        }
    }

    @Override
    public void clear() {
        // All three lists are cleared together so timeline never holds events missing from the
        // other two.
        questions.clear();
        boundaries.clear();
        timeline.clear();
    }

}
