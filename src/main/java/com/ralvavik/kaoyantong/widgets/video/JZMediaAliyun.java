package com.ralvavik.kaoyantong.widgets.video;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine of the course video player. The Aliyun player SDK is not available, so lessons
 * play through the platform MediaPlayer engine of the video player library.
 */
public class JZMediaAliyun extends JZMediaSystem {

    public JZMediaAliyun(Jzvd jzvd) {
        super(jzvd);
    }

    //课程页在 startVideo 之后立即跳到上次的进度，此时播放器还未准备：交给 Jzvd 在开始播放时跳转
    @Override
    public void seekTo(long time) {
        if (mMediaHandler == null) {
            jzvd.seekToInAdvance = time;
        } else {
            super.seekTo(time);
        }
    }
}
