/*
 * Holds the settings for one published media stream, which native code reads through the getters
 * marked as called from native. Callers build it with Builder: create(), chained setters and
 * addResolution calls, then build(). build() sorts the resolutions by pixel area, derives the
 * stream count and possibly the video bandwidth, and hands everything to the private constructor.
 * A built object keeps mutable settings that its setters can still change, while streamId and
 * videoStreamCount stay fixed. The nested enums turn native ordinals back into Java constants, and
 * VideoInfo describes one resolution layer.
 */
package org.dalsano.webrtc.sdk.config;

import com.baijiayun.CalledByNative;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StreamConfig {
    /**
     * Tag for the debug log line that build() writes with the builder's settings.
     */
    private static final String LOG_TAG = "VloudStreamConfig";
    private final String streamId;
    private boolean hasVideo;
    private boolean hasAudio;
    private boolean videoEnable;
    private boolean audioEnable;
    private String audioCodec = "";
    private String videoCodec = "";
    private int fps;
    private int videoBandWidth;
    private int audioBandWidth;
    /**
     * Fixed at construction to the number of resolutions; later addResolution calls on the built
     * object do not change it.
     */
    private final int videoStreamCount;
    private VideoLevel videoLevel;
    private VideoStreamType videoStreamType;
    /**
     * Filled from the constructor's array into a new list, so it is a separate container from the
     * array build() creates; getResolutions hands out this list itself.
     */
    private ArrayList<VideoInfo> resolutions;
    private boolean audioProcessing;
    private boolean audioNack;
    private boolean audioRedundancy;
    private String analysis = "";
    /**
     * Feature switches as strings; when built through Builder this is the builder's own map
     * object, filled by addFeatures with "true" or "false" values.
     */
    private Map<String, String> features;
    private DegradationPreference degradationPreference;

    public static final String NOISE_SUPPRESSION = "noise_suppression";
    public static final String EXPERIMENTAL_NS = "experimental_ns";
    public static final String AUTO_GAIN_CONTROL = "auto_gain_control";
    public static final String EXPERIMENTAL_AGC = "experimental_agc";
    public static final String HIGHPASS_FILTER = "highpass_filter";
    public static final String ECHO_CANCELLATION = "echo_cancellation";
    public static final String EXTENDED_FILTER_AEC = "extended_filter_aec";
    public static final String DELAY_AGNOSTIC_AEC = "delay_agnostic_aec";
    public static final String RESIDUAL_ECHO_DETECTOR = "residual_echo_detector";
    public static final String AUDIO_NETWORK_ADAPTOR = "audio_network_adaptor";
    public static final String TYPING_DETECTION = "typing_detection";
    public static final String STEREO_SWAPPING = "stereo_swapping";

    /**
     * Gives native code the feature map as a raw Map; it returns the stored reference, not a copy.
     */
    @CalledByNative
    private Map getFeatures() {
        return this.features;
    }

    public enum VideoStreamType {
        SUB,
        BIG;

        /**
         * Keeps 0 and 1 as SUB and BIG and maps any other ordinal, such as 5 or -1, to BIG, so an
         * out-of-range native value never indexes past the two constants.
         */
        @CalledByNative("VideoStreamType")
        static VideoStreamType fromOrdinal(int ordinal) {
            VideoStreamType[] values = VideoStreamType.values();
            return (ordinal == SUB.ordinal() || ordinal == BIG.ordinal()) ? values[ordinal] :  values[BIG.ordinal()];
        }
    }

    public enum VideoLevel {
        MAIN,
        MID,
        LOW,
        TINY,
        NONE;

        /**
         * Indexes values() directly, so 2 gives LOW; the ordinal must be 0 to 4, because no range
         * check is made before indexing.
         */
        @CalledByNative("VideoLevel")
        static VideoLevel fromOrdinal(int ordinal) {
            return values()[ordinal];
        }
    }

    public enum DegradationPreference {
        DISABLED,
        MAINTAIN_FRAMERATE,
        MAINTAIN_RESOLUTION,
        BALANCED;

        /**
         * Ordinals 0 to 3 map to their own constants; anything outside, such as 9 or -2, falls
         * back to BALANCED.
         */
        @CalledByNative("VloudDegradationPreference")
        static DegradationPreference fromOrdinal(int ordinal) {
            return (ordinal >= DISABLED.ordinal()) && 
                (ordinal <= BALANCED.ordinal()) ? values()[ordinal] : values()[BALANCED.ordinal()];
        }
    }

    public void setVideoEnable(boolean videoEnable) {
        this.videoEnable = videoEnable;
    }

    public void setAudioEnable(boolean audioEnable) {
        this.audioEnable = audioEnable;
    }

    /**
     * Upper-cases the input before matching, so "opus" is stored as "OPUS"; "AAC" and any
     * unrecognized name, such as "G722", are stored as "MPEG4-GENERIC". The argument must not be
     * null, because toUpperCase is called on it.
     */
    public void setAudioCodec(String audioCodec) {
        switch (audioCodec.toUpperCase()) {
            case "OPUS":
                this.audioCodec = "OPUS";
                break;
            case "ISAC":
                this.audioCodec = "ISAC";
                break;
            case "PCMU":
                this.audioCodec = "PCMU";
                break;
            case "AAC":
            case "MPEG4-GENERIC":
            default:
                this.audioCodec = "MPEG4-GENERIC";
                break;
        }
    }

    /**
     * Matches case-insensitively: "vp8" becomes "VP8", while "H264" or anything else, such as
     * "AV1", becomes "H264". A null argument throws NullPointerException from toUpperCase.
     */
    public void setVideoCodec(String videoCodec) {
        switch (videoCodec.toUpperCase()) {
            case "VP8":
                this.videoCodec = "VP8";
                break;
            case "VP9":
                this.videoCodec = "VP9";
                break;
            case "H264":
            default:
                this.videoCodec = "H264";
                break;
        }
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setVideoBandWidth(int videoBandWidth) {
        this.videoBandWidth = videoBandWidth;
    }

    /**
     * Appends to the live resolutions list without re-sorting it and without updating
     * videoStreamCount.
     */
    public void addResolution(VideoInfo resolution) {
        this.resolutions.add(resolution);
    }

    public void setAudioBandWidth(int audioBandWidth) {
        this.audioBandWidth = audioBandWidth;
    }

    @CalledByNative
    public String getAnalysis() {
        return this.analysis;
    }

    @CalledByNative
    public int getAudioBandWidth() {
        return this.audioBandWidth;
    }

    @CalledByNative
    public String getAudioCodec() {
        return this.audioCodec;
    }

    @CalledByNative
    public boolean isAudioEnable() {
        return this.audioEnable;
    }

    @CalledByNative
    public boolean isAudioNack() {
        return this.audioNack;
    }

    @CalledByNative
    public boolean isAudioProcessing() {
        return this.audioProcessing;
    }

    @CalledByNative 
    public boolean isAudioRedundancy() {
        return this.audioRedundancy;
    }

    @CalledByNative
    public DegradationPreference getDegradationPreference() {
        return this.degradationPreference;
    }

    @CalledByNative 
    public int getFps() {
        return this.fps;
    }

    @CalledByNative 
    public boolean isHasAudio() {
        return this.hasAudio;
    }

    @CalledByNative 
    public boolean isHasVideo() {
        return this.hasVideo;
    }

    @CalledByNative
    public String getStreamId() {
        return this.streamId;
    }

    @CalledByNative
    public int getVideoBandWidth() {
        return this.videoBandWidth;
    }

    @CalledByNative
    public String getVideoCodec() {
        return this.videoCodec;
    }

    @CalledByNative
    public boolean isVideoEnable() {
        return this.videoEnable;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this config.
     */
    @CalledByNative
    public ArrayList<VideoInfo> getResolutions() {
        return this.resolutions;
    }

    @CalledByNative
    public VideoLevel getVideoLevel() {
        return this.videoLevel;
    }

    @CalledByNative
    public int getVideoStreamCount() {
        return this.videoStreamCount;
    }

    @CalledByNative
    public VideoStreamType getVideoStreamType() {
        return this.videoStreamType;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAudioNack(boolean audioNack) {
        this.audioNack = audioNack;
    }

    public void setAudioProcessing(boolean audioProcessing) {
        this.audioProcessing = audioProcessing;
    }

    public void setAudioRedundancy(boolean audioRedundancy) {
        this.audioRedundancy = audioRedundancy;
    }

    public void setDegradationPreference(DegradationPreference degradationPreference) {
        this.degradationPreference = degradationPreference;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setVideoLevel(VideoLevel videoLevel) {
        this.videoLevel = videoLevel;
    }

    public void setVideoStreamType(VideoStreamType videoStreamType) {
        this.videoStreamType = videoStreamType;
    }

    /**
     * Private, so Java callers go through Builder.build(); it is also marked as called from native
     * code, which must pass the arguments in exactly this order.
     */
    @CalledByNative
    private StreamConfig(String streamId,
                        boolean hasVideo,
                        boolean hasAudio,
                        boolean videoEnable,
                        boolean audioEnable,
                        String audioCodec,
                        String videoCodec,
                        int fps,
                        int audioBandWidth,
                        int videoBandWidth,
                        VideoInfo[] videoInfos,
                        int videoStreamCount,
                        VideoStreamType videoBitrateSmoothTarget,
                        boolean audioProcessing,
                        boolean audioNack,
                        boolean audioRedundancy,
                        VideoLevel videoLevel,
                        String analysis,
                        Map<String, String> features,
                        DegradationPreference degradationPreference) {
        this.streamId = streamId;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.videoEnable = videoEnable;
        this.audioEnable = audioEnable;
        this.audioCodec = audioCodec;
        this.videoCodec = videoCodec;
        this.fps = fps;
        this.audioBandWidth = audioBandWidth;
        this.videoBandWidth = videoBandWidth;
        this.videoStreamCount = videoStreamCount;
        // The videoBitrateSmoothTarget argument becomes the stream type that getVideoStreamType
        // returns.
        this.videoStreamType = videoBitrateSmoothTarget;
        this.audioProcessing = audioProcessing;
        this.audioNack = audioNack;
        this.audioRedundancy = audioRedundancy;
        this.videoLevel = videoLevel;
        this.analysis = analysis;
        // Wrapping in a new ArrayList lets later add calls work; the list from Arrays.asList alone
        // has a fixed size and would reject addResolution.
        this.resolutions = new ArrayList<>(Arrays.asList(videoInfos));
        this.features = features;
        this.degradationPreference = degradationPreference;
    }

    /**
     * Collects settings through chained setters and turns them into a StreamConfig in build().
     * Unlike StreamConfig's own setters, the codec setters here store the string exactly as given,
     * with no case change and no default.
     */
    public static class Builder {
        private String streamId;
        /**
         * Audio and video are present and enabled by default, audio processing is on, NACK and
         * redundancy are off, and the stream type starts as BIG.
         */
        private boolean hasVideo = true;
        private boolean hasAudio = true;
        private boolean videoEnable = true;
        private boolean audioEnable = true;
        private String audioCodec = "";
        private String videoCodec = "";
        private int fps;
        private int videoBandWidth;
        private int audioBandWidth;
        /**
         * Legacy single-resolution size from setWidth and setHeight; 0 means unset, and build()
         * uses it only when both are non-zero.
         */
        private int width = 0;
        private int height = 0;
        private String analysis;
        private boolean audioProcessing = true;
        private boolean audioNack = false;
        private boolean audioRedundancy = false;
        private VideoStreamType videoStreamType = VideoStreamType.BIG;
        private ArrayList<VideoInfo> resolutions = new ArrayList<>();
        private Map<String, String> features;
        private DegradationPreference degradationPreference;

        /**
         * Private, so instances come from create(); starts with an empty feature map and
         * MAINTAIN_FRAMERATE as the degradation preference.
         */
        private Builder() {
            this.features = new HashMap<>();
            this.degradationPreference = DegradationPreference.MAINTAIN_FRAMERATE;
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder addResolution(int width, int height, int fps) {
            this.resolutions.add(new VideoInfo(width, height, fps));
            return this;
        }

        @Deprecated
        public Builder addResolutionWithoutFps(int w, int h) {
            // Uses -1 as the fps, which build() treats as missing and which keeps the summed-fps
            // bandwidth from applying.
            return this.addResolution(w, h, -1);
        }

        /**
         * Mutates this builder while building: it adds the legacy resolution, sorts the list and
         * may overwrite videoBandWidth. A second call with width and height still set therefore
         * adds that legacy resolution once more.
         */
        public StreamConfig build() {
            if (this.height != 0 && this.width != 0) {
                this.resolutions.add(new VideoInfo(this.width, this.height, -1));
            }

            // Sorts ascending by pixel area through VideoInfo.compareTo, so 1280x720 ends up after
            // 640x360, and the array handed to the config keeps that order.
            Collections.sort(this.resolutions);
            int streamCount = this.resolutions.size();
            VideoInfo[] videoInfos = new VideoInfo[streamCount];
            this.resolutions.toArray(videoInfos);
            int sum = 0;
            boolean isAnyNegativeFPS = false;

            // Example: 640x360 at 15 and 1280x720 at 30 give a sum of 45 with no -1, so
            // videoBandWidth becomes 45; adding 320x180 at -1 sets the flag and keeps the earlier
            // value. Only exactly -1 sets the flag, and any other negative fps is simply added to
            // the sum.
            for(int i = 0; i < streamCount; ++i) {
                VideoInfo videoInfo = videoInfos[i];
                if (videoInfo.fps == -1) {
                    isAnyNegativeFPS = true;
                }
                sum += videoInfo.fps;
            }

            // The summed fps values replace the video bandwidth only when every resolution has an fps
            if (!isAnyNegativeFPS) {
                // With no resolutions at all the sum is 0 and no -1 is seen, so a value from
                // setVideoBandWidth is replaced by 0.
                this.videoBandWidth = sum;
            }

            // setVideoStreamType accepts null, so a null is turned back into the BIG default here.
            if (this.videoStreamType == null) {
                this.videoStreamType = VideoStreamType.BIG;
            }

            // Logs the builder's state after the legacy resolution was added and the list sorted.
            LogUtil.d(LOG_TAG, this.toString());
            // The video level is always NONE for a built config, a null analysis is passed as an
            // empty string, and the features map object is passed over as is.
            return new StreamConfig(
                    this.streamId,
                    this.hasVideo,
                    this.hasAudio,
                    this.videoEnable,
                    this.audioEnable,
                    this.audioCodec,
                    this.videoCodec,
                    this.fps,
                    this.audioBandWidth,
                    this.videoBandWidth,
                    videoInfos,
                    streamCount,
                    this.videoStreamType,
                    this.audioProcessing,
                    this.audioNack,
                    this.audioRedundancy,
                    VideoLevel.NONE,
                    this.analysis != null ? this.analysis : "",
                    this.features,
                    this.degradationPreference);
        }

        public Builder setAnalysis(String analysis) {
            this.analysis = analysis;
            return this;
        }

        public Builder setAudioBandWidth(int audioBandWidth) {
            this.audioBandWidth = audioBandWidth;
            return this;
        }

        public Builder setAudioCodec(String audioCodec) {
            this.audioCodec = audioCodec;
            return this;
        }

        public Builder setAudioEnable(boolean audioEnable) {
            this.audioEnable = audioEnable;
            return this;
        }

        public Builder setAudioNack(boolean audioNack) {
            this.audioNack = audioNack;
            return this;
        }

        /**
         * Copies each entry into the string map, turning Boolean values into "true" or "false"; a
         * key already present is overwritten, and a null value throws NullPointerException at
         * toString.
         */
        public Builder addFeatures(Map<String, Boolean> features) {
            Iterator it = features.entrySet().iterator();

            while(it.hasNext()) {
                Map.Entry<String, Boolean> item = (Map.Entry<String, Boolean>)it.next();
                this.features.put(item.getKey(), item.getValue().toString());
            }

            return this;
        }

        public Builder setAudioProcessing(boolean audioProcessing) {
            this.audioProcessing = audioProcessing;
            return this;
        }

        public Builder setAudioRedundancy(boolean audioRedundancy) {
            this.audioRedundancy = audioRedundancy;
            return this;
        }

        public Builder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public Builder setHasAudio(boolean hasAudio) {
            this.hasAudio = hasAudio;
            return this;
        }

        public Builder setHasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
            return this;
        }

        public Builder setStreamId(String streamId) {
            this.streamId = streamId;
            return this;
        }

        @Deprecated
        public Builder setVideoBandWidth(int videoBandWidth) {
            // Example: after setVideoBandWidth(800) with every resolution given an fps, build()
            // still replaces 800 by the fps sum.
            this.videoBandWidth = videoBandWidth;
            return this;
        }

        public Builder setVideoCodec(String videoCodec) {
            this.videoCodec = videoCodec;
            return this;
        }

        public Builder setVideoEnable(boolean videoEnable) {
            this.videoEnable = videoEnable;
            return this;
        }

        /**
         * Describes the builder for the debug log; resolutions appear as [WxH] without their fps,
         * and videoStreamCount is the current list size.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("streamId: ")
                    .append(this.streamId)
                    .append("; ")
                    .append("hasVideo: ")
                    .append(this.hasVideo)
                    .append("; ")
                    .append("hasAudio: ")
                    .append(this.hasAudio)
                    .append("; ")
                    .append("videoEnable: ")
                    .append(this.videoEnable)
                    .append("; ")
                    .append("audioEnable: ")
                    .append(this.audioEnable)
                    .append("; ")
                    .append("audioCodec: ")
                    .append(this.audioCodec)
                    .append("; ")
                    .append("videoCodec: ")
                    .append(this.videoCodec)
                    .append("; ")
                    .append("audioBandWidth: ")
                    .append(this.audioBandWidth)
                    .append("; ")
                    .append("videoBandWidth: ")
                    .append(this.videoBandWidth)
                    .append("; ")
                    .append("fps: ")
                    .append(this.fps)
                    .append("; ")
                    .append("resolutions: ");
            Iterator it = this.resolutions.iterator();

            while(it.hasNext()) {
                VideoInfo videoInfo = (VideoInfo)it.next();
                builder.append("[")
                        .append(videoInfo.width)
                        .append("x")
                        .append(videoInfo.height)
                        .append("]");
            }

            builder.append("; ").append("videoStreamCount: ").append(this.resolutions.size()).append("; ").append("videoStreamType: ").append(this.videoStreamType).append("; ").append("audioProcessing: ").append(this.audioProcessing).append("; ").append("audioNack: ").append(this.audioNack).append("; ").append("analysis: ").append(this.analysis).append("; ").append("audioRedundancy: ").append(this.audioRedundancy).append("; ").append("degradationPreference: ").append(this.degradationPreference).append("; ");
            return builder.toString();
        }

        public Builder setVideoStreamType(VideoStreamType videoStreamType) {
            this.videoStreamType = videoStreamType;
            return this;
        }

        @Deprecated
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setDegradationPreference(DegradationPreference degradationPreference) {
            this.degradationPreference = degradationPreference;
            return this;
        }

        @Deprecated
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }
    }

    /**
     * One resolution layer whose ordering compares only pixel area, so 800x450 and 600x600, both
     * 360000 pixels, compare as equal.
     */
    public static class VideoInfo implements Comparable<VideoInfo> {
        private int width;
        private int height;
        private int fps;

        @CalledByNative("VideoInfo")
        public VideoInfo(int width, int height, int fps) {
            this.width = width;
            this.height = height;
            this.fps = fps;
        }

        @Override
        public int compareTo(VideoInfo o) {
            // Returns the area difference: 640x360 against 1280x720 gives 230400 - 921600 =
            // -691200, so the smaller layer sorts first.
            return this.width * this.height - o.width * o.height;
        }

        @CalledByNative("VideoInfo")
        public int getFps() {
            return this.fps;
        }

        @CalledByNative("VideoInfo")
        public int getHeight() {
            return this.height;
        }

        @CalledByNative("VideoInfo")
        public int getWidth() {
            return this.width;
        }
    }
}
