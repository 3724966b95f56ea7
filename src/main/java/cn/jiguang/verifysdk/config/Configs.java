/*
 * Parses the server channel configuration for two flows, numVerify into verifyInfo and signOnce
 * into loginInfo, plus prelogin expiry times and report switches. For each carrier, parse builds a
 * raw channel list and flags the channels ChannelUtils lists as failed. It then filters the list
 * to channels in Carrier.getLocalChannels and sorts it by level, highest first. Lookups choose
 * from these filtered lists: selectChannel takes the leading equal-level group of unfailed
 * channels, picks one at random weighted by than, and may clear failures and retry. markFailed
 * records failures on the ChannelInfo and in ChannelUtils.
 */
package cn.jiguang.verifysdk.config;

import android.text.TextUtils;

import cn.jiguang.verifysdk.carrier.Carrier;
import cn.jiguang.verifysdk.channel.ChannelUtils;
import cn.jiguang.verifysdk.log.SdkLogger;
import cn.jiguang.verifysdk.test.DebugReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Configs {
    public VerifyInfo verifyInfo;
    public LoginInfo loginInfo;
    public ReportConfig reportInfo;
    /**
     * Replaced by a preloginExp value only when that value is positive; otherwise the constructor
     * default of 600000 stays.
     */
    public long cmPreloginExpireTime;
    public long cuPreloginExpireTime;
    public long ctPreloginExpireTime;
    /**
     * parse sets 1 when changeWifiFlag is missing, while an instance built directly keeps 0.
     */
    public int changeWifiFlag;

    public Configs() {
        cmPreloginExpireTime = 600000L;
        cuPreloginExpireTime = 600000L;
        ctPreloginExpireTime = 600000L;
        verifyInfo = new VerifyInfo();
        loginInfo = new LoginInfo();
        reportInfo = new ReportConfig();
    }

    /**
     * new JSONObject throws JSONException on malformed text, and parse passes it on to the caller.
     * When numVerify or signOnce is absent, the matching lists stay empty, so hasValidConfig
     * returns false for that key.
     */
    public static Configs parse(String jsonStr) throws JSONException {
        SdkLogger.debug("Configs", "jsonStr length:" + (jsonStr == null ? 0 : jsonStr.length()));
        JSONObject configJson = new JSONObject(jsonStr);
        Configs configInfo = new Configs();
        JSONObject verifyInfoJson = configJson.optJSONObject("numVerify");
        if (verifyInfoJson != null) {
            if (configInfo.verifyInfo != null) {
                String[] failedVerifyChannels = ChannelUtils.getFailedVerifyChannels(new String[0]);
                // Channels named in the stored failure list start with failed set, so selection
                // skips them until collectTopLevel clears failures.
                parseChannels("cm", verifyInfoJson, configInfo.verifyInfo.cmConfigs, failedVerifyChannels);
                parseChannels("cu", verifyInfoJson, configInfo.verifyInfo.cuConfigs, failedVerifyChannels);
                parseChannels("ct", verifyInfoJson, configInfo.verifyInfo.ctConfigs, failedVerifyChannels);

                // Filtering has to come before sorting: filterChannels returns new lists, and
                // sortAll orders those lists, which collectAvailable and collectTopLevel rely on.
                configInfo.verifyInfo.loadLocalConfigs(Carrier.getLocalChannels());
                configInfo.verifyInfo.sortAll();
                // optInt gives 0 when autoChannel is missing.
                configInfo.verifyInfo.autoChannel = verifyInfoJson.optInt("autoChannel");
            }
        }
        JSONObject loginInfoJson = configJson.optJSONObject("signOnce");
        if (loginInfoJson != null) {
            if (configInfo.loginInfo != null) {
                String[] failedLoginChannels = ChannelUtils.getFailedLoginChannels(new String[0]);
                parseChannels("cm", loginInfoJson, configInfo.loginInfo.cmConfigs, failedLoginChannels);
                parseChannels("cu", loginInfoJson, configInfo.loginInfo.cuConfigs, failedLoginChannels);
                parseChannels("ct", loginInfoJson, configInfo.loginInfo.ctConfigs, failedLoginChannels);

                configInfo.loginInfo.loadLocalConfigs(Carrier.getLocalChannels());
                configInfo.loginInfo.sortAll();
                configInfo.loginInfo.autoChannel = loginInfoJson.optInt("autoChannel");
            }
        }
        configInfo.changeWifiFlag = configJson.optInt("changeWifiFlag", 1);

        // A missing, zero or negative entry keeps the 600000 default for that carrier.
        JSONObject cacheExp = configJson.optJSONObject("preloginExp");
        if (cacheExp != null) {
            long cmExp = cacheExp.optLong("cm");
            long ctExp = cacheExp.optLong("ct");
            long cuExp = cacheExp.optLong("cu");
            if (cmExp > 0) {
                configInfo.cmPreloginExpireTime = cmExp;
            }
            if (ctExp > 0) {
                configInfo.ctPreloginExpireTime = ctExp;
            }
            if (cuExp > 0) {
                configInfo.cuPreloginExpireTime = cuExp;
            }
        }

        JSONObject reportJsonObject = configJson.optJSONObject("report");
        // Inside a present report object, a missing flag becomes 0, which turns that report off in
        // AuthTask.isReportEnabled. With no report object, every flag stays 1.
        if (reportJsonObject != null && configInfo.reportInfo != null) {
            configInfo.reportInfo.configInfo = reportJsonObject.optInt("configInfo");
            configInfo.reportInfo.verifyInfo = reportJsonObject.optInt("verifyInfo");
            configInfo.reportInfo.loginInfo = reportJsonObject.optInt("loginInfo");
            configInfo.reportInfo.preloginInfo = reportJsonObject.optInt("preloginInfo");
            configInfo.reportInfo.networkInfo = reportJsonObject.optInt("networkInfo");
        }
        SdkLogger.debug("Configs", "configs:" + configInfo.toString());
        return configInfo;
    }

    /**
     * Appends the valid entries from the array under key ("cm", "cu" or "ct") to configs. A
     * missing array or a non-object element is skipped.
     */
    private static void parseChannels(String key, JSONObject configJson, List<ChannelInfo> configs, String[] failedChannels) {
        JSONArray jsonArray = configJson.optJSONArray(key);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject indexJson = jsonArray.optJSONObject(i);
                if (indexJson != null) {
                    String channel = indexJson.optString("channel", null);
                    String appId = indexJson.optString("appId", null);
                    String secret = indexJson.optString("secret", null);
                    int level = indexJson.optInt("level", 0);
                    int than = indexJson.optInt("than", 0);

                    // channel and appId must be non-null, not the literal "null" and not blank.
                    // secret only has to be non-null, so an empty secret passes. level and than
                    // default to 0.
                    if (channel != null && appId != null && secret != null && !"null".equals(channel) && !"null".equals(appId) &&
                            !"".equals(channel.trim()) && !"".equals(appId.trim())) {
                        ChannelInfo info = new ChannelInfo();
                        info.channel = channel;
                        info.appId = appId;
                        info.secret = secret;
                        info.level = level;
                        info.than = than;

                        // Uses an exact string match against the stored failure list.
                        for (String failedChannel : failedChannels) {
                            if (info.channel.equals(failedChannel)) {
                                info.failed = true;
                                break;
                            }
                        }
                        configs.add(info);
                    } else {
                        // Rejected entries are only logged, with the secret masked.
                        SdkLogger.debug("Configs", "indexJson channel:" + indexJson.optString("channel", null));
                        SdkLogger.debug("Configs", "channel:" + channel);
                        SdkLogger.debug("Configs", "appId:" + appId);
                        SdkLogger.debug("Configs", "secret:" + (secret == null ? null : "***"));
                        SdkLogger.debug("Configs", "level:" + level);
                        SdkLogger.debug("Configs", "than:" + than);
                    }
                }
            }
        }
    }

    /**
     * Picks one channel from a level-sorted list. A single entry is returned even if it has
     * failed. With several entries, collectAvailable takes the leading equal-level group of
     * unfailed ones. If that group is empty and canRetry is true, collectTopLevel clears every
     * failure and takes the top group instead. An empty list, or an empty group without retry,
     * gives null.
     */
    private static ChannelInfo selectChannel(List<ChannelInfo> usableConfigs, boolean canRetry) {
        int usableSize = usableConfigs.size();
        ChannelInfo selectedConfig;
        if (1 == usableSize) {
            selectedConfig = usableConfigs.get(0);
        } else if (usableSize > 1) {
            ArrayList<ChannelInfo> sameLevelConfig = collectAvailable(usableConfigs);

            if ((sameLevelConfig.size() == 0) && canRetry) {
                sameLevelConfig = collectTopLevel(usableConfigs);
            }
            if (sameLevelConfig.size() == 0) {
                return null;
            }
            if (sameLevelConfig.size() == 1) {
                selectedConfig = sameLevelConfig.get(0);
            } else {
                // Makes a weighted pick. With than values 3 and 1 the total is 4 and randomN falls
                // in 1..4, so values 1 to 3 select the first entry (countN 3) and 4 selects the
                // second (countN 4).
                selectedConfig = null;
                int totalThanCount = 0;
                for (ChannelInfo info : sameLevelConfig) {
                    SdkLogger.debug("Configs", "infoTmp:" + info);
                    if (info.than > 0) {
                        totalThanCount = totalThanCount + info.than;
                    }
                }
                // nextInt needs a positive bound. filterChannels leaves every local entry with
                // than of at least 1, so the total is positive for the lists it produced.
                int randomN = new Random().nextInt(totalThanCount) + 1;
                SdkLogger.debug("Configs", "randomN:" + randomN);
                DebugReporter.report(5012, "供应商比例规制的随机数", randomN);

                int countN = 0;
                for (ChannelInfo info : sameLevelConfig) {
                    if (info.than > 0) {
                        countN += info.than;
                    }
                    if (randomN <= countN) {
                        selectedConfig = info;
                        break;
                    }
                }
                // Falls back to the first entry if the running sum never reaches randomN.
                if (selectedConfig == null) {
                    selectedConfig = sameLevelConfig.get(0);
                }
            }
        } else {
            selectedConfig = null;
        }
        return selectedConfig;
    }

    /**
     * Keeps only channels present in localConfigs. If none of them has a positive than, all get
     * than 1 and equal weight; otherwise only the positive ones stay. For example, than 0, 0
     * becomes 1, 1, and than 2, 0 keeps only the first. than is changed on the ChannelInfo objects
     * themselves, so the raw list shows those 1s too.
     */
    private static List<ChannelInfo> filterChannels(Set<String> localConfigs, List<ChannelInfo> forSelect) {
        List<ChannelInfo> usableConfigs = new ArrayList<>();
        List<ChannelInfo> filterConfigs = new ArrayList<>();
        int allUseThan = 0;
        for (ChannelInfo tmp : forSelect) {
            if (localConfigs.contains(tmp.channel)) {
                filterConfigs.add(tmp);
                if (tmp.than > 0) {
                    allUseThan += tmp.than;
                }
            }
        }
        if (allUseThan == 0) {
            for (ChannelInfo info : filterConfigs) {
                info.than = 1;
            }
            usableConfigs.addAll(filterConfigs);
        } else {
            for (ChannelInfo info : filterConfigs) {
                if (info.than > 0) {
                    usableConfigs.add(info);
                }
            }
        }
        return usableConfigs;
    }

    /**
     * A null or empty channel returns null; otherwise returns the first entry whose channel is
     * exactly equal.
     */
    private static ChannelInfo findChannel(String channel, List<ChannelInfo> usableChannels) {
        if (TextUtils.isEmpty(channel)) return null;
        for (int i = 0; i < usableChannels.size(); i++) {
            ChannelInfo info = usableChannels.get(i);
            if (channel.equals(info.channel)) {
                return info;
            }
        }
        return null;
    }

    private static void sortByLevel(List<ChannelInfo> usableChannels) {
        Collections.sort(usableChannels, levelComparator);
    }

    /**
     * Orders by level, highest first, so levels 1, 3, 2 become 3, 2, 1. Collections.sort is
     * stable, so channels of equal level keep their JSON order.
     */
    private static Comparator<ChannelInfo> levelComparator = new Comparator<Configs.ChannelInfo>() {
        @Override
        public int compare(ChannelInfo lhs, ChannelInfo rhs) {
            return rhs.level - lhs.level;
        }
    };

    /**
     * Calls ChannelUtils.clearFailedChannels and resets every entry's failed flag before
     * collecting. Expects a level-sorted list and returns its leading run of equal level, so
     * levels 3, 3, 2 give the two 3s.
     */
    private static ArrayList<ChannelInfo> collectTopLevel(List<Configs.ChannelInfo> forSelect) {
        ChannelUtils.clearFailedChannels();
        int total = forSelect.size();
        for (int i = 0; i < total; i++) {
            ChannelInfo channelInfo = forSelect.get(i);
            channelInfo.failed = false;
        }
        ArrayList<ChannelInfo> infoForSelecting = new ArrayList<>();

        for (int i = 0; i < total; i++) {
            ChannelInfo channelInfo = forSelect.get(i);
            if (infoForSelecting.size() == 0 || infoForSelecting.get(0).level == channelInfo.level) {
                infoForSelecting.add(channelInfo);
            } else {
                break;
            }
        }
        return infoForSelecting;
    }

    /**
     * Skips failed entries, takes the level of the first unfailed one and stops at the next
     * unfailed entry of another level. For example, [3 failed, 3, 2] gives the second 3, and [3
     * failed, 2, 2] gives both 2s.
     */
    private static ArrayList<ChannelInfo> collectAvailable(List<ChannelInfo> forSelect) {
        int total = forSelect.size();
        ArrayList<ChannelInfo> infoForSelecting = new ArrayList<>();

        for (int i = 0; i < total; i++) {
            ChannelInfo channelInfo = forSelect.get(i);
            if (!channelInfo.failed) {
                if (infoForSelecting.size() == 0 || infoForSelecting.get(0).level == channelInfo.level) {
                    infoForSelecting.add(channelInfo);
                } else {
                    break;
                }
            }
        }
        return infoForSelecting;
    }

    // 没有任何渠道同时具备appId和secret时返回true
    private static boolean allChannelsValid(List<ChannelInfo> configs) {
        // Starts true so an empty list counts as invalid, and stops at the first entry that has
        // both values. For example, [appId only, appId and secret] ends false.
        boolean isInvalid = true;
        for (ChannelInfo tmp : configs) {
            String appId = tmp.appId;
            String secret = tmp.secret;
            isInvalid = TextUtils.isEmpty(appId) || TextUtils.isEmpty(secret);
            if (!isInvalid) {
                break;
            }
        }
        return isInvalid;
    }

    /**
     * 当前起效的缓存，可以没secret
     * 以key为准
     *
     * @return
     */
    public boolean hasValidConfig(String key) {
        // Looks only at the sizes of the filtered local lists and ignores secrets; any other key
        // gives false.
        boolean hasConfig = false;
        if ("verify_info".equals(key)) {
            hasConfig = verifyInfo.cuConfigsLocal.size() > 0
                    || verifyInfo.cmConfigsLocal.size() > 0
                    || verifyInfo.ctConfigsLocal.size() > 0;
        } else if ("logintoken_info".equals(key)) {
            hasConfig = loginInfo.cuConfigsLocal.size() > 0
                    || loginInfo.cmConfigsLocal.size() > 0
                    || loginInfo.ctConfigsLocal.size() > 0;
        }
        return hasConfig;
    }

    /**
     * 缓存数量没错，但存储内容不正确
     *
     * @return
     */
    public boolean isAllInvalid(String key) {
        // Returns the section's isAllValid result, which is true only when none of the three local
        // lists holds an entry with both appId and secret. A null section or any other key also
        // gives true.
        boolean allInValid = true;
        if ("verify_info".equals(key)) {
            if (verifyInfo == null) {
                allInValid = true;
                return allInValid;
            }
            allInValid = verifyInfo.isAllValid();
            SdkLogger.debug("Configs", "verify config is :" + verifyInfo + " allInValid :" + allInValid);
        } else if ("logintoken_info".equals(key)) {
            if (loginInfo == null) {
                allInValid = true;
                return allInValid;
            }
            allInValid = loginInfo.isAllValid();
            SdkLogger.debug("Configs", "login config is :" + loginInfo + "  allInValid :" + allInValid);
        }

        return allInValid;
    }

    @Override
    public String toString() {
        return "Configs{" +
                "verifyInfo=" + verifyInfo +
                ", loginInfo=" + loginInfo +
                ", reportInfo=" + reportInfo +
                ", cmPreloginExpireTime=" + cmPreloginExpireTime +
                ", cuPreloginExpireTime=" + cuPreloginExpireTime +
                ", ctPreloginExpireTime=" + ctPreloginExpireTime +
                ", changeWifiFlag=" + changeWifiFlag +
                '}';
    }

    /**
     * Verify-flow channel lists per carrier: raw lists filled by parseChannels, and the filtered,
     * sorted *Local lists used for selection. As an inner class, it needs an enclosing Configs
     * instance.
     */
    public class VerifyInfo {

        public List<ChannelInfo> cmConfigs;
        public List<ChannelInfo> cuConfigs;
        public List<ChannelInfo> ctConfigs;
        public String cmAppId;
        public String cmSecret;

        public String ct2AppId;
        public String ct2Secret;
        private List<Configs.ChannelInfo> cmConfigsLocal;
        private List<Configs.ChannelInfo> cuConfigsLocal;
        private List<Configs.ChannelInfo> ctConfigsLocal;

        public int autoChannel;

        public VerifyInfo() {
            cmConfigs = new ArrayList<>(1);
            cuConfigs = new ArrayList<>(2);
            ctConfigs = new ArrayList<>(1);

            cmConfigsLocal = new ArrayList<>(1);
            cuConfigsLocal = new ArrayList<>(2);
            ctConfigsLocal = new ArrayList<>(1);
        }

        /**
         * Runs weighted selection over the local cu list, returning null when that list is empty.
         */
        public ChannelInfo getCuInfo(boolean canRetry) {
            ChannelInfo usableCuInfo = selectChannel(cuConfigsLocal, canRetry);
            SdkLogger.debug("Configs", "getInfoCuV:" + usableCuInfo);
            return usableCuInfo;
        }


        /**
         * Searches cu, then ct, then cm, marks the first match failed and passes its name to
         * ChannelUtils.addFailedVerifyChannel. An unknown name changes nothing.
         */
        public void markFailed(String channel) {
            ChannelInfo configInfo = findChannel(channel, cuConfigsLocal);
            if (configInfo == null) {
                configInfo = findChannel(channel, ctConfigsLocal);
            }
            if (configInfo == null) {
                configInfo = findChannel(channel, cmConfigsLocal);
            }
            if (configInfo != null) {
                configInfo.failed = true;
                ChannelUtils.addFailedVerifyChannel(configInfo.channel);
            }
        }

        /**
         * Replaces the local lists, so sortAll must follow. cmAppId/cmSecret come from a local
         * channel named exactly "CM", and ct2AppId/ct2Secret from one named "CT2". With duplicates
         * the last one wins, and when none exists the fields keep their earlier values.
         */
        public void loadLocalConfigs(Set<String> localConfigs) {
            cmConfigsLocal = filterChannels(localConfigs, cmConfigs);
            cuConfigsLocal = filterChannels(localConfigs, cuConfigs);
            ctConfigsLocal = filterChannels(localConfigs, ctConfigs);

            for (ChannelInfo info : cmConfigsLocal) {
                if ("CM".equals(info.channel)) {
                    cmAppId = info.appId;
                    cmSecret = info.secret;
                }
            }
            for (ChannelInfo info : ctConfigsLocal) {
                if ("CT2".equals(info.channel)) {
                    ct2AppId = info.appId;
                    ct2Secret = info.secret;
                }
            }
        }

        public void sortAll() {
            Configs.sortByLevel(cmConfigsLocal);
            Configs.sortByLevel(cuConfigsLocal);
            Configs.sortByLevel(ctConfigsLocal);
        }

        /**
         * True only when no local list has an entry with both appId and secret; empty lists count
         * as having none.
         */
        public boolean isAllValid() {
            return allChannelsValid(cmConfigsLocal) && allChannelsValid(cuConfigsLocal) && allChannelsValid(ctConfigsLocal);
        }

        @Override
        public String toString() {
            return "VerifyInfo{" +
                    "cmConfigs=" + Arrays.toString(cmConfigs.toArray()) +
                    ", cuConfigs=" + Arrays.toString(cuConfigs.toArray()) +
                    ", ctConfigs=" + Arrays.toString(ctConfigs.toArray()) +
                    ", cmConfigsLocal=" + Arrays.toString(cmConfigsLocal.toArray()) +
                    ", cuConfigsLocal=" + Arrays.toString(cuConfigsLocal.toArray()) +
                    ", ctConfigsLocal=" + Arrays.toString(ctConfigsLocal.toArray()) +
                    ", autoChannel=" + autoChannel +
                    '}';
        }
    }

    /**
     * Same structure as VerifyInfo for the signOnce flow, but static, with lookup by channel name
     * for cu and ct.
     */
    public static class LoginInfo {
        public List<ChannelInfo> cmConfigs;
        public List<ChannelInfo> cuConfigs;
        public List<ChannelInfo> ctConfigs;
        private List<Configs.ChannelInfo> cmConfigsLocal;
        private List<Configs.ChannelInfo> cuConfigsLocal;
        private List<Configs.ChannelInfo> ctConfigsLocal;

        public int autoChannel;

        public LoginInfo() {
            cmConfigs = new ArrayList<>(1);
            cuConfigs = new ArrayList<>(2);
            ctConfigs = new ArrayList<>(2);

            cmConfigsLocal = new ArrayList<>(1);
            cuConfigsLocal = new ArrayList<>(2);
            ctConfigsLocal = new ArrayList<>(2);
        }

        /**
         * A null channel means weighted selection through selectChannel. A named channel is an
         * exact match that ignores the failed flag and canRetry, and gives null when absent.
         */
        private ChannelInfo findInfo(String channel, boolean canRetry, List<ChannelInfo> localConfig) {
            if (channel == null) {
                return selectChannel(localConfig, canRetry);
            }
            ChannelInfo usableCtInfo = null;
            for (ChannelInfo info : localConfig) {
                if (channel.equals(info.channel)) {
                    usableCtInfo = info;
                    break;
                }
            }
            return usableCtInfo;
        }

        public ChannelInfo getCuInfo(String channel, boolean canRetry) {
            ChannelInfo usableCuInfo = findInfo(channel, canRetry, cuConfigsLocal);
            SdkLogger.debug("Configs", "getInfoCuL:" + usableCuInfo);
            return usableCuInfo;
        }

        public ChannelInfo getCtInfo(String channel, boolean canRetry) {
            ChannelInfo usableCtInfo = findInfo(channel, canRetry, ctConfigsLocal);
            SdkLogger.debug("Configs", "getInfoCtL:" + usableCtInfo);
            return usableCtInfo;
        }

        /**
         * Uses the same search order as VerifyInfo.markFailed, recording the failure through
         * ChannelUtils.addFailedLoginChannel.
         */
        public void markFailed(String channel) {
            ChannelInfo configInfo = findChannel(channel, cuConfigsLocal);
            if (configInfo == null) {
                configInfo = findChannel(channel, ctConfigsLocal);
            }
            if (configInfo == null) {
                configInfo = findChannel(channel, cmConfigsLocal);
            }
            if (configInfo != null) {
                configInfo.failed = true;
                ChannelUtils.addFailedLoginChannel(configInfo.channel);
            }
        }

        /**
         * Like VerifyInfo.loadLocalConfigs but without the CT2 fields.
         */
        public void loadLocalConfigs(Set<String> localConfigs) {
            cmConfigsLocal = filterChannels(localConfigs, cmConfigs);
            cuConfigsLocal = filterChannels(localConfigs, cuConfigs);
            ctConfigsLocal = filterChannels(localConfigs, ctConfigs);

            for (ChannelInfo info : cmConfigsLocal) {
                if ("CM".equals(info.channel)) {
                    cmAppId = info.appId;
                    cmSecret = info.secret;
                }
            }
        }

        //简化的CM参数
        public String cmAppId;
        public String cmSecret;

        public boolean isAllValid() {
            return allChannelsValid(cmConfigsLocal) && allChannelsValid(cuConfigsLocal) && allChannelsValid(ctConfigsLocal);
        }

        public void sortAll() {
            Configs.sortByLevel(cmConfigsLocal);
            Configs.sortByLevel(cuConfigsLocal);
            Configs.sortByLevel(ctConfigsLocal);
        }

        @Override
        public String toString() {
            return "LoginInfo{" +
                    "cmConfigs=" + Arrays.toString(cmConfigs.toArray()) +
                    ", cuConfigs=" + Arrays.toString(cuConfigs.toArray()) +
                    ", ctConfigs=" + Arrays.toString(ctConfigs.toArray()) +
                    ", cmConfigsLocal=" + Arrays.toString(cmConfigsLocal.toArray()) +
                    ", cuConfigsLocal=" + Arrays.toString(cuConfigsLocal.toArray()) +
                    ", ctConfigsLocal=" + Arrays.toString(ctConfigsLocal.toArray()) +
                    ", autoChannel=" + autoChannel +
                    '}';
        }
    }

    /**
     * Report switches, all starting at 1; a value of 1 enables the matching report in
     * AuthTask.isReportEnabled.
     */
    public class ReportConfig {
        public int verifyInfo = 1;
        public int loginInfo = 1;
        public int preloginInfo = 1;
        public int configInfo = 1;
        public int networkInfo = 1;
    }

    /**
     * One channel entry. level ranks groups with the highest chosen first, than is the weight
     * within a group, and failed keeps the entry out of collectAvailable.
     */
    public static class ChannelInfo {
        public static String TYPE_LOGIN = "type_login";
        public static String TYPE_VERIFY = "type_verify";
        public String channel;
        public String appId;
        public String secret;
        public int level;
        public int than;
        public boolean failed = false;

        @Override
        public String toString() {
            return "Info{" +
                    "channel='" + channel + '\'' +
                    ", appid='" + appId + '\'' +
                    ", secret='" + (secret == null ? null : "***") + '\'' +
                    ", level=" + level +
                    ", than=" + than +
                    ", isFail=" + failed +
                    '}';
        }
    }

}
