/*
 * Runnable that binds the given view as a renderer on the owning engine, then posts a
 * RemoteViewStarter for the same view and index to the owner's handler.
 */
package app.rtc.trtc;

import rtc.core.RtcVideoView;

class PreviewStartTask implements Runnable {
    final int index;
    final RtcVideoView view;
    final TrtcEngine owner;

    PreviewStartTask(TrtcEngine owner, RtcVideoView view, int index) {
        this.owner = owner;
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        owner.bindRenderer(view);
        owner.handler.post(new RemoteViewStarter(this));
    }
}
