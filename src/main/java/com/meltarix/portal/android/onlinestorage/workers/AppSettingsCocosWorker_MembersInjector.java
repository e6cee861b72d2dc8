/*
 * Dagger members injector for AppSettingsCocosWorker. injectMembers pulls one value from each of
 * its two providers, the command provider first and then the preferences, and writes them straight
 * into the worker's fields. Those fields must be reachable from this package.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSettingsCocosWorker_MembersInjector implements MembersInjector<AppSettingsCocosWorker> {
  // The providers are kept rather than their values, so each injectMembers call gets whatever the
  // binding yields at that moment.
  private final Provider<ApplyAppSettingsCommandProvider> cocosCommandProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public AppSettingsCocosWorker_MembersInjector(
      Provider<ApplyAppSettingsCommandProvider> cocosCommandProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  // Static entry point for building the injector from the two providers.
  public static MembersInjector<AppSettingsCocosWorker> create(
      Provider<ApplyAppSettingsCommandProvider> cocosCommandProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new AppSettingsCocosWorker_MembersInjector(cocosCommandProvider, appSettingsPreferencesProvider);
  }

  @Override
  public void injectMembers(AppSettingsCocosWorker instance) {
    injectCocosCommandProvider(instance, cocosCommandProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
  }

  // Static setters let a caller that already holds the values fill the field without an injector
  // instance.
  public static void injectCocosCommandProvider(AppSettingsCocosWorker instance,
      ApplyAppSettingsCommandProvider cocosCommandProvider) {
    instance.cocosCommandProvider = cocosCommandProvider;
  }

  public static void injectAppSettingsPreferences(AppSettingsCocosWorker instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }
}
