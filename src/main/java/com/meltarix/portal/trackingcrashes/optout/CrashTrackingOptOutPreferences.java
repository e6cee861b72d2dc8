/*
 * Stores whether the user allows crash tracking as an integer in a private
 * "CRASH_TRACKING_OPT_OUT" preferences file. The file is opened on first access through a lazy
 * wrapper that caches the handle in a field.
 */
package com.meltarix.portal.trackingcrashes.optout;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.helper.Lazy;

/**
 * Wrapper around SharedPreferences storage for the crash-tracking-opt-out selection of the user.
 */
public class CrashTrackingOptOutPreferences {

    private static final String PREF_CRASH_TRACKING_ALLOWED = "crash_tracking_allowed";

    private static final String CRASH_TRACKING_OPT_OUT = "CRASH_TRACKING_OPT_OUT";
    private static final int TRACKING_ALLOWED_NO = 0;
    private static final int TRACKING_ALLOWED_YES = 1;
    /**
     * Tracking counts as allowed until the user has explicitly opted out.
     */
    private static final int DEFAULT_TRACKING_ALLOWED_INT = 1;

    private final Lazy<SharedPreferences> sharedPreferencesLazy;

    private SharedPreferences sharedPreferences;

    public CrashTrackingOptOutPreferences(final Context context) {
        sharedPreferencesLazy = () -> {
            if (sharedPreferences == null) {
                sharedPreferences = context.getSharedPreferences(CRASH_TRACKING_OPT_OUT, Context.MODE_PRIVATE);
            }
            return sharedPreferences;
        };
    }


    public void setCrashTrackingAllowed(final boolean isTrackingAllowed) {
        // apply() writes to disk asynchronously, but the new value is visible to
        // isCrashTrackingAllowed at once.
        sharedPreferencesLazy.get()
                .edit()
                .putInt(PREF_CRASH_TRACKING_ALLOWED, (isTrackingAllowed) ? TRACKING_ALLOWED_YES : TRACKING_ALLOWED_NO)
                .apply();
    }


    public boolean isCrashTrackingAllowed() {
        // Any stored number other than 1 reads as not allowed.
        return sharedPreferencesLazy.get()
                .getInt(PREF_CRASH_TRACKING_ALLOWED, DEFAULT_TRACKING_ALLOWED_INT) == TRACKING_ALLOWED_YES;
    }
}
