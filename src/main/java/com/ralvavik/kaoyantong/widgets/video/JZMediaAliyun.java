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
}
