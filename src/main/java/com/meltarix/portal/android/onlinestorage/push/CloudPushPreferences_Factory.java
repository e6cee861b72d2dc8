/*
 * Builds CloudPushPreferences from a Context and AppSettingsPreferences. create stores the two
 * providers, and get pulls one value from each and calls the constructor. newInstance calls the
 * same constructor with values the caller already holds.
 */
package com.meltarix.portal.android.onlinestorage.push;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudPushPreferences_Factory implements Factory<CloudPushPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public CloudPushPreferences_Factory(Provider<Context> contextProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public CloudPushPreferences get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the
    // settings provider. Each call builds a new CloudPushPreferences instead of reusing one.
    return new CloudPushPreferences(contextProvider.get(), appSettingsPreferencesProvider.get());
  }

  public static CloudPushPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new CloudPushPreferences_Factory(contextProvider, appSettingsPreferencesProvider);
  }

  public static CloudPushPreferences newInstance(Context context,
      AppSettingsPreferences appSettingsPreferences) {
    return new CloudPushPreferences(context, appSettingsPreferences);
  }
}
