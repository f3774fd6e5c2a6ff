/*
 * Wraps the app's default SharedPreferences in RxSharedPreferences so settings can be read at once
 * or used as Preference objects. init must run before any use of INST, which stays null until
 * then; each later init call replaces it.
 */
package com.pelmevia.android.app.obvora.utils.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

/**
 * Observable preferences (rx-preferences over the app's default SharedPreferences). init once,
 * from the Application; then INST.
 */
public class SharedPreferencesHandler {

    public static SharedPreferencesHandler INST;

    private final RxSharedPreferences mPreferences;

    private SharedPreferencesHandler(Context context) {
        mPreferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static void init(Context context) {
        // Keeps the application context rather than the context the caller passed.
        INST = new SharedPreferencesHandler(context.getApplicationContext());
    }

    /**
     * Returns the Preference itself, which callers can read, set or observe.
     */
    public Preference<Boolean> getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * The value now, rather than the Preference.
     */
    public boolean getBoolean2(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue).get();
    }

    public Preference<String> getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }
}
