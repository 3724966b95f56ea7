/*
 * Keeps two comma-joined lists of failed channel names, one for verification and one for login.
 * They live in the SharedPreferences that storage.ChannelUtils provides. read splits a list or
 * returns the caller's default, add appends a name only when it is absent, and clearFailedChannels
 * drops both lists.
 */
package cn.jiguang.verifysdk.channel;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Channels that failed, kept apart for number verification and for login, stored beside the
 * config so a fresh config does not reset them.
 */
public class ChannelUtils {
    private static final String FAILED_VERIFY = "failed_verify_channels";
    private static final String FAILED_LOGIN = "failed_login_channels";

    public static String[] getFailedVerifyChannels(String[] defValue) {
        return read(FAILED_VERIFY, defValue);
    }

    public static String[] getFailedLoginChannels(String[] defValue) {
        return read(FAILED_LOGIN, defValue);
    }

    public static void addFailedVerifyChannel(String channel) {
        add(FAILED_VERIFY, channel);
    }

    public static void addFailedLoginChannel(String channel) {
        add(FAILED_LOGIN, channel);
    }

    /**
     * Removes both lists in one edit.
     */
    public static void clearFailedChannels() {
        prefs().edit().remove(FAILED_VERIFY).remove(FAILED_LOGIN).apply();
    }

    private static SharedPreferences prefs() {
        return cn.jiguang.verifysdk.storage.ChannelUtils.prefs();
    }

    /**
     * A null or empty stored value returns defValue. A stored "CM,CT2" returns {"CM","CT2"}.
     */
    private static String[] read(String key, String[] defValue) {
        String value = prefs().getString(key, null);
        return TextUtils.isEmpty(value) ? defValue : value.split(",");
    }

    /**
     * On an empty value, split gives [""], so the first add stores just the name. Adding "CT2" to
     * "CM" gives "CM,CT2", and adding "CM" again changes nothing.
     */
    private static void add(String key, String channel) {
        String value = prefs().getString(key, "");
        for (String failed : value.split(",")) {
            if (failed.equals(channel)) {
                return;
            }
        }
        // apply writes asynchronously, so the value is readable at once but not yet on disk.
        prefs().edit().putString(key, value.isEmpty() ? channel : value + "," + channel).apply();
    }
}
