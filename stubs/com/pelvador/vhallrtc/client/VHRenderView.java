/* Stand-in for the vendor's native WebRTC render view (local preview / remote stream surface). */
package com.pelvador.vhallrtc.client;

import android.content.Context;

import org.webrtc.SurfaceViewRenderer;

public class VHRenderView extends SurfaceViewRenderer {
    private Stream stream;

    public VHRenderView(Context context) {
        super(context);
    }

    public Stream getStream() {
        return stream;
    }

    void setStream(Stream stream) {
        this.stream = stream;
    }
}
