package com.ralvavik.kaoyantong.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegexUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** an 11-digit mainland mobile number */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
