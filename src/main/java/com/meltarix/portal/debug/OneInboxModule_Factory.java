/*
 * Dagger factory for OneInboxModule, which needs only the one inbox preferences. get takes the
 * preferences from the provider on every call and returns a new module. create wraps a provider in
 * a factory, and newInstance builds the module from preferences that are already resolved.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.oneinbox.OneInboxPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxModule_Factory implements Factory<OneInboxModule> {
  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  public OneInboxModule_Factory(Provider<OneInboxPreferences> oneInboxPreferencesProvider) {
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
  }

  @Override
  public OneInboxModule get() {
    return new OneInboxModule(oneInboxPreferencesProvider.get());
  }

  public static OneInboxModule_Factory create(
      Provider<OneInboxPreferences> oneInboxPreferencesProvider) {
    return new OneInboxModule_Factory(oneInboxPreferencesProvider);
  }

  public static OneInboxModule newInstance(OneInboxPreferences oneInboxPreferences) {
    return new OneInboxModule(oneInboxPreferences);
  }
}
