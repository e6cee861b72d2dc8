/*
 * Fills the downloader, file notification manager and notification proxy fields of a
 * DownloadWorker from three Dagger providers. injectMembers pulls one value from each provider and
 * passes it to the matching static setter, which writes the package-visible field directly. A
 * component can also call a single setter to set just one field.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DownloadWorker_MembersInjector implements MembersInjector<DownloadWorker> {
  private final Provider<Downloader> downloaderProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  // Only stores the providers; nothing is fetched until injectMembers runs.
  public DownloadWorker_MembersInjector(Provider<Downloader> downloaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.downloaderProvider = downloaderProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  public static MembersInjector<DownloadWorker> create(Provider<Downloader> downloaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new DownloadWorker_MembersInjector(downloaderProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  @Override
  public void injectMembers(DownloadWorker instance) {
    // Each provider is queried on every call, so injecting two workers asks each provider twice.
    injectDownloader(instance, downloaderProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
  }

  // Assigns without any check; whatever the provider returns, including null, ends up in the
  // field.
  public static void injectDownloader(DownloadWorker instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  public static void injectFileNotificationManager(DownloadWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  public static void injectNotificationManagerProxy(DownloadWorker instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }
}
