package com.meltarix.portal.android.lib.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the computed User-Agent, so it stays the same across starts of the app.
 */
public class UserAgentSharedPrefs {

    private static final String PREFERENCES_NAME = "user_agent_preferences";
    private static final String KEY_USER_AGENT = "USER_AGENT";

    private final SharedPreferences preferences;

    public UserAgentSharedPrefs(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getUserAgent() {
        return preferences.getString(KEY_USER_AGENT, null);
    }

    public void setUserAgent(String userAgent) {
        preferences.edit().putString(KEY_USER_AGENT, userAgent).apply();
    }
}
