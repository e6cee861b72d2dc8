/*
 * Fills the uploader, file notification manager and notification manager proxy fields of an
 * UploadWorker that already exists, for Dagger. create stores three providers. injectMembers pulls
 * one value from each provider and passes it to a static setter that writes the field directly.
 * The static setters can also set a single field on their own, without any provider.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadWorker_MembersInjector implements MembersInjector<UploadWorker> {
  private final Provider<Uploader> uploaderProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public UploadWorker_MembersInjector(Provider<Uploader> uploaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.uploaderProvider = uploaderProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  public static MembersInjector<UploadWorker> create(Provider<Uploader> uploaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new UploadWorker_MembersInjector(uploaderProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  /**
   * Fields are set in a fixed order: uploader, then file notification manager, then notification
   * manager proxy. If a provider throws, every field after it stays unset.
   */
  @Override
  public void injectMembers(UploadWorker instance) {
    injectUploader(instance, uploaderProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the UploadWorker fields must stay
   * visible to this package and cannot be made private.
   */
  public static void injectUploader(UploadWorker instance, Uploader uploader) {
    instance.uploader = uploader;
  }

  public static void injectFileNotificationManager(UploadWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  public static void injectNotificationManagerProxy(UploadWorker instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }
}
