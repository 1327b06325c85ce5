/*
 * Wraps one private SharedPreferences file that holds a login flag and integer sort settings under
 * caller-given keys such as Util.SORT_CATEGORY. Writes use apply, so they are saved in the
 * background and return at once.
 */
package com.sylelix.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: whether Home has been reached, and the Home sort settings.
 */
public class CustomPreferences {

    private static final String PREFERENCES_NAME = "SyleLixPreferences";
    private static final String LOGIN_STATUS = "login_status";
    private final SharedPreferences preferences;

    public CustomPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean getLoginStatus() {
        return preferences.getBoolean(LOGIN_STATUS, false);
    }

    public void writeLoginStatus(boolean status) {
        preferences.edit().putBoolean(LOGIN_STATUS, status).apply();
    }

    public int getSortSetting(String key) {
        // A result of -1 means the key was never written.
        return preferences.getInt(key, -1);
    }

    public void writeData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
