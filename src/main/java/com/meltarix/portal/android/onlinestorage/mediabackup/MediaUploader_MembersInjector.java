/*
 * Sets each @Inject field of MediaUploader from its own Provider, implementing Dagger's
 * MembersInjector so that the application component can fill a MediaUploader from its constructor.
 * The injector holds ten providers fixed at construction. injectMembers calls get() on each
 * provider once per injection and passes the result to a static setter, which writes the matching
 * package-private field. The static setters can also be called on their own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaUploader_MembersInjector implements MembersInjector<MediaUploader> {
  /**
   * One provider per injected field; whether get() returns a new or a shared object depends on how
   * the dependency is bound.
   */
  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<CancellableExecutor> transferServiceExecutorProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupTrackingHelper> backupTrackingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus>
      singleEventStoragePermissionRevokedEventBusProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs. The parameter order matches MediaUploader's field declaration order.
   */
  public MediaUploader_MembersInjector(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<CancellableExecutor> transferServiceExecutorProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus>
          singleEventStoragePermissionRevokedEventBusProvider) {
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.transferServiceExecutorProvider = transferServiceExecutorProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.backupTrackingHelperProvider = backupTrackingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  /**
   * Static entry point that returns a new injector over the given providers; its argument order
   * must match the constructor's.
   */
  public static MembersInjector<MediaUploader> create(Provider<SyncDatabaseHelper> syncDatabaseHelperProvider, Provider<CancellableExecutor> transferServiceExecutorProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<BackupTrackingHelper> backupTrackingHelperProvider, Provider<Tracker> trackerProvider, Provider<TrackerStore> trackerStoreProvider, Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider, Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new MediaUploader_MembersInjector(syncDatabaseHelperProvider, transferServiceExecutorProvider, autoUploadManagerProvider, androidPermissionsProvider, accountManagerProvider, backupTrackingHelperProvider, trackerProvider, trackerStoreProvider, autoUploadTrackingHelperProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  /**
   * Fetches every dependency in field declaration order and writes it straight into the instance.
   * If a provider throws, the sequence stops there and every later field stays unset.
   */
  @Override
  public void injectMembers(MediaUploader instance) {
    injectSyncDatabaseHelper(instance, syncDatabaseHelperProvider.get());
    injectTransferServiceExecutor(instance, transferServiceExecutorProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectBackupTrackingHelper(instance, backupTrackingHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectTrackerStore(instance, trackerStoreProvider.get());
    injectAutoUploadTrackingHelper(instance, autoUploadTrackingHelperProvider.get());
    injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  /**
   * Each setter assigns the field directly. This works because the fields are package-private and
   * this class is in MediaUploader's package.
   */
  public static void injectSyncDatabaseHelper(MediaUploader instance,
      SyncDatabaseHelper syncDatabaseHelper) {
    instance.syncDatabaseHelper = syncDatabaseHelper;
  }

  public static void injectTransferServiceExecutor(MediaUploader instance,
      CancellableExecutor transferServiceExecutor) {
    instance.transferServiceExecutor = transferServiceExecutor;
  }

  public static void injectAutoUploadManager(MediaUploader instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectAndroidPermissions(MediaUploader instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectAccountManager(MediaUploader instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectBackupTrackingHelper(MediaUploader instance,
      BackupTrackingHelper backupTrackingHelper) {
    instance.backupTrackingHelper = backupTrackingHelper;
  }

  public static void injectTracker(MediaUploader instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectTrackerStore(MediaUploader instance, TrackerStore trackerStore) {
    instance.trackerStore = trackerStore;
  }

  public static void injectAutoUploadTrackingHelper(MediaUploader instance,
      AutoUploadTrackingHelper autoUploadTrackingHelper) {
    instance.autoUploadTrackingHelper = autoUploadTrackingHelper;
  }

  public static void injectSingleEventStoragePermissionRevokedEventBus(
      MediaUploader instance,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    // Setting this field only makes the bus available; MediaUploader posts to it only when read
    // permission is missing.
    instance.singleEventStoragePermissionRevokedEventBus = singleEventStoragePermissionRevokedEventBus;
  }
}
