/*
 * Reads remote-style app configuration flags and numbers from one private SharedPreferences file.
 * Every value is found through the application component and comes back with its default when the
 * key is missing. The news check also mixes in the user's accounts and a location resource. Static
 * and instance accessors both go through the same four private typed getters, which reopen the
 * file on every call and keep no state in the class.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.injection.ComponentProvider;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

/**
 * Reads app-specific configuration values from shared preferences.
 */
@Reusable
public class ConfigHandler {

    /**
     * Each typed getter looks up the application context afresh and opens
     * "ForceUpdateLibTools.AppSpecificConfig" in MODE_PRIVATE, then returns defValue if the key is
     * absent.
     */
    private static String getString(final String key, final String defValue) {
        return ComponentProvider.getApplicationComponent()
            .getApplicationContext().getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE)
            .getString(key, defValue);
    }

    private static int getInt(final String key, final int defValue) {
        return ComponentProvider.getApplicationComponent()
            .getApplicationContext().getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE)
            .getInt(key, defValue);
    }

    private static long getLong(final String key, final long defValue) {
        return ComponentProvider.getApplicationComponent()
            .getApplicationContext().getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE)
            .getLong(key, defValue);
    }

    private static boolean getBoolean(final String key, final boolean defValue) {
        return ComponentProvider.getApplicationComponent()
            .getApplicationContext().getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE)
            .getBoolean(key, defValue);
    }

    public static boolean isInboxAdEnabled() {
        return getBoolean("nma.messagelist.enabled", false);
    }

    /**
     * Returns 0 when no recheck time has been stored.
     */
    public long getNextConfigCheckTime() {
        return getLong("recheckConfigTime", 0);
    }

    public String getRegistrationUrl(Context context) {
        // Falls back to the loginRegisterUrl string resource when the config holds no registration
        // URL.
        return getString("classical_registration.url", context.getString(R.string.loginRegisterUrl));
    }

    public boolean isInterstitialEnabled() {
        return getBoolean("adition.interstitial.messagelist.enabled", false);
    }

    /**
     * Defaults to 2 when the key is absent.
     */
    public static int getInterstitialFrequency() {
        return getInt("adition.interstitial.messagelist.frequency", 2);
    }

    public int getInterstitialFrequencyPeriod() {
        // The default is 7 * 24 = 168.
        return getInt("adition.interstitial.messagelist.frequency.period", 7 * 24);
    }

     public static boolean isInterceptionEnabled() {
        return getBoolean("interceptions.enabled", false);
     }

    /**
     * With no accounts, the isDachLocation resource decides. Otherwise the answer is true only if
     * some account reports isDach(). For example, two accounts with neither DACH gives false
     * whatever the resource says, because the start value is false whenever accounts exist.
     */
    private static boolean isDachUser() {
        Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        Account[] accounts = ComponentProvider.getApplicationComponent().getPreferences().getAccounts();
        // The resource flag only counts when accounts.length is 0; any account makes this start
        // value false.
        boolean isDachUser = accounts.length == 0 && context.getResources().getBoolean(R.bool.isDachLocation);

        for (Account account : accounts) {
            if (account.isDach()) {
                isDachUser = true;
                break;
            }
        }
        return isDachUser;
    }

    /**
     * The config key "magazine.enabled" overrides the magazin_enabled resource default. News is
     * shown only when that flag and isDachUser() are both true.
     */
    public static boolean isNewsEnabled() {
        Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        boolean isNewsEnabled = getBoolean(
            "magazine.enabled",
            context.getResources().getBoolean(R.bool.magazin_enabled)
        );
        boolean isDachUser = isDachUser();
        Timber.d("isNewsEnabled + isDachUser: %s", isDachUser);
        Timber.d("isNewsEnabled + enabledInConfig: %s", isNewsEnabled);
        return isDachUser && isNewsEnabled;
    }

    /**
     * Unlike the other flags, cloud defaults to enabled when the key is missing.
     */
    public static boolean isCloudEnabled() { return getBoolean("cloud.enabled", true); }

    public static int getInterceptionFrequencyCap() {
        // Defaults to 24 when no cap is configured.
        return getInt("interceptions.frequency.cap", 24);
    }
}
