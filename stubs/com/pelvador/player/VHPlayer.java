/* Stand-in for the vendor native player's control interface. */
package com.pelvador.player;

import android.view.SurfaceView;

import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;

public interface VHPlayer {
    void prepare(String url);

    void startPlay(String url);

    void setDisplay(SurfaceView sv);

    void seekto(long timeStamp);

    void pause();

    void resume();

    void stop();

    void release();

    long getPosition();

    long getDuration();

    boolean isPlaying();

    float setSpeed(float speed);

    Constants.State getState();

    void setDrawMode(int mode);

    void setVideoPlayer(IVHVideoPlayer videoPlayer);

    void setAudioPlayer(IVHAudioPlayer audioPlayer);

    void setLogParam(String param);

    void setListener(VHPlayerListener listener);
}
