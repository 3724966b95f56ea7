package cn.jiguang.verifysdk.config;

/**
 * Where the channel config is fetched. The host is a setting: the system property
 * "jverify.config.host", by default the config server on this machine.
 */
public class ConfigUrls {
    public static final String DEFAULT_HOST = "http://localhost:8701";

    public static String getConfigUrl() {
        return System.getProperty("jverify.config.host", DEFAULT_HOST) + "/v1/config";
    }
}
