package app.playback.interaction;

import com.baijiayun.playback.context.LPSDKContext;

/**
 * Base of the playback view models: holds the SDK context they read the room server from.
 */
public class BaseVM {
    private final LPSDKContext lpsdkContext;

    public BaseVM(LPSDKContext lpsdkContext) {
        this.lpsdkContext = lpsdkContext;
    }

    public LPSDKContext getLPSDKContext() {
        return lpsdkContext;
    }

    public LPSDKContext getLPSdkContext() {
        return lpsdkContext;
    }

    public void destroy() {
    }
}
