package com.baijiayun;

/**
 * Settings of the playback SDK. PLAYBACK_HOST is where the play info, signal and chat files are
 * fetched from (system property "playback.host").
 */
public class BJYPlayerSDK {
    public static String CUSTOM_DOMAIN = "";
    public static String customEnvironmentInfix = "";
    public static String customEnvironmentSuffix = "";
    public static String customAPIPrefix = "www";
    public static DeployType DEPLOY_TYPE = DeployType.Release;
    public static boolean IS_ENCRYPT = false;
    public static boolean IS_DEVELOP_MODE = false;
    public static boolean enablePlaybackUserSignal = true;
    public static String PLAYBACK_HOST = System.getProperty("playback.host", "http://localhost:8790");

    public enum DeployType {
        Test(0), Beta(1), Release(2);
        private final int type;

        DeployType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
