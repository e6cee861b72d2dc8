/*
 * Dagger factory that constructs a TrustedDialogDataStoreManager around the injected application
 * Context.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDialogDataStoreManager_Factory implements Factory<TrustedDialogDataStoreManager> {
  private final Provider<Context> appContextProvider;

  public TrustedDialogDataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public TrustedDialogDataStoreManager get() {
    // On every call the Context provider is queried and a new manager is built, so any sharing of
    // one manager depends on scoping outside this factory.
    return newInstance(appContextProvider.get());
  }

  public static TrustedDialogDataStoreManager_Factory create(
      Provider<Context> appContextProvider) {
    return new TrustedDialogDataStoreManager_Factory(appContextProvider);
  }

  public static TrustedDialogDataStoreManager newInstance(Context appContext) {
    return new TrustedDialogDataStoreManager(appContext);
  }
}
