/*
 * Builds the engine for the given EngineType, passing the same EngineConfig through to either the
 * BRTCEngineAdapter or the TrtcEngine factory method.
 */
package rtc.engine;

import org.brtc.sdk.adapter.boomcore.BRTCEngineAdapter;

import app.rtc.adapter.BaseRtcEngine;
import app.rtc.adapter.EngineConfig;
import app.rtc.trtc.TrtcEngine;

public class RtcEngineFactory {
    public static BaseRtcEngine createEngine(EngineConfig engineConfig, EngineType engineType) {
        // A null engineType throws NullPointerException here, because a switch on an enum reads
        // its ordinal.
        switch (engineType) {
            case BoomRTC:
                return BRTCEngineAdapter.create(engineConfig);
            case TXRTC:
                return TrtcEngine.create(engineConfig);
        }
        // 默认boomrtc
        return BRTCEngineAdapter.create(engineConfig);
    }

    public enum EngineType {
        BoomRTC,
        TXRTC
    }
}
