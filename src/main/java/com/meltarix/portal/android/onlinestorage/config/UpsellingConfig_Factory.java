/*
 * Builds UpsellingConfig from three providers: an Android Context, DeveloperPreferences and a
 * HostApi. The providers are captured by create() or the constructor and left untouched until
 * get(). get() then resolves all three in constructor-parameter order and forwards them to
 * newInstance for construction.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellingConfig_Factory implements Factory<UpsellingConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<HostApi> hostApiProvider;

  public UpsellingConfig_Factory(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<HostApi> hostApiProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public UpsellingConfig get() {
    // Every call resolves the providers again and returns a new UpsellingConfig. A provider that
    // yields fresh objects therefore gives each config its own dependencies.
    return newInstance(contextProvider.get(), developerPreferencesProvider.get(), hostApiProvider.get());
  }

  public static UpsellingConfig_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<HostApi> hostApiProvider) {
    return new UpsellingConfig_Factory(contextProvider, developerPreferencesProvider, hostApiProvider);
  }

  public static UpsellingConfig newInstance(Context context,
      DeveloperPreferences developerPreferences, HostApi hostApi) {
    // This is the only constructor call in this factory, so keep its argument order aligned with
    // UpsellingConfig's constructor.
    return new UpsellingConfig(context, developerPreferences, hostApi);
  }
}
