/*
 * Immutable description of a stream session: room and user identity, an auto-publish flag, four
 * URLs, avatar, extra text, nickname and seven integer media settings. Instances are made only
 * through the nested Builder, since the constructor is private, and once built there is no setter,
 * so the values are fixed. The annotated getters let native code read every field, with the
 * nullable ones marked. The app ID, token and room ID getters are package-private, so Java outside
 * this package cannot call them.
 */
package org.dalsano.webrtc.sdk.config;

import androidx.annotation.Nullable;

import com.baijiayun.CalledByNative;

public class StreamInfo {
    private String appId;
    private String roomId;
    private String userId;
    private String token;
    /**
     * Boxed so that null can mean never set; the builder only stores a real value once
     * setAutoPublish is called.
     */
    private Boolean autoPublish;

    private String streamUrl;
    private String pushUrl;
    private String pullUrl;
    private String recordUrl;

    private String avatar;
    private String extra;

    /**
     * All seven are 0 when the matching builder setter was not called.
     */
    private int width;
    private int height;
    private int bitrate;
    private int frameRate;
    private int codec;
    private int sampleRate;
    private int channels;

    private String nickname;


    @CalledByNative
    public int getChannels() {
        return channels;
    }

    @CalledByNative
    public int getHeight() {
        return height;
    }

    @Nullable
    @CalledByNative
    public String getAvatar() {
        return avatar;
    }

    @Nullable
    @CalledByNative
    public String getRecordUrl() {
        return recordUrl;
    }

    @Nullable
    @CalledByNative
    public String getPushUrl() {
        return pushUrl;
    }

    @CalledByNative
    public int getFrameRate() {
        return frameRate;
    }

    @CalledByNative
    public int getBitrate() {
        return bitrate;
    }

    @Nullable
    @CalledByNative
    public String getExtra() {
        return extra;
    }

    @Nullable
    @CalledByNative
    public String getStreamUrl() {
        return streamUrl;
    }

    @Nullable
    @CalledByNative
    public String getUserId() {
        return userId;
    }

    @CalledByNative
    public String getNickname() {
        return nickname;
    }

    /**
     * Package-private, unlike most getters, so Java code outside this package cannot read the app
     * ID, token or room ID.
     */
    @Nullable
    @CalledByNative
    String getAppId() {
        return appId;
    }

    @Nullable
    @CalledByNative
    String getToken() {
        return token;
    }

    @Nullable
    @CalledByNative
    String getRoomId() {
        return roomId;
    }

    @Nullable
    @CalledByNative
    public String getPullUrl() {
        return pullUrl;
    }

    @CalledByNative
    public int getCodec() {
        return codec;
    }

    @CalledByNative
    public int getSampleRate() {
        return sampleRate;
    }

    @CalledByNative
    public int getWidth() {
        return width;
    }

    @Nullable
    @CalledByNative
    public Boolean getAutoPublish() {
        return autoPublish;
    }

    /**
     * Positional copy of every builder value. The order here must match the call in build, because
     * many neighbouring parameters share a type and swapping two of them would still compile.
     */
    private StreamInfo(
            String appId,
            String roomId,
            String userId,
            String token,
            Boolean autoPublish,
            String streamUrl,
            String pushUrl,
            String pullUrl,
            String recordUrl,
            String avatar,
            String extra,
            int width,
            int height,
            int bitrate,
            int frameRate,
            int codec,
            int sampleRate,
            int channels,
            String nickname
    ) {
        this.appId = appId;
        this.roomId = roomId;
        this.userId = userId;
        this.token = token;
        this.autoPublish = autoPublish;
        this.streamUrl = streamUrl;
        this.pushUrl = pushUrl;
        this.pullUrl = pullUrl;
        this.recordUrl = recordUrl;
        this.avatar = avatar;
        this.extra = extra;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.codec = codec;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.nickname = nickname;
    }

    /**
     * Collects values through chained setters, each returning this, and turns them into a
     * StreamInfo on build. The builder can be reused: each build call creates a new object from
     * the current values. Later setter calls do not affect objects already built, because every
     * field is a primitive, a String or a Boolean.
     */
    public static class Builder {
        /**
         * Identity fields default to empty strings, so their getters return non-null values unless
         * a setter is given null. The URL, avatar, extra and nickname fields default to null
         * instead.
         */
        private String appId = "";
        private String roomId = "";
        private String userId = "";
        private String token = "";
        private Boolean autoPublish = null;

        private String streamUrl = null;
        private String pushUrl = null;
        private String pullUrl = null;
        private String recordUrl = null;

        /**
         * Integer settings default to 0 and are not range-checked, so zero or negative width,
         * bitrate and the like pass through unchanged.
         */
        private int width = 0;
        private int height = 0;
        private int bitrate = 0;
        private int frameRate = 0;
        private int codec = 0;
        private int sampleRate = 0;
        private int channels = 0;

        private String nickname = null;
        private String avatar = null;
        private String extra = null;

        /**
         * Nothing is required: calling build on a fresh builder yields empty identity strings,
         * null URLs and zeros.
         */
        public StreamInfo build() {
            return new StreamInfo(
                    appId, roomId, userId, token, autoPublish,
                    streamUrl, pushUrl, pullUrl,
                    recordUrl, avatar, extra,
                    width, height, bitrate, frameRate, codec,
                    sampleRate, channels, nickname
            );
        }

        public Builder setChannels(int channels) {
            this.channels = channels;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Takes a primitive, so once called the field is autoboxed to a non-null Boolean and
         * cannot be reset to null through this builder.
         */
        public Builder setAutoPublish(boolean autoPublish) {
            this.autoPublish = autoPublish;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
            return this;
        }

        public Builder setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
            return this;
        }

        public Builder setCodec(int codec) {
            this.codec = codec;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}
