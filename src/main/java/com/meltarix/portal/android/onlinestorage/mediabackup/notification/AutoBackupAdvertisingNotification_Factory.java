/*
 * Dagger factory that builds an AutoBackupAdvertisingNotification from providers of the context,
 * the tracker and the notification manager proxy.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoBackupAdvertisingNotification_Factory implements Factory<AutoBackupAdvertisingNotification> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public AutoBackupAdvertisingNotification_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  /**
   * Reads each provider once per call and returns a new instance every time, so this factory
   * caches nothing; any scoping is left to the component that wraps it.
   */
  @Override
  public AutoBackupAdvertisingNotification get() {
    return newInstance(contextProvider.get(), trackerProvider.get(), notificationManagerProxyProvider.get());
  }

  /**
   * Static entry the component uses to wire the three providers without calling them yet.
   */
  public static AutoBackupAdvertisingNotification_Factory create(
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new AutoBackupAdvertisingNotification_Factory(contextProvider, trackerProvider, notificationManagerProxyProvider);
  }

  /**
   * Calls the constructor directly with ready values and skips the providers; get delegates here.
   */
  public static AutoBackupAdvertisingNotification newInstance(Context context, Tracker tracker,
      NotificationManagerProxy notificationManagerProxy) {
    return new AutoBackupAdvertisingNotification(context, tracker, notificationManagerProxy);
  }
}
