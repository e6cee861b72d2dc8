/*
 * Supplies StorageQuotaLocalPclCreator instances to Dagger. get pulls the app Context from the
 * stored provider and passes it to newInstance, which calls the constructor directly, so each get
 * call returns a separate creator.
 */
package com.meltarix.portal.pcl.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageQuotaLocalPclCreator_Factory
    implements Factory<StorageQuotaLocalPclCreator> {
  private final Provider<Context> appContextProvider;

  public StorageQuotaLocalPclCreator_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StorageQuotaLocalPclCreator get() {
    return newInstance(appContextProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get.
   */
  public static StorageQuotaLocalPclCreator_Factory create(Provider<Context> appContextProvider) {
    return new StorageQuotaLocalPclCreator_Factory(appContextProvider);
  }

  public static StorageQuotaLocalPclCreator newInstance(Context appContext) {
    return new StorageQuotaLocalPclCreator(appContext);
  }
}
