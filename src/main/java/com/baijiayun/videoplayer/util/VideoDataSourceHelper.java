package com.baijiayun.videoplayer.util;

/** The video a player opens: a url or a local path. */
public class VideoDataSourceHelper {
    private final String videoUri;

    public VideoDataSourceHelper(String videoUri) {
        this.videoUri = videoUri;
    }

    public String getVideoUri() {
        return videoUri;
    }
}
