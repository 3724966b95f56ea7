/*
 * Pairs a mirror mode, held in the field named profile, with a render mode that starts as
 * BRTCVideoRenderModeFit.
 */
package rtc.model.params;

import rtc.core.RtcDefinitions;

public class VideoRenderConfig {
    public RtcDefinitions.VideoMirrorMode profile;
    public RtcDefinitions.VideoRenderMode renderMode;

    public VideoRenderConfig(RtcDefinitions.VideoMirrorMode profile) {
        this.profile = profile;
        renderMode = RtcDefinitions.VideoRenderMode.BRTCVideoRenderModeFit;
    }
}
