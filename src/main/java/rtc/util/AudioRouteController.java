/*
 * Switches Android audio output between loudspeaker and earpiece, either on request or from
 * proximity sensor readings, and reads or sets stream volumes as percentages. startProximitySensor
 * registers the internal listener. Each reading applies a route through applyAudioRoute and then
 * notifies the optional ProximityListener, and stopProximitySensor removes the registration. All
 * calls go through the one AudioManager obtained in the constructor.
 */
package rtc.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;

/**
 * 音频路由控制：根据距离传感器切换扬声器与听筒
 */

public class AudioRouteController {
    /**
     * setListener only ever assigns a non-null value, so once a listener is set it cannot be
     * cleared through this class.
     */
    private ProximityListener listener;
    private SensorManager sensorManager;
    /**
     * Assigned in startProximitySensor. onSensorChanged reads its maximum range, which works
     * because events only arrive after that registration.
     */
    private Sensor proximitySensor;

    private Context context;
    private AudioManager audioManager;

    public AudioRouteController(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * headsetConnected picks the stream: true reads the music volume, false the voice-call volume.
     * A zero maximum returns 0 before dividing. Example: max 20, current 7 gives 5.0 * 7 = 35.
     */
    public int getVolumePercent(boolean headsetConnected) {
        int maxVolume, currentVolume;
        float percent;
        if (headsetConnected) {// 有耳机的情况
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (maxVolume == 0) {
                return 0;
            }
            percent = 100.0f / maxVolume;
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            if (maxVolume == 0) {
                return 0;
            }
            percent = 100.0f / maxVolume;
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }
        // Example: voice-call max 5 and current 3 give percent 20.0 and a result of 60. The cast
        // truncates, so max 7 and current 1 give 14.
        return (int) (percent * currentVolume);
    }

    /**
     * 启动距离传感器，距离变化时切换听筒与扬声器
     */
    public void startProximitySensor() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // sensorListener is initialized at its declaration, before the constructor body runs, so
        // this check passes whenever a SensorManager exists.
        if (sensorManager != null && sensorListener != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 设置距离变化监听
     *
     * @param listener 状态监听
     */
    public void setListener(ProximityListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * 自定义设置声音路由
     *
     * @param speakerOn 状态
     */
    public void applyAudioRoute(boolean speakerOn) {
        // 屏幕远离
        if (speakerOn) {
            // 开启扬声器
            audioManager.setSpeakerphoneOn(true);
            // In the speaker branch, mode goes to normal and the music volume is written back at
            // its current level with flag 0, which shows no UI.
            audioManager.setMode(AudioManager.MODE_NORMAL);    //修改模式为常规模式;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
        } else {    // 屏幕靠近
            // In the earpiece branch, API 21 and later use communication mode and older versions
            // use in-call mode. Both then raise the voice-call stream to its maximum.
            audioManager.setSpeakerphoneOn(false);
            //通信模式改为听筒适用音量
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        }
    }

    /**
     * 设置播放音量
     *
     * @param progress [0,100]
     */
    public void setVolume(int progress) {
        // Clamps to [0,100]: 150 becomes 100 and -5 becomes 0.
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales to the music stream's range and rounds, so progress 50 with max 15 gives
        // round(7.5) = 8. FLAG_PLAY_SOUND plays the system feedback tone.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(progress * maxVolume / 100.0f), AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Passes an AudioManager mode constant straight through, unchecked.
     */
    public void setAudioMode(int audioMode) {
        audioManager.setMode(audioMode);
    }

    public void stopProximitySensor() {
        // Before startProximitySensor, sensorManager is null and this does nothing. Otherwise the
        // listener is removed from every sensor it was registered on.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float distance = event.values[0];
            // A reading at or beyond the sensor's maximum range counts as far and selects the
            // speaker; anything closer selects the earpiece. The route is applied before the
            // listener is told.
            if (distance >= proximitySensor.getMaximumRange()) {//屏幕离开
                applyAudioRoute(true);
                if (listener != null) {
                    listener.onProximityChanged(true);
                }
            } else {
                applyAudioRoute(false);
                if (listener != null) {
                    listener.onProximityChanged(false);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public interface ProximityListener {

        /**
         * 距离状态改变回调
         *
         * @param far // true : 远离， false ：近距离
         */
        void onProximityChanged(boolean far);
    }


}
