/*
 * Fills the two migrator fields of an OnModuleAppUpdateReceiver by assigning them directly, which
 * needs those fields to be non-private, as they are in the receiver. injectMembers pulls a
 * BackupFoldersMigrator and an UpsellingConfigMigrator from its providers and sets them through
 * the two static inject methods. The receiver calls the application component's inject before it
 * reads either field.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnModuleAppUpdateReceiver_MembersInjector implements MembersInjector<OnModuleAppUpdateReceiver> {
  private final Provider<BackupFoldersMigrator> backupFoldersMigratorProvider;

  private final Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider;

  public OnModuleAppUpdateReceiver_MembersInjector(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider) {
    this.backupFoldersMigratorProvider = backupFoldersMigratorProvider;
    this.upsellingConfigMigratorProvider = upsellingConfigMigratorProvider;
  }

  public static MembersInjector<OnModuleAppUpdateReceiver> create(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider) {
    return new OnModuleAppUpdateReceiver_MembersInjector(backupFoldersMigratorProvider, upsellingConfigMigratorProvider);
  }

  @Override
  public void injectMembers(OnModuleAppUpdateReceiver instance) {
    // The backup migrator is set before the upselling one, while the receiver uses them in the
    // opposite order. Both are set before injectMembers returns, but if the first provider throws,
    // neither field is set.
    injectBackupFoldersMigrator(instance, backupFoldersMigratorProvider.get());
    injectUpsellingConfigMigrator(instance, upsellingConfigMigratorProvider.get());
  }

  public static void injectBackupFoldersMigrator(OnModuleAppUpdateReceiver instance,
      BackupFoldersMigrator backupFoldersMigrator) {
    instance.backupFoldersMigrator = backupFoldersMigrator;
  }

  public static void injectUpsellingConfigMigrator(OnModuleAppUpdateReceiver instance,
      UpsellingConfigMigrator upsellingConfigMigrator) {
    instance.upsellingConfigMigrator = upsellingConfigMigrator;
  }
}
