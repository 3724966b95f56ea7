/*
 * Fires a periodic onCounterUpdated callback on the main thread while playback is active, switched
 * on and off by player event codes. onPlayerEvent sets the playing flag and starts or stops the
 * counter. Each tick calls the listener and reschedules itself after intervalMs, and the chain
 * ends once running or playing is false. Every scheduling step removes pending BG_TICK messages
 * first, so at most one tick is queued at a time.
 */
package app.video.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baijiayun.videoplayer.event.OnCounterListener;

public class CounterTimer {
    private static final int BG_TICK = 1;

    public boolean playing;
    public int intervalMs;
    public boolean running;
    public OnCounterListener counterListener;
    public Handler handler;

    public CounterTimer(int intervalMs) {
        this.intervalMs = intervalMs;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case BG_TICK:
                        // Both flags must hold. A tick that arrives after stopCounter, or after
                        // playing turns false, ends the chain without rescheduling.
                        if (running && playing) {
                            if (counterListener != null) {
                                counterListener.onCounterUpdated();
                            }
                            scheduleTick();
                        }
                        break;
                    default:
                }
            }
        };
    }

    public void setCounterListener(OnCounterListener counterListener) {
        this.counterListener = counterListener;
    }

    public final void stopCounter() {
        running = false;
        handler.removeMessages(BG_TICK);
    }

    public final void startCounter() {
        // A second start while running is ignored, so ticks never double up.
        if (running) {
            return;
        }
        running = true;
        handler.removeMessages(BG_TICK);
        handler.sendEmptyMessage(BG_TICK);
    }

    public void onPlayerEvent(int eventCode, Bundle bundle) {
        boolean start = false;
        boolean stop = false;
        switch (eventCode) {
            case -99006:
            case -99004:
                playing = true;
                start = true;
                break;
            case -99016:
                playing = false;
                stop = true;
                break;
            case -99001:
                // Sets playing without starting, so the counter begins only when a later start
                // event arrives.
                playing = true;
                break;
            case -99009:
            case -99008:
            case -99007:
            case -99005:
                playing = false;
                stop = true;
                break;
            default:
        }
        if (start) {
            startCounter();
        }
        if (stop) {
            stopCounter();
        }
    }

    public final void scheduleTick() {
        handler.removeMessages(BG_TICK);
        // A new interval set through setIntervalMs takes effect from the next scheduled tick.
        handler.sendEmptyMessageDelayed(BG_TICK, intervalMs);
    }

    public void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }
}
