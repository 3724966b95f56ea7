// Stand-in for the live-class SDK's core settings (com.baijiayun.livecore.LiveSDK), an outside
// service that is not part of this build.
package com.baijiayun.livecore;

public class LiveSDK {
    public static String customEnvironmentPrefix;
}
