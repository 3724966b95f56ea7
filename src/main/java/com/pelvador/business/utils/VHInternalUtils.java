/*
 * Static helpers for role codes, numeric strings, array and list emptiness, and a device id. Role
 * names are first normalised to numeric codes by parseRoleNameToNum, then looked up in one of two
 * fixed tables that give an order number, with 2 for any code missing from a table. The device id
 * reads PelvadorSDK.mContext and falls back to a random value when that read fails.
 */
package com.pelvador.business.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelvador.business.PelvadorSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VHInternalUtils {
    private static Map<String, Integer> sOnLineOrderRoles = new HashMap<>();
    private static Map<String, Integer> sInteractiveOrderRoles = new HashMap<>();

    static {
        // Online order: code 1 gives 4, 2 gives 1, 3 gives 2 and 4 gives 3.
        sOnLineOrderRoles.put("1", 4);
        sOnLineOrderRoles.put("2", 1);
        sOnLineOrderRoles.put("3", 2);
        sOnLineOrderRoles.put("4", 3);

        // Interactive order uses 5 to 8 with the same shift: code 2 gives 5 and code 1 gives 8.
        sInteractiveOrderRoles.put("1", 8);
        sInteractiveOrderRoles.put("2", 5);
        sInteractiveOrderRoles.put("3", 6);
        sInteractiveOrderRoles.put("4", 7);

    }

    public static int getOrderNum(String role) {
        // E.g. "host" becomes "1" and yields 4; "7" stays "7", is not in the table, and yields 2.
        role = parseRoleNameToNum(role);
        if (sOnLineOrderRoles.containsKey(role)) {
            return sOnLineOrderRoles.get(role);
        }
        return 2;
    }

    public static int getInteractiveOrderNum(String role) {
        role = parseRoleNameToNum(role);
        if (sInteractiveOrderRoles.containsKey(role)) {
            return sInteractiveOrderRoles.get(role);
        }
        return 2;
    }

    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    public static boolean isNotEmpty(Object[] objects) {
        return !isEmpty(objects);
    }

    public static boolean isEmpty(List objects) {
        return objects == null || objects.isEmpty();
    }

    public static boolean isNotEmpty(List objects) {
        return !isEmpty(objects);
    }


    public static String switchToStrNumber(Integer integer) {
        if (integer == null) return "0";
        return String.valueOf(integer);
    }

    public static String switchToStrNumber(int num) {
        return String.valueOf(num);
    }

    public static String switchToStrNumber(String num) {
        // Returns the input itself when it is all digits, else "0"; "-3" and "1.5" give "0".
        if (!TextUtils.isEmpty(num) && TextUtils.isDigitsOnly(num)) {
            return String.valueOf(num);
        }
        return "0";
    }

    public static int strToInt(String num) {
        if (!TextUtils.isEmpty(num) && TextUtils.isDigitsOnly(num)) {
            try {
                // A digit string too long for int, such as "99999999999", throws here and maps to
                // 0.
                return Integer.valueOf(num);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static boolean isHost(String role) {
        // Accepts both the numeric and the name form; null gives false.
        return TextUtils.equals(role, "1") || TextUtils.equals(role, "host");
    }

    // Falls back to a random UUID when the device id is not available.
    public static String getDeviceId() {

        try {
            TelephonyManager tm = ((TelephonyManager) (PelvadorSDK.mContext.getSystemService(Context.TELEPHONY_SERVICE)));
            int flag = PackageManager.PERMISSION_GRANTED;
            // The runtime permission is only checked above API 23 (M); on older versions the grant
            // is assumed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                flag = ContextCompat.checkSelfPermission(PelvadorSDK.mContext, Manifest.permission.READ_PHONE_STATE);
            }
            if (flag == PackageManager.PERMISSION_GRANTED) {
                String deviceId = tm.getDeviceId();
                if (deviceId != null) return deviceId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each fallback call returns a new UUID, so the id is not stable across calls.
        return UUID.randomUUID().toString();
    }

    public static String parseRoleNameToNum(String joinType) {

        // Null or empty input and any unknown name default to "2", the user code; digit strings
        // pass through unchecked.
        if (TextUtils.isEmpty(joinType)) return "2";
        if (TextUtils.isDigitsOnly(joinType)) return joinType;
        if (TextUtils.equals("host", joinType)) {
            return "1";
        } else if (TextUtils.equals("user", joinType)) {
            return "2";
        } else if (TextUtils.equals("assistant", joinType)) {
            return "3";
        } else if (TextUtils.equals("guest", joinType)) {
            return "4";
        }
        return "2";
    }
}
