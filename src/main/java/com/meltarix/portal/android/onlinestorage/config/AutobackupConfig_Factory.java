/*
 * Produces AutobackupConfig instances from a Context and DeveloperPreferences, each obtained from
 * its own provider. create() wraps the providers in a factory, and get() then resolves both on
 * every call and delegates to newInstance. The result is a new AutobackupConfig each time.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutobackupConfig_Factory implements Factory<AutobackupConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  public AutobackupConfig_Factory(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  @Override
  public AutobackupConfig get() {
    return newInstance(contextProvider.get(), developerPreferencesProvider.get());
  }

  public static AutobackupConfig_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new AutobackupConfig_Factory(contextProvider, developerPreferencesProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, so the providers are bypassed.
   */
  public static AutobackupConfig newInstance(Context context,
      DeveloperPreferences developerPreferences) {
    return new AutobackupConfig(context, developerPreferences);
  }
}
