/*
 * Dagger factory that builds BackupFolderHelperTools from six providers, one for each constructor
 * argument. create wraps the providers, get resolves them and constructs the object, and
 * newInstance calls the constructor with values that are already resolved.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupFolderHelperTools_Factory implements Factory<BackupFolderHelperTools> {
  /**
   * Each provider is held unresolved and queried only when get is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<CameraFolderDetector> cameraFolderDetectorProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  public BackupFolderHelperTools_Factory(Provider<Context> contextProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CameraFolderDetector> cameraFolderDetectorProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    this.contextProvider = contextProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.cameraFolderDetectorProvider = cameraFolderDetectorProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
  }

  /**
   * Asks every provider for a value on each call and returns a new instance each time; any reuse
   * depends on how the providers and caller are scoped.
   */
  @Override
  public BackupFolderHelperTools get() {
    return newInstance(contextProvider.get(), syncDatabaseHelperProvider.get(), backupNotificationManagerProvider.get(), androidPermissionsProvider.get(), cameraFolderDetectorProvider.get(), mediaStoreHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static BackupFolderHelperTools_Factory create(Provider<Context> contextProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CameraFolderDetector> cameraFolderDetectorProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    return new BackupFolderHelperTools_Factory(contextProvider, syncDatabaseHelperProvider, backupNotificationManagerProvider, androidPermissionsProvider, cameraFolderDetectorProvider, mediaStoreHelperProvider);
  }

  /**
   * Builds the object directly from supplied values, bypassing the providers.
   */
  public static BackupFolderHelperTools newInstance(Context context,
      SyncDatabaseHelper syncDatabaseHelper, BackupNotificationManager backupNotificationManager,
      AndroidPermissions androidPermissions, CameraFolderDetector cameraFolderDetector,
      MediaStoreHelper mediaStoreHelper) {
    return new BackupFolderHelperTools(context, syncDatabaseHelper, backupNotificationManager, androidPermissions, cameraFolderDetector, mediaStoreHelper);
  }
}
