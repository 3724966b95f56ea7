/*
 * Fetches, caches and checks the server-side configuration that gates verification and login
 * requests. fetchConfig posts app key, signature, carrier channels and SDK version to the config
 * URL, and on success stores the fetch time, parses the response into the shared config field and
 * persists the raw text. hasLocalConfig fills that field from persisted text when memory is empty,
 * and fetchConfigAsync refreshes it in the background once the last fetch is a day old.
 * checkServerConfig combines these for one VerifyCall: it attaches a usable config, or posts an
 * error code through the call's handler and returns false.
 */
package cn.jiguang.verifysdk.config;

import android.content.Context;
import android.util.Pair;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.carrier.Carrier;
import cn.jiguang.verifysdk.storage.ChannelUtils;
import cn.jiguang.verifysdk.util.ConfigFetcher;
import cn.jiguang.verifysdk.util.NetworkUtils;
import cn.jiguang.verifysdk.util.SdkLogger;
import cn.jiguang.verifysdk.impl.VerifyImpl;
import cn.jiguang.verifysdk.test.DebugReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public abstract class VerifyConfig {
    private static final Object lock = new Object();
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile VerifyConfig instance;
    private volatile Configs config;
    /**
     * Must be set through setFactory before the first getInstance call, which creates the single
     * instance from it.
     */
    private static ConfigFactory factory;

    public static VerifyConfig getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = factory.create();
                }
            }
        }
        return instance;
    }

    public static void setFactory(ConfigFactory factory) {
        VerifyConfig.factory = factory;
    }

    private JSONArray buildChannelList(Context context) {
        JSONArray channels = new JSONArray();
        List<String> channelList = Carrier.getChannels();
        for (String channel : channelList) {
            channels.put(channel);
        }
        return channels;
    }

    private boolean isConfigFresh() {
        // A missing saved time defaults to -1, which makes the difference huge and the config
        // stale.
        long saved = ChannelUtils.getLastFetchTime(-1L);
        // abs treats a saved time in the future like one in the past, e.g. a clock set back by an
        // hour still counts as one hour since the fetch.
        long disparity = Math.abs(System.currentTimeMillis() - saved);
        // 86400000 ms is 24 hours; a config fetched 23 hours ago is fresh, one fetched 25 hours
        // ago is stale.
        if (disparity < 86400000L) {
            return true;
        }
        return false;
    }

    /**
     * 获取配置，同步
     */
    public Pair<Pair<Integer, String>, Configs> fetchConfig(Context context,
                                                            ConfigListener listener) {
        long start = System.currentTimeMillis();
        SdkLogger.info("VerifyConfig", "[fetch] fetch remote config start .");
        String url = ConfigUrls.getConfigUrl();
        ConfigFetcher fetcher = new ConfigFetcher(url);
        String error;
        int resultCode = 2011;
        int code;
        try {
            String id = JCoreInterface.getAppKey();
            JSONObject json = new JSONObject();
            json.put("appKey", id);
            json.put("appSign", NetworkUtils.getAppSign(context));
            json.put("channels", buildChannelList(context));
            json.put("sdkVer", "2.7.1");
            SdkLogger.debug("VerifyConfig", "fetch configs from " + url);
            DebugReporter.record(5001, "获取配置url", url);
            // Returns a (code, text) pair; code 0 means text is the config JSON, otherwise text
            // describes the error.
            Pair<Integer, String> pair = fetcher.fetch(json.toString(), id, true, listener);
            code = pair.first;
            error = pair.second;
            if (code == 0) {
                // 保存更新时间
                ChannelUtils.saveFetchTime();
                // The assignment runs under this instance's lock, the same lock checkServerConfig
                // holds.
                synchronized (this) {
                    config = Configs.parse(error);
                }
                ChannelUtils.saveConfig(error);
            }
        } catch (Throwable ex) {
            // Any exception, including one thrown while parsing or saving the config, ends up here
            // as code 2011.
            error = ex.toString();
            code = 2011;
        }
        if (code == 0) {
            DebugReporter.record(5003, "获取配置成功", error);
            SdkLogger.debug("VerifyConfig", "fetch succeed, configs=" + error);
            SdkLogger.info("VerifyConfig", "[fetch] fetch remote config finished. lasts = "
                    + (System.currentTimeMillis() - start));
            // Success returns a null error pair together with the current config field.
            return new Pair<>(null, config);
        } else {
            SdkLogger.error("VerifyConfig", "fetch failed, msg=" + error);
            SdkLogger.info("VerifyConfig", "[fetch] fetch remote config failed. lasts = "
                    + (System.currentTimeMillis() - start));
            // These four fetcher codes map to 2013 with the raw error text; every other failure
            // keeps 2011 and prefixes the fetcher code, e.g. code 500 with "timeout" gives
            // "500:timeout".
            if (code == 2998
                    || code == 3001
                    || code == 3003
                    || code == 3004) {
                resultCode = 2013;
            } else {
                error = code + ":" + error;
            }
            DebugReporter.record(5004, "获取配置失败", error);
            return new Pair<>(new Pair<>(resultCode, error), null);
        }
    }

    /**
     * 获取配置，异步检查配置是否过期
     */
    public FutureTask<Boolean> fetchConfigAsync(Context context) {
        // The task is only built here; the caller must run it, as checkServerConfig does through
        // VerifyImpl.runTask.
        return new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                boolean res = false;
                try {
                    if (!isConfigFresh()) {
                        DebugReporter.record(5005, "检测到需要获取配置");
                        SdkLogger.info("VerifyConfig", "config expired . refresh config");
                        // 更新本地缓存并保存 config 到内存中
                        Pair<Pair<Integer, String>, Configs> pair =
                                VerifyConfig.getInstance().fetchConfig(context, null);
                        // Counts as success when a Configs object came back; a stale config with a
                        // failed fetch yields false.
                        res = (pair.second != null);
                    } else {
                        DebugReporter.record(5006, "检测到不需要获取配置");
                        res = true;
                    }
                } catch (Throwable ex) {
                    // Exceptions are logged and the result stays false.
                    SdkLogger.error("VerifyConfig", "fetch config failed. e = " + ex.getMessage());
                }
                DebugReporter.record(5007, "获取配置结果", (res));
                return res;
            }
        });
    }

    /**
     * 检查服务器配置
     */
    public synchronized boolean checkServerConfig(boolean callServer,
                                                  String type, VerifyCall call) {
        try {
            DebugReporter.record(5009, "是否使用缓存的配置数据", callServer);
            // hasLocalConfig also loads any persisted config into memory, so the checks below see
            // it; with no config at all, no background refresh is queued and the synchronous path
            // below fetches instead.
            if (callServer && getInstance().hasLocalConfig()) {
                VerifyImpl.getInstance().runTask(fetchConfigAsync(call.context));
            }
            // A config with at least one usable entry for type is used as is, without waiting on
            // the network.
            if (config != null && !config.isAllInvalid(type)) {
                call.config = config;
                call.configFetched = false;
            } else {
                // Synchronous fetch; the listener stamps config start and end on the call's
                // authTask, so authTask must be non-null here.
                Pair<Pair<Integer, String>, Configs> pair = fetchConfig(call.context, new ConfigListener() {
                    @Override
                    public void onStart() {
                        call.authTask.markConfigStart();
                    }

                    @Override
                    public void onFinish() {
                        call.authTask.markConfigEnd();
                    }
                });
                // On failure the error text becomes the call's message and the mapped code, 2011
                // or 2013, is posted to the handler.
                if (pair.first != null) {
                    call.message = pair.first.second;
                    call.sendMessage(pair.first.first);
                    return false;
                }
                this.config = pair.second;
                call.configFetched = true;
            }
            // A config exists but has no valid entry for type. The two known types post 4031 or
            // 4033 with a fixed message; any other type just returns false with nothing posted.
            if (config != null && !config.hasValidConfig(type)) {
                if ("verify_info".equals(type)) {
                    call.message = "appkey is not support verify";
                    call.sendMessage(4031);//不支持 本机号码校验
                } else if ("logintoken_info".equals(type)) {
                    call.message = "appkey is not support login";
                    call.sendMessage(4033);//不支持 一键登录
                }
                return false;
            }
            // Every entry for type is invalid, so one more fetch is tried, this time without
            // timing the authTask.
            if (config != null && config.isAllInvalid(type)) {
                Pair<Pair<Integer, String>, Configs> pair = fetchConfig(call.context, null);
                if (pair.first != null) {
                    call.message = pair.first.second;
                    call.sendMessage(pair.first.first);
                    return false;
                }
                this.config = pair.second;
                call.configFetched = true;
            }
            // Final gate: success marks configReady on VerifyImpl, otherwise 2006 is posted and
            // false returned.
            if (config != null && !config.isAllInvalid(type)) {
                call.config = config;
                VerifyImpl.getInstance().configReady.set(true);
                return true;
            } else {
                call.sendMessage(2006);
            }
        } catch (Throwable ex) {
            // Exceptions are only logged; the method then returns false without posting a code.
            SdkLogger.severe("VerifyConfig", "getServerConfig error:" + ex);
        }
        return false;
    }

    public Configs getConfig() {
        return config;
    }

    /**
     * 本地是否有已经缓存的配置文件
     */
    public boolean hasLocalConfig() {
        if (config != null) {
            DebugReporter.record(5008, "本地是否有配置缓存", true);
            return true;
        }
        // Reached only when memory is empty; the persisted text is parsed, and a JSON error leaves
        // config null.
        String data = ChannelUtils.readConfig((String) null);
        if (data != null) {
            try {
                DebugReporter.record(5011, "本地缓存的配置数据", data);
                config = Configs.parse(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        boolean res = (config != null);
        DebugReporter.record(5008, "本地是否有配置缓存", res);
        return res;
    }

    public interface ConfigListener {
        void onStart();

        void onFinish();
    }

    public interface ConfigFactory {
        VerifyConfig create();
    }
}
