package com.meltarix.portal.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * The Firebase push token of this installation, kept until Firebase hands out a new one.
 */
public class FirebasePushPreferences {

    static final String PREFERENCES_NAME = "firebase_push";
    static final String KEY_PUSH_TOKEN = "push_token";

    @Inject
    Context context;

    public FirebasePushPreferences() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored token, empty when there is none.
     */
    public String getPushToken() {
        return getPreferences().getString(KEY_PUSH_TOKEN, "");
    }

    public void storePushToken(String pushToken) {
        getPreferences().edit().putString(KEY_PUSH_TOKEN, pushToken).apply();
    }
}
