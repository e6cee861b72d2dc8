/*
 * Dagger factory that builds a SystemUpdateMigrator from a BackupFoldersMigrator and a
 * SystemUpdateStore. create() wraps the two providers, get() resolves both and calls the
 * constructor, and newInstance() takes objects that are already built.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemUpdateMigrator_Factory implements Factory<SystemUpdateMigrator> {
  private final Provider<BackupFoldersMigrator> backupFoldersMigratorProvider;

  private final Provider<SystemUpdateStore> systemUpdateStoreProvider;

  public SystemUpdateMigrator_Factory(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<SystemUpdateStore> systemUpdateStoreProvider) {
    this.backupFoldersMigratorProvider = backupFoldersMigratorProvider;
    this.systemUpdateStoreProvider = systemUpdateStoreProvider;
  }

  @Override
  public SystemUpdateMigrator get() {
    // Both providers are queried on every call and nothing is cached, so each get() returns a new
    // migrator.
    return newInstance(backupFoldersMigratorProvider.get(), systemUpdateStoreProvider.get());
  }

  public static SystemUpdateMigrator_Factory create(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<SystemUpdateStore> systemUpdateStoreProvider) {
    return new SystemUpdateMigrator_Factory(backupFoldersMigratorProvider, systemUpdateStoreProvider);
  }

  public static SystemUpdateMigrator newInstance(BackupFoldersMigrator backupFoldersMigrator,
      SystemUpdateStore systemUpdateStore) {
    // Argument order matches the SystemUpdateMigrator constructor: the BackupFoldersMigrator
    // first, then the store.
    return new SystemUpdateMigrator(backupFoldersMigrator, systemUpdateStore);
  }
}
