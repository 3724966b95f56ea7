/*
 * Requests a snapshot for one view index. The local view's index sends a null user id and any
 * other index sends the remote user id at that index. SnapshotCallback returns the bitmap.
 */
package app.rtc.trtc;

import rtc.core.RtcEventListener;

class SnapshotTask implements Runnable {
    final int index;
    final TrtcEngine owner;
    final RtcEventListener.VideoSnapshotCallback callback;

    SnapshotTask(TrtcEngine owner, int index, RtcEventListener.VideoSnapshotCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.engine.takeSnapshot(index == owner.localView.getIndex() ? null : owner.userIdAt(index), 0, new SnapshotCallback(this));
    }
}
