/*
 * Constructs ShareNotificationsManager from an Android Context, a Tracker and a
 * NotificationManagerProxy. create stores one provider for each. get resolves them in that order
 * and calls the constructor, while newInstance takes the three objects directly.
 */
package com.meltarix.portal.android.onlinestorage.push;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareNotificationsManager_Factory implements Factory<ShareNotificationsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Provides the NotificationManagerProxy type rather than a platform NotificationManager, so the
   * manager is built against that wrapper.
   */
  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public ShareNotificationsManager_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public ShareNotificationsManager get() {
    // Each call fetches the Context, Tracker and proxy afresh from their providers and builds a
    // new ShareNotificationsManager; nothing is cached here.
    return new ShareNotificationsManager(contextProvider.get(), trackerProvider.get(), notificationManagerProxyProvider.get());
  }

  public static ShareNotificationsManager_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new ShareNotificationsManager_Factory(contextProvider, trackerProvider, notificationManagerProxyProvider);
  }

  public static ShareNotificationsManager newInstance(Context context, Tracker tracker,
      NotificationManagerProxy notificationManagerProxy) {
    return new ShareNotificationsManager(context, tracker, notificationManagerProxy);
  }
}
