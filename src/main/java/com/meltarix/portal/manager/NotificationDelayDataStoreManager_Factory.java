/*
 * Creates a NotificationDelayDataStoreManager from the application context each time get() is
 * called.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDelayDataStoreManager_Factory implements Factory<NotificationDelayDataStoreManager> {
  private final Provider<Context> appContextProvider;

  public NotificationDelayDataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationDelayDataStoreManager get() {
    // The context is fetched from its provider on every call, so the factory keeps no manager, and
    // each call yields a new one.
    return newInstance(appContextProvider.get());
  }

  public static NotificationDelayDataStoreManager_Factory create(
      Provider<Context> appContextProvider) {
    return new NotificationDelayDataStoreManager_Factory(appContextProvider);
  }

  public static NotificationDelayDataStoreManager newInstance(Context appContext) {
    return new NotificationDelayDataStoreManager(appContext);
  }
}
