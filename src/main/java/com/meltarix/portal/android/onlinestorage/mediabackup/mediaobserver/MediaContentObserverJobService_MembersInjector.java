/*
 * Dagger members injector that fills the four @Inject fields of MediaContentObserverJobService:
 * the command executor, AutoBackupAdvertising, AndroidPermissions and BackupFolderHelperTools. It
 * stores one provider per field. injectMembers resolves each provider once and assigns the result
 * through a static helper per field. The helpers write the fields directly, which works because
 * those fields are package-private and this class is in the same package. The service's
 * constructor triggers this injection through the application component.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaContentObserverJobService_MembersInjector implements MembersInjector<MediaContentObserverJobService> {
  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public MediaContentObserverJobService_MembersInjector(
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  /**
   * Returns the injector under its MembersInjector interface.
   */
  public static MembersInjector<MediaContentObserverJobService> create(
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new MediaContentObserverJobService_MembersInjector(rxCommandExecutorProvider, autoBackupAdvertisingProvider, androidPermissionsProvider, backupFolderHelperToolsProvider);
  }

  /**
   * Resolves and assigns the fields in a fixed order: executor, advertising, permissions, folder
   * tools. Each call gets fresh values from the providers.
   */
  @Override
  public void injectMembers(MediaContentObserverJobService instance) {
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  /**
   * Assigns the field with no null check, so whatever the provider returned ends up in the
   * service.
   */
  public static void injectRxCommandExecutor(MediaContentObserverJobService instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectAutoBackupAdvertising(MediaContentObserverJobService instance,
      AutoBackupAdvertising autoBackupAdvertising) {
    instance.autoBackupAdvertising = autoBackupAdvertising;
  }

  public static void injectAndroidPermissions(MediaContentObserverJobService instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  /**
   * The service uses this field to sync backup folders before each upload run.
   */
  public static void injectBackupFolderHelperTools(MediaContentObserverJobService instance,
      BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
