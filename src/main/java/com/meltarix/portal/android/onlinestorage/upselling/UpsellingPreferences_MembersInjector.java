/*
 * Sets the SharedPreferences and UpsellingConfig fields of an already constructed
 * UpsellingPreferences object through Dagger's MembersInjector contract, reading one value from
 * each of two providers per injectMembers call.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpsellingPreferences_MembersInjector
        implements MembersInjector<UpsellingPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<UpsellingConfig> upsellingConfigProvider;

    public UpsellingPreferences_MembersInjector(
            Provider<SharedPreferences> preferencesProvider,
            Provider<UpsellingConfig> upsellingConfigProvider) {
        this.preferencesProvider = preferencesProvider;
        this.upsellingConfigProvider = upsellingConfigProvider;
    }

    /**
     * Works like the constructor; the providers are not called here.
     */
    public static MembersInjector<UpsellingPreferences> create(
            Provider<SharedPreferences> preferencesProvider,
            Provider<UpsellingConfig> upsellingConfigProvider) {
        return new UpsellingPreferences_MembersInjector(preferencesProvider, upsellingConfigProvider);
    }

    /**
     * Preferences are set before the config. Both are written directly, so both fields must be
     * visible within this package.
     */
    @Override
    public void injectMembers(UpsellingPreferences instance) {
        UpsellingPreferences_MembersInjector.injectPreferences(
                instance, preferencesProvider.get());
        UpsellingPreferences_MembersInjector.injectUpsellingConfig(
                instance, upsellingConfigProvider.get());
    }

    /**
     * Static, so a caller can set the preferences alone; a second call replaces the earlier value.
     */
    public static void injectPreferences(
            UpsellingPreferences instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectUpsellingConfig(
            UpsellingPreferences instance, UpsellingConfig upsellingConfig) {
        instance.upsellingConfig = upsellingConfig;
    }
}
