/*
 * Makes a new OneInboxTextDataStoreManager from the application context on each get(); create()
 * and newInstance() offer wiring and direct construction.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxTextDataStoreManager_Factory implements Factory<OneInboxTextDataStoreManager> {
  private final Provider<Context> appContextProvider;

  public OneInboxTextDataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OneInboxTextDataStoreManager get() {
    // The context is taken from the provider at call time, so nothing beyond the provider itself
    // is stored.
    return newInstance(appContextProvider.get());
  }

  public static OneInboxTextDataStoreManager_Factory create(Provider<Context> appContextProvider) {
    return new OneInboxTextDataStoreManager_Factory(appContextProvider);
  }

  public static OneInboxTextDataStoreManager newInstance(Context appContext) {
    return new OneInboxTextDataStoreManager(appContext);
  }
}
