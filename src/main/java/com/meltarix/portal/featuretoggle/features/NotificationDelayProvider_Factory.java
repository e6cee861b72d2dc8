/*
 * Lets dagger build NotificationDelayProvider objects from a NotificationConfigBlock handle: the
 * constructor and create only store the handle, while get resolves it on each call and passes the
 * result to newInstance, which constructs a new NotificationDelayProvider every time.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.NotificationConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDelayProvider_Factory implements Factory<NotificationDelayProvider> {
  private final Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  public NotificationDelayProvider_Factory(
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    // Stored unresolved and unchecked; a null handle shows up only as a NullPointerException in
    // get.
    this.notificationConfigBlockProvider = notificationConfigBlockProvider;
  }

  @Override
  public NotificationDelayProvider get() {
    return newInstance(notificationConfigBlockProvider.get());
  }

  public static NotificationDelayProvider_Factory create(
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    return new NotificationDelayProvider_Factory(notificationConfigBlockProvider);
  }

  public static NotificationDelayProvider newInstance(
      NotificationConfigBlock notificationConfigBlock) {
    return new NotificationDelayProvider(notificationConfigBlock);
  }
}
