/*
 * Fills seven injectable fields of an already-created DownloadService with values taken from
 * suppliers. The constructor or create() captures the suppliers. injectMembers() reads each
 * supplier once and passes the value to a matching public static setter that writes one field
 * directly. The static setters can also be called on their own to set single fields without any
 * suppliers. Because the service object is created elsewhere, injection must finish before the
 * service reads these fields.
 */
package com.meltarix.portal.android.onlinestorage.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  /**
   * The supplier yields an ExternalShareContextProvider, and its value ends up in the service
   * field named externalShareContextLookup.
   */
  private final Provider<ExternalShareContextProvider> externalShareContextLookupProvider;

  /**
   * The value from this supplier is written to the service field named fileDownloader.
   */
  private final Provider<FileDownloaderForExternalOpening> fileDownloaderProvider;

  public DownloadService_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.externalShareContextLookupProvider = externalShareContextLookupProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  /**
   * Equivalent to calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<DownloadService> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider) {
    return new DownloadService_MembersInjector(transferQueueHelperProvider, eventBusNotificationsProvider, onlineStorageAccountManagerProvider, fileNotificationManagerProvider, externalShareNetworkRequestProvider, externalShareContextLookupProvider, fileDownloaderProvider);
  }

  /**
   * The fields are set in this fixed order, with one supplier get() per field per call. If a
   * supplier throws partway, the fields before it stay set and the later ones are left untouched.
   * Calling this again replaces every field with whatever the suppliers return next.
   */
  @Override
  public void injectMembers(DownloadService instance) {
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectExternalShareNetworkRequest(instance, externalShareNetworkRequestProvider.get());
    injectExternalShareContextLookup(instance, externalShareContextLookupProvider.get());
    injectFileDownloader(instance, fileDownloaderProvider.get());
  }

  /**
   * The setter assigns the field directly, so DownloadService must keep this field non-private and
   * reachable from this package. The argument is stored as given, null included.
   */
  public static void injectTransferQueueHelper(DownloadService instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectEventBusNotifications(DownloadService instance,
      EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }

  public static void injectOnlineStorageAccountManager(DownloadService instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectFileNotificationManager(DownloadService instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  public static void injectExternalShareNetworkRequest(DownloadService instance,
      ExternalShareNetworkRequest externalShareNetworkRequest) {
    instance.externalShareNetworkRequest = externalShareNetworkRequest;
  }

  public static void injectExternalShareContextLookup(DownloadService instance,
      ExternalShareContextProvider externalShareContextLookup) {
    // The provider-typed argument is stored under the service's lookup-named field.
    instance.externalShareContextLookup = externalShareContextLookup;
  }

  public static void injectFileDownloader(DownloadService instance,
      FileDownloaderForExternalOpening fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }
}
