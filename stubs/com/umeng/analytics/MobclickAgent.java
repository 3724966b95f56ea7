/*
 * Stands for com.umeng.analytics.MobclickAgent (analytics service; plain stand-in): there is no
 * analytics service, so sign-in and sign-off events are dropped.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String id) {
    }

    public static void onProfileSignOff() {
    }
}
