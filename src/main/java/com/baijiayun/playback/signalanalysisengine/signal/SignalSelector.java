package com.baijiayun.playback.signalanalysisengine.signal;

import app.live.events.Event;

import com.google.gson.JsonObject;

import java.util.List;

/** Picks the signals of its types out of a signal file and slices them by offset. */
public interface SignalSelector {
    boolean doSelector(String messageType, int offsetTimestamp, JsonObject messageObj);

    void clear();

    List<? extends Event> slice(int lastFrom, int lastTo);

    List<? extends Event> sliceWithCount(int endOffset, int count);

    void onSelectionEnd();
}
