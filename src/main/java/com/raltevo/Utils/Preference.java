package com.raltevo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltevo.Base.AppController;

/**
 * The app's stored session and settings. A missing string reads as "" (callers concatenate,
 * trim and upper-case what they read), a missing flag as false.
 */
public class Preference {
    private static final String PREFERENCE_NAME = "raltevo_preferences";
    private static Preference mInstance;

    private Preference() {
    }

    public static synchronized Preference getInstance() {
        if (mInstance == null) {
            mInstance = new Preference();
        }
        return mInstance;
    }

    // Looked up on every call (Android caches it), so it always belongs to the current
    // application instance.
    private SharedPreferences getPreferences() {
        return AppController.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getPreferenceString(String key) {
        return getPreferences().getString(key, "");
    }

    public void setPreferenceString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public boolean getPreferenceBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public void setPreferenceBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void clearPreferences() {
        getPreferences().edit().clear().apply();
    }
}
