/*
 * Creates QuotaNotificationBuilder instances for Dagger. The factory holds one Provider per
 * constructor argument, and on each get() it asks every provider for a value and passes the
 * results to the constructor. create wraps the providers into a factory, while newInstance takes
 * ready-made dependencies and bypasses providers entirely. The argument order in get, create and
 * newInstance must match the QuotaNotificationBuilder constructor: context, file notification
 * manager, proxy, tracker, label builder.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotaNotificationBuilder_Factory implements Factory<QuotaNotificationBuilder> {
  /**
   * Providers are stored unresolved, so each dependency is looked up only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  public QuotaNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<Tracker> trackerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  /**
   * Each call constructs a new QuotaNotificationBuilder; this method caches no instance.
   */
  @Override
  public QuotaNotificationBuilder get() {
    return new QuotaNotificationBuilder(contextProvider.get(), fileNotificationManagerProvider.get(), notificationManagerProxyProvider.get(), trackerProvider.get(), upsellingLabelBuilderProvider.get());
  }

  public static QuotaNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<Tracker> trackerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new QuotaNotificationBuilder_Factory(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider, trackerProvider, upsellingLabelBuilderProvider);
  }

  /**
   * Builds an instance directly from dependencies the caller already holds.
   */
  public static QuotaNotificationBuilder newInstance(Context context,
      FileNotificationManager fileNotificationManager, NotificationManagerProxy notificationManagerProxy,
      Tracker tracker, UpsellingLabelBuilder upsellingLabelBuilder) {
    return new QuotaNotificationBuilder(context, fileNotificationManager, notificationManagerProxy, tracker, upsellingLabelBuilder);
  }
}
