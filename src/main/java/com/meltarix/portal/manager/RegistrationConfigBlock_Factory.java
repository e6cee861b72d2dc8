/*
 * Dagger factory for RegistrationConfigBlock. It holds providers for SharedPreferences and the
 * application Context, and each get() constructs a new block. Static create() and newInstance()
 * expose the factory and the direct constructor path.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationConfigBlock_Factory implements Factory<RegistrationConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> appContextProvider;

  public RegistrationConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Context> appContextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RegistrationConfigBlock get() {
    // The preferences are only fetched when the block first calls get() on the Lazy, and are then
    // cached. The app Context is taken from its provider immediately, during this call.
    return newInstance(DoubleCheck.lazy(preferencesProvider), appContextProvider.get());
  }

  public static RegistrationConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> appContextProvider) {
    return new RegistrationConfigBlock_Factory(preferencesProvider, appContextProvider);
  }

  public static RegistrationConfigBlock newInstance(Lazy<SharedPreferences> preferences,
      Context appContext) {
    return new RegistrationConfigBlock(preferences, appContext);
  }
}
