/*
 * Dagger factory that builds a Tracking2DataStoreManager from the injected application Context.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tracking2DataStoreManager_Factory implements Factory<Tracking2DataStoreManager> {
  private final Provider<Context> appContextProvider;

  public Tracking2DataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Tracking2DataStoreManager get() {
    // The Context is resolved on every call, and a new manager is constructed each time.
    return newInstance(appContextProvider.get());
  }

  public static Tracking2DataStoreManager_Factory create(Provider<Context> appContextProvider) {
    return new Tracking2DataStoreManager_Factory(appContextProvider);
  }

  public static Tracking2DataStoreManager newInstance(Context appContext) {
    return new Tracking2DataStoreManager(appContext);
  }
}
