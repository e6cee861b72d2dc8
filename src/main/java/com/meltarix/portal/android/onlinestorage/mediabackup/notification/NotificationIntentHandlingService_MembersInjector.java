/*
 * Dagger members injector that fills the seven @Inject fields of
 * NotificationIntentHandlingService; the service triggers it from its constructor through the
 * application component. It keeps one provider per field, reads each provider once per
 * injectMembers call, and assigns the value through a matching static setter. Because the fields
 * are package-private, this class must stay in the service's package.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationIntentHandlingService_MembersInjector implements MembersInjector<NotificationIntentHandlingService> {
  /**
   * One provider per injected field, in the same order as the constructor and create parameters,
   * which callers pass by position.
   */
  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  /**
   * Only stores the providers; none is read until injectMembers runs, so dependencies are resolved
   * at each injection rather than at wiring time.
   */
  public NotificationIntentHandlingService_MembersInjector(
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  /**
   * Static entry the component uses. It returns the injector typed as MembersInjector, so callers
   * depend only on that interface.
   */
  public static MembersInjector<NotificationIntentHandlingService> create(
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new NotificationIntentHandlingService_MembersInjector(backupNotificationManagerProvider, onlineStorageAccountManagerProvider, transferQueueHelperProvider, trackerProvider, autoUploadManagerProvider, folderManagerOpenerProvider, backupFolderHelperToolsProvider);
  }

  /**
   * Sets the fields in declaration order. Each get may build a new object or return a shared one,
   * depending on the provider's scope. If a provider throws, the fields after it stay unset and
   * the exception reaches the service constructor.
   */
  @Override
  public void injectMembers(NotificationIntentHandlingService instance) {
    injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  /**
   * These static setters let the component inject a single field with a value it already holds,
   * without building an injector. Each one writes the field directly, with no null check.
   */
  public static void injectBackupNotificationManager(NotificationIntentHandlingService instance,
      BackupNotificationManager backupNotificationManager) {
    instance.backupNotificationManager = backupNotificationManager;
  }

  public static void injectOnlineStorageAccountManager(NotificationIntentHandlingService instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectTransferQueueHelper(NotificationIntentHandlingService instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  /**
   * Same pattern as the other setters; the service reads this field in the view-free
   * dismiss-tracking path.
   */
  public static void injectTracker(NotificationIntentHandlingService instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAutoUploadManager(NotificationIntentHandlingService instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectFolderManagerOpener(NotificationIntentHandlingService instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  public static void injectBackupFolderHelperTools(NotificationIntentHandlingService instance,
      BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
