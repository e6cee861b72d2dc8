/*
 * Dagger factory that supplies a BackupNotificationManager from a context provider and a
 * notification manager proxy provider.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupNotificationManager_Factory implements Factory<BackupNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public BackupNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public BackupNotificationManager get() {
    return newInstance(contextProvider.get(), notificationManagerProxyProvider.get());
  }

  /**
   * Wires the two providers without calling them.
   */
  public static BackupNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new BackupNotificationManager_Factory(contextProvider, notificationManagerProxyProvider);
  }

  /**
   * Builds directly from ready values; get uses it as well.
   */
  public static BackupNotificationManager newInstance(Context context,
      NotificationManagerProxy notificationManagerProxy) {
    return new BackupNotificationManager(context, notificationManagerProxy);
  }
}
