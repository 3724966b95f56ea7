/*
 * Forwards the finished snapshot bitmap to the task's callback, tagged with the task's index.
 */
package app.rtc.trtc;

import android.graphics.Bitmap;

import com.tencent.trtc.TRTCCloudListener;

class SnapshotCallback implements TRTCCloudListener.TRTCSnapshotListener {

    private final SnapshotTask task;

    SnapshotCallback(SnapshotTask it) {
        this.task = it;
    }

    @Override
    public void onSnapshotComplete(Bitmap bitmap) {
        task.callback.onSnapshot(task.index, bitmap);
    }

}
