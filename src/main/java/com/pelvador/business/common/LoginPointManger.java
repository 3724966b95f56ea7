/*
 * Keeps a random marker in the private "login" preferences under "kick-mark". onCreate must store
 * a Context before either accessor runs, since both read mApp. When the stored value is empty,
 * getKickMark creates a UUID and saves it, so later calls return the same string. setKickMark
 * writes through apply, which does not wait for the write to finish.
 */
package com.pelvador.business.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class LoginPointManger {

    public static Context mApp;

    public static void onCreate(Context context)
    {
        mApp = context;
    }

    public static String getKickMark() {
        SharedPreferences shared = mApp.getSharedPreferences("login", Context.MODE_PRIVATE);
        String kickMark = shared.getString("kick-mark","");
        if (TextUtils.isEmpty(kickMark)) {
            kickMark = UUID.randomUUID().toString();
            setKickMark(kickMark);
        }
        return kickMark;
    }

    public static void setKickMark(String kickMark) {
        SharedPreferences shared = mApp.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("kick-mark", kickMark);
        editor.apply();
    }
}
