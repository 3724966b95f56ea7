/*
 * Abstract base for live and replay watching that holds the shared context, player listener,
 * message and chat callbacks, webinar info and scale mode, while subclasses supply playback.
 * mDelivery is bound to the main looper so that subclasses can post listener calls onto the UI
 * thread.
 */
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;

/**
 * 观看基类（直播 / 回放）：上下文、回调、活动信息与画面模式
 */
abstract class Watch {
    protected Context context;
    protected VHPlayerListener listener;
    protected MessageServer.Callback messageCallback;
    protected ChatServer.Callback chatCallback;
    protected WebinarInfo webinarInfo;
    /**
     * Defaults to 0 until setScaleType is called.
     */
    protected int scaleType = 0;
    protected Handler mDelivery = new Handler(Looper.getMainLooper());

    /**
     * 已设置上下文与活动信息
     */
    public boolean isAvaliable() {
        // Both must be set first; a watcher that has only a context reports unavailable.
        return context != null && webinarInfo != null;
    }

    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public abstract void initWH(int width, int height);

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }


    public abstract void start();

    public abstract void stop();

    public abstract void destroy();

    public abstract void releasePlayer();

    public abstract boolean isPlaying();

    public abstract void startPlay(String url);

    public abstract void setDefinition(String definition);

    public abstract String getOriginalUrl();
}
