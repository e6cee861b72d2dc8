/*
 * Builds Installation objects from an AppSettingsPreferences dependency, either through get() on a
 * factory that holds a provider or directly through the static newInstance. The provider is only
 * stored when the factory is created and is queried only when get() runs.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class Installation_Factory implements Factory<Installation> {
  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public Installation_Factory(Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public Installation get() {
    // Each call resolves the provider afresh and constructs a new Installation around whatever
    // AppSettingsPreferences it returns.
    return newInstance(appSettingsPreferencesProvider.get());
  }

  public static Installation_Factory create(
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new Installation_Factory(appSettingsPreferencesProvider);
  }

  public static Installation newInstance(AppSettingsPreferences appSettingsPreferences) {
    return new Installation(appSettingsPreferences);
  }
}
