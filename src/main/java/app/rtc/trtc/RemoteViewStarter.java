/*
 * Second step after PreviewStartTask. It looks up the canvas holder for the task's index and
 * reports error -1 when there is none. Otherwise it gives the holder the container's child view
 * and starts remote rendering there for the user at that index.
 */
package app.rtc.trtc;

import app.rtc.adapter.RtcVideoContainer;

class RemoteViewStarter implements Runnable {
    final PreviewStartTask task;

    RemoteViewStarter(PreviewStartTask t) {
        this.task = t;
    }

    @Override
    public void run() {
        CanvasHolder holder = task.owner.remoteUsers.get(task.index);
        if (holder == null) {
            task.owner.callback.onError(-1);
            return;
        }
        RtcVideoContainer container = (RtcVideoContainer) task.view;
        holder.setCanvas((TxCloudCanvas) container.getChildView());
        task.owner.engine.startRemoteView(task.owner.userIdAt(task.index), container.getChildView());
    }
}
