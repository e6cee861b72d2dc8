/*
 * Builds AutoUploadEnabler instances for Dagger from seven stored providers, one per constructor
 * dependency. Each call to get() pulls a value from every provider and hands them, in a fixed
 * order, to newInstance, which calls the AutoUploadEnabler constructor. create() builds the
 * factory from providers, and newInstance() builds an enabler from dependencies that are already
 * resolved. The providers must stay aligned with the enabler's constructor, so adding a dependency
 * means adding a field, a constructor parameter and an argument in get(), create() and
 * newInstance().
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadEnabler_Factory implements Factory<AutoUploadEnabler> {
  /**
   * The providers are only stored here and are not called, so no dependency is resolved until an
   * enabler is requested through get().
   */
  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<BackupFolderCache> backupFolderCacheProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  public AutoUploadEnabler_Factory(
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.backupFolderCacheProvider = backupFolderCacheProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  @Override
  public AutoUploadEnabler get() {
    // Every provider is queried again on each get(). Whether the new enabler shares a dependency
    // with earlier ones depends on how that provider is scoped, not on this factory.
    return newInstance(androidPermissionsProvider.get(), onlineStorageAccountManagerProvider.get(), transferQueueHelperProvider.get(), autoUploadManagerProvider.get(), backupFolderCacheProvider.get(), syncDatabaseHelperProvider.get(), backupFolderHelperToolsProvider.get());
  }

  public static AutoUploadEnabler_Factory create(
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new AutoUploadEnabler_Factory(androidPermissionsProvider, onlineStorageAccountManagerProvider, transferQueueHelperProvider, autoUploadManagerProvider, backupFolderCacheProvider, syncDatabaseHelperProvider, backupFolderHelperToolsProvider);
  }

  /**
   * Static, so code that already holds the seven resolved dependencies can build an enabler
   * without first wrapping each one in a Provider.
   */
  public static AutoUploadEnabler newInstance(AndroidPermissions androidPermissions,
      OnlineStorageAccountManager onlineStorageAccountManager,
      TransferQueueHelper transferQueueHelper, AutoUploadManager autoUploadManager,
      BackupFolderCache backupFolderCache, SyncDatabaseHelper syncDatabaseHelper,
      BackupFolderHelperTools backupFolderHelperTools) {
    return new AutoUploadEnabler(androidPermissions, onlineStorageAccountManager, transferQueueHelper, autoUploadManager, backupFolderCache, syncDatabaseHelper, backupFolderHelperTools);
  }
}
