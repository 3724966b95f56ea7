/*
 * Gson model of a video: its id, url and duration, plus play info that maps each definition key to
 * a DefinitionItem whose cdn_list holds CDNInfo streams.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

/** A video with its streams per definition. */
public class VideoItem {
    public long videoId;
    public String url;
    public int duration;
    @SerializedName("play_info")
    public PlayInfo playInfo;

    public static class PlayInfo {
        public DefinitionItem low;
        public DefinitionItem high;
        public DefinitionItem superHD;
        /**
         * A Java name can't start with a digit, so the 720p key is mapped onto _720p, and 1080p
         * onto _1080p below.
         */
        @SerializedName("720p")
        public DefinitionItem _720p;
        @SerializedName("1080p")
        public DefinitionItem _1080p;
        public DefinitionItem audio;
    }

    public static class DefinitionItem {
        @SerializedName("cdn_list")
        public CDNInfo[] cdnList;
    }
}
