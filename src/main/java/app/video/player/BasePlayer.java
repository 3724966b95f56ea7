/*
 * Holds a player's shared state (buffered percentage, current PlayerStatus and listener slots) and
 * turns changes to it into listener callbacks. Subclasses report progress through
 * setBufferedPercentage and setPlayerState, which store the value and then notify the matching
 * listener. They raise events through dispatchPlayerEvent and dispatchErrorEvent, which forward
 * the code and Bundle unchanged. Each notification is skipped while its listener is null, so a
 * player works before any listener is attached. The display and surface setters have empty bodies,
 * so a subclass overrides only the ones its engine supports.
 */
package app.video.player;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;

public abstract class BasePlayer implements IPlayer {
    public int bufferedPercentage;
    /**
     * Starts as STATE_IDLE, and getPlayerState returns whatever was last stored here.
     */
    public PlayerStatus playerState = PlayerStatus.STATE_IDLE;
    public OnPlayerEventListener playerEventListener;
    public OnErrorEventListener errorEventListener;
    public OnPlayerStatusChangeListener statusListener;
    public OnBufferedUpdateListener bufferedListener;

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener playerEventListener) {
        this.playerEventListener = playerEventListener;
    }

    @Override
    public void setOnErrorEventListener(OnErrorEventListener errorEventListener) {
        this.errorEventListener = errorEventListener;
    }

    @Override
    public void setOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        this.statusListener = listener;
    }


    /**
     * Final so the stored value and the callback stay in step. The value is saved before
     * notifying, so a listener that calls getBufferedPercentage inside the callback sees the new
     * number.
     */
    public final void setBufferedPercentage(int bufferedPercentage) {
        this.bufferedPercentage = bufferedPercentage;

        if (bufferedListener != null) {
            bufferedListener.onBufferedPercentageChange(bufferedPercentage);
        }
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    /**
     * 播放状态发生变化，分发播放状态变化事件
     */
    public final void setPlayerState(PlayerStatus status) {
        // Stored before notifying, so a status listener that reads getPlayerState gets the status
        // it was just told about.
        playerState = status;

        if (statusListener != null) {
            statusListener.onStatusChange(status);
        }
    }

    @Override
    public PlayerStatus getPlayerState() {
        return playerState;
    }

    /**
     * Passes the code and Bundle through as given; the Bundle may be null, as BjyPlayer passes for
     * several events.
     */
    public final void dispatchPlayerEvent(int event, Bundle data) {
        if (playerEventListener != null) {
            playerEventListener.onPlayerEvent(event, data);
        }
    }

    public final void dispatchErrorEvent(int event, Bundle data) {
        if (errorEventListener != null) {
            errorEventListener.onErrorEvent(event, data);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void setDisplayForBJYMediaPlayer(SurfaceView surfaceView) {

    }

    @Override
    public void setDisplayForBJYMediaPlayer(TextureView textureView) {

    }

    @Override
    public void setSurface(Surface surface) {

    }
}
