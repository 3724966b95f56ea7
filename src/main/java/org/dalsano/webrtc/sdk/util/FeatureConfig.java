/*
 * Holds string constants naming field trials and the group prefixes used with them, plus a version
 * string.
 */
package org.dalsano.webrtc.sdk.util;

public class FeatureConfig {

    public static final String version = "1.0.0";

    /**
     * Each trial name below ends in a slash, so appending one of these prefixes gives the WebRTC
     * field-trial form Name/Enabled/ or Name/Disabled/.
     */
    public static final String enabledPrefix = "Enabled/";
    public static final String disabledPrefix = "Disabled/";

    // field trial names
    public static final String mediaTekH264Flag = "WebRTC-MediaTekH264/";
    public static final String spsPpsIdrKeyframeFlag = "WebRTC-SpsPpsIdrIsH264Keyframe/";
    public static final String degradationPreferenceFlag = "Vloud-DegradationPreference/";
    public static final String opusEncodeRedundancyFlag = "Vloud-OpusEncodeRedundancy/";
    public static final String forcedSwDecoderFallbackFlag = "WebRTC-Video-ForcedSwDecoderFallback/";
}
