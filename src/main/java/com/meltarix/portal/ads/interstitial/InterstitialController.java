/*
 * Keeps interstitial display state, the time of the last showing and a running shown count, in a
 * private SharedPreferences file through static methods only. Every accessor fetches the
 * application context from ComponentProvider and opens the preferences file again, so the
 * application component must exist before any call. The count can only be reset or increased by
 * one from outside, and isInterstitialMaxCountReached compares it with the frequency limit from
 * ConfigHandler.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.ConfigHandler;

import static android.content.Context.MODE_PRIVATE;

public class InterstitialController {

    private static final String INTERSTITIAL_PREF = "InterstitialPref";
    private static final String INTERSTITIAL_SHOWN_TIMESTAMP = "interstitial.timestamp";
    private static final String INTERSTITIAL_SHOWN_COUNT = "interstitial.count";
    //Prevents instantiation of this class
    private InterstitialController() {}

    /**
     * Returns 0 when nothing has been stored yet; InterstitialFactory treats the value as
     * milliseconds when comparing it with the current time.
     */
    public static long getInterstitialShownTimestamp() {
        Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences(INTERSTITIAL_PREF, MODE_PRIVATE);
        return preferences.getLong(INTERSTITIAL_SHOWN_TIMESTAMP, 0);
    }

    /**
     * Defaults to 0 when the count was never written.
     */
    public static int getInterstitialShownCount() {
        Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences(INTERSTITIAL_PREF, MODE_PRIVATE);
        return preferences.getInt(INTERSTITIAL_SHOWN_COUNT, 0);
    }

    public static void resetInterstitialShownCount() {
        setInterstitialShownCount(0);
    }

    /**
     * Reads the stored value and writes it back plus one, for example a stored 2 becomes 3.
     */
    public static void incrementInterstitialShownCount() {
        int count = getInterstitialShownCount();
        setInterstitialShownCount(++count);
    }

    /**
     * apply() makes the new value visible to later reads at once while writing it to disk in the
     * background.
     */
    public static void setInterstitialShownTimestamp(long timestamp) {
        Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences(INTERSTITIAL_PREF, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(INTERSTITIAL_SHOWN_TIMESTAMP, timestamp);
        editor.apply();
    }

    /**
     * Kept private so outside code can only reset the count or increase it by one.
     */
    private static void setInterstitialShownCount(int count) {
        Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences(INTERSTITIAL_PREF, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(INTERSTITIAL_SHOWN_COUNT, count);
        editor.apply();
    }

    /**
     * Uses >=, so with a frequency of 3 a count of 3 already counts as reached, and a frequency of
     * 0 or less counts as reached even before any showing.
     */
    public static boolean isInterstitialMaxCountReached() {
        return getInterstitialShownCount() >=
                ConfigHandler.getInterstitialFrequency();
    }
}
