/*
 * Contract of a media player: data source and display setup, playback control, position and
 * video-size queries, and registration of event, error and status listeners. Implementations
 * expose the underlying IjkMediaPlayer through getMediaPlayer.
 */
package com.baijiayun.videoplayer.player;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

public interface IPlayer {
    void setDataSource(VideoDataSourceHelper dataSourceHelper);

    void setDisplay(SurfaceHolder surfaceHolder);

    /**
     * Two display overloads take a SurfaceView or a TextureView; the playback screen picks the
     * SurfaceView one with a cast.
     */
    void setDisplayForBJYMediaPlayer(SurfaceView surfaceView);

    void setDisplayForBJYMediaPlayer(TextureView textureView);

    void setSurface(Surface surface);

    void setAudioStreamType(int type);

    void setSpeed(float speed);

    void setVolume(float leftVolume, float rightVolume);

    void setLooping(boolean looping);

    boolean isLooping();

    void start();

    void start(int startPos);

    void pause();

    void resume();

    void stop();

    void reset();

    void destroy();

    /**
     * The playback screen passes seconds times 1000 here, for example 90 s becomes 90000.
     */
    void seekTo(int msec);

    boolean isPlaying();

    /**
     * Callers in this code treat the position as milliseconds and divide it by 1000 to get
     * seconds.
     */
    int getCurrentPosition();

    int getDuration();

    int getBufferedPercentage();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    int getAudioSessionId();

    String getDataSource();

    /**
     * Returns the current PlayerStatus, the same type that status-change listeners receive.
     */
    PlayerStatus getPlayerState();

    IjkMediaPlayer getMediaPlayer();

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setOnErrorEventListener(OnErrorEventListener listener);

    void setOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);
}
