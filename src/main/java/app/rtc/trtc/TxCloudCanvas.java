/*
 * Displays video inside a FrameLayout by wrapping a SurfaceView in a TXCloudVideoView and sizing
 * that surface itself. createView builds the surface and reapplies the stored mirror and render
 * mode. attachContainer adds the surface to the container and re-lays it out whenever the
 * container's bounds change, and setVideoSize and setRenderMode also trigger a relayout. All view
 * changes go through the inherited handler, and the layout step reads the container, so
 * attachContainer must be called before any relayout runs.
 */
package app.rtc.trtc;

import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.utils.LogUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import rtc.core.RtcDefinitions.VideoRenderMode;
import rtc.core.RtcVideoView;

class TxCloudCanvas extends RtcVideoView {
    private static final String TAG = "BRTCTXCanvas";
    private SurfaceView surfaceView;

    private int videoWidth;
    private int videoHeight;
    private FrameLayout container;

    TxCloudCanvas(Context context) {
        super(context);
    }

    /**
     * Returns the largest size with the video's aspect ratio that fits inside the container, or
     * the full container while the video size is unknown. For example, a 1280x720 container with
     * 640x480 video gives a scale of min(2.0, 1.5) = 1.5, so the result is 960x720.
     */
    private Pair<Integer, Integer> computeFitSize() {
        if (videoWidth == 0 || videoHeight == 0) {
            return new Pair<>(container.getWidth(), container.getHeight());
        }

        int w = container.getWidth();
        int h = container.getHeight();
        float scale = Math.min(w * 1f / videoWidth, h * 1f / videoHeight);
        int newW = (int) (videoWidth * scale);
        int newH = (int) (videoHeight * scale);
        return new Pair<>(newW, newH);
    }

    private void updateLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The params stay null until the surface has been added to a parent, so relayouts
                // that run before the posted addView are skipped. The cast assumes that parent is
                // a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                if (params == null) {
                    return;
                }
                // Only Fit mode shrinks the surface to the video's aspect ratio and centres it;
                // every other mode stretches it over the whole container.
                if (renderMode == VideoRenderMode.BRTCVideoRenderModeFit) {
                    Pair<Integer, Integer> pair = computeFitSize();
                    params.width = pair.first;
                    params.height = pair.second;
                    params.gravity = Gravity.CENTER;
                } else {
                    params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                surfaceView.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void createView() {
        surfaceView = new SurfaceView(context);
        // This must be assigned before the two calls below, because both cast childView.
        childView = new TXCloudVideoView(surfaceView);
        setEnabled(mirror, enabled);
        setRenderMode(renderMode);
    }

    @Override
    public void setEnabled(boolean mirror, boolean enabled) {
        TXCloudVideoView txCloudVideoView = (TXCloudVideoView) childView;
        LogUtil.i(TAG, "setMirror: " + mirror);
        txCloudVideoView.setMirror(mirror);
    }

    @Override
    public void setRenderMode(VideoRenderMode renderMode) {
        this.renderMode = renderMode;

        TXCloudVideoView txCloudVideoView = (TXCloudVideoView) childView;
        // Fill maps to 0, and every other mode, including Fit, maps to 1.
        switch (renderMode) {
            case BRTCVideoRenderModeFill:
                txCloudVideoView.setRenderMode(0);
                break;
            default:
                txCloudVideoView.setRenderMode(1);
                break;
        }
        updateLayout();
    }

    @Override
    public void setMuted(final boolean muted) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // When muted is true, the surface is placed in the media overlay layer.
                // removeAllViews also drops any other children of the container, and only the
                // surface is added back, with its current params.
                surfaceView.setZOrderMediaOverlay(muted);

                // re-attach the surface so the new z-order is applied
                container.removeAllViews();
                container.addView(surfaceView, surfaceView.getLayoutParams());
            }
        });
    }

    void setVideoSize(int width, int height) {
        int lastWidth = videoWidth;
        int lastHeight = videoHeight;

        videoWidth = width;
        videoHeight = height;

        // Only an actual change of size triggers a relayout, so repeated reports of the same size
        // do no work.
        if (lastWidth != width || lastHeight != height) {
            updateLayout();
        }
    }

    void attachContainer(View view) {
        container = (FrameLayout) view;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The view is added on the handler thread, while the layout listener below is
                // registered immediately on the calling thread.
                container.addView(surfaceView);
            }
        });
        container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener ignores layout passes where the bounds stay the same, and relays
                // out only when the container moved or resized.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    updateLayout();
                }
            }
        });
    }
}
