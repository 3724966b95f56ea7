/*
 * Reads the Settings.Secure ANDROID_ID for the device and returns an empty string when the system
 * gives null.
 */
package com.pelvador.business.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public class PhoneUtil {
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
