/*
 * Stands for com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor (no registry
 * serves the library): keeps persistent cookies in shared preferences, one entry per cookie.
 */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public class SharedPrefsCookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            // The stub stores each cookie as eight tab-separated text fields. The library stores a
            // serialized cookie object instead, so an entry in any other shape fails the
            // field-count check and is skipped.
            String[] f = String.valueOf(value).split("\t", -1);
            if (f.length != 8) continue;
            Cookie.Builder builder = new Cookie.Builder().name(f[0]).value(f[1]).expiresAt(Long.parseLong(f[2])).path(f[4]);
            if (Boolean.parseBoolean(f[7])) builder.hostOnlyDomain(f[3]); else builder.domain(f[3]);
            if (Boolean.parseBoolean(f[5])) builder.secure();
            if (Boolean.parseBoolean(f[6])) builder.httpOnly();
            cookies.add(builder.build());
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            editor.putString(SetCookieCache.key(c), c.name() + "\t" + c.value() + "\t" + c.expiresAt() + "\t" + c.domain()
                    + "\t" + c.path() + "\t" + c.secure() + "\t" + c.httpOnly() + "\t" + c.hostOnly());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) editor.remove(SetCookieCache.key(cookie));
        editor.apply();
    }
}
