/*
 * Holds a user's stream track and an optional canvas, and remembers the last video size so that a
 * canvas set later still receives it.
 */
package app.rtc.trtc;

import app.rtc.core.model.bean.StreamTrack;

public class CanvasHolder {
    private TxCloudCanvas canvas;
    private StreamTrack track;
    private int width = 0;
    private int height = 0;

    CanvasHolder(String userId) {
        track = new StreamTrack(userId, userId);
    }

    StreamTrack getTrack() {
        return track;
    }

    public void setCanvas(TxCloudCanvas surfaceView) {
        this.canvas = surfaceView;
        // A zero width or height means no size is known yet, so nothing is pushed to the new
        // canvas.
        if (canvas != null && width != 0 && height != 0) {
            canvas.setVideoSize(width, height);
        }
    }


    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (canvas != null) {
            canvas.setVideoSize(width, height);
        }
    }
}
