/*
 * Holds at most one server replaying a loaded signal file. Loading a new file releases the old
 * server, and the listener set on the engine carries over to each new server. Position updates,
 * seeks and requests are forwarded to the current server and do nothing while none is loaded or
 * after release.
 */
package com.baijiayun.playback.signalanalysisengine;

import app.live.events.Event;
import app.mock.signal.MockServer;
import app.signal.file.SegmentIndex;
import app.signal.file.SignalFile;
import app.signal.file.SignalSegment;

import java.io.File;
import java.util.List;

/**
 * Signal analysis engine: replays a recorded signal file (and its chat segments) through a
 * MockServer, in step with the player position given in seconds.
 */
public class SAEngine {

    public interface OnSignalListener {
        void onSignalRecv(SAEngine engine, List<? extends Event> events);

        void onSignalRecv(SAEngine engine, List<? extends Event> events, String tag);
    }

    private OnSignalListener listener;
    private MockServer server;

    public void setOnSignalListener(OnSignalListener listener) {
        this.listener = listener;
        // The listener is stored as well, so a server loaded later gets it too.
        if (server != null) server.setListener(listener);
    }

    public void loadSignalFiles(File signalFile, SignalSegment[] segments) {
        release();
        server = new MockServer(new SignalFile(signalFile), new SegmentIndex(segments));
        server.setListener(listener);
    }

    public void updatePosition(int seconds) {
        if (server != null) server.updatePosition(seconds);
    }

    public void seekTo(int seconds) {
        if (server != null) server.seekTo(seconds);
    }

    public void requestNotice() {
        if (server != null) server.requestAnnouncement();
    }

    public void requestShapeAll(String docId, int page) {
        if (server != null) server.requestDocShapes(docId, page);
    }

    public void requestUserMore() {
        if (server != null) server.requestAllUsers();
    }

    public void requestMessageList() {
        if (server != null) server.requestMessageList();
    }

    public void release() {
        if (server != null) {
            server.release();
            // Clearing the field means a second release does nothing and later calls become
            // no-ops.
            server = null;
        }
    }
}
