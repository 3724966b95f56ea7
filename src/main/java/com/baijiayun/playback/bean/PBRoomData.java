/*
 * Gson reads the whole tree from the play info JSON; nested classes describe the set of signal
 * files, each file's name and url, and partner settings.
 */
package com.baijiayun.playback.bean;

import com.baijiayun.videoplayer.bean.VideoItem;
import com.google.gson.annotations.SerializedName;

import java.io.File;

/** Play info of a recorded lesson: its signal files and its video. */
public class PBRoomData {
    public PBSignal signal;
    @SerializedName("video_info")
    public VideoItem videoInfo;
    @SerializedName("partner_config")
    public PartnerConfig partnerConfig;

    public static class PBSignal {
        public FileUrl all;
        public FileUrl command;
        /**
         * Chat comes as an array of files, unlike the other signals.
         */
        public FileUrl[] chat;
        public FileUrl expression;
        public FileUrl expressionDir;
    }

    public static class FileUrl {
        public String name;
        public String url;
        /**
         * Transient, so Gson neither reads nor writes it; it stays null until code sets it.
         */
        public transient File localFile;
    }

    public static class PartnerConfig {
        @SerializedName("playback_feature_tabs")
        public String playbackFeatureTabs;
    }
}
