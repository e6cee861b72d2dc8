/*
 * Supplies a new NotificationConfigBlock on each get(), built around a
 * NotificationDelayDataStoreManager taken from its provider.
 */
package com.meltarix.portal.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationConfigBlock_Factory implements Factory<NotificationConfigBlock> {
  private final Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  public NotificationConfigBlock_Factory(
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider) {
    this.notificationDelayDataStoreManagerProvider = notificationDelayDataStoreManagerProvider;
  }

  @Override
  public NotificationConfigBlock get() {
    // The store manager is requested eagerly here, unlike the lazy wrapping used for preferences
    // elsewhere; whether manager instances are shared depends on how its provider is bound.
    return newInstance(notificationDelayDataStoreManagerProvider.get());
  }

  public static NotificationConfigBlock_Factory create(
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider) {
    return new NotificationConfigBlock_Factory(notificationDelayDataStoreManagerProvider);
  }

  public static NotificationConfigBlock newInstance(
      NotificationDelayDataStoreManager notificationDelayDataStoreManager) {
    return new NotificationConfigBlock(notificationDelayDataStoreManager);
  }
}
