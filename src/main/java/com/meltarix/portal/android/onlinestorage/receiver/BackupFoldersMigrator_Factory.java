/*
 * Builds BackupFoldersMigrator objects for dependency injection. get takes one Migrator and one
 * SyncDatabaseHelper from the two providers stored at construction and passes them to newInstance,
 * which calls the constructor. create and the public constructor only capture the providers. No
 * migrator is kept here, so each get builds a new one, and whether its dependencies are shared
 * depends on the providers.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupFoldersMigrator_Factory implements Factory<BackupFoldersMigrator> {
  private final Provider<BackupFoldersMigrator.Migrator> migratorProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  public BackupFoldersMigrator_Factory(Provider<BackupFoldersMigrator.Migrator> migratorProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    this.migratorProvider = migratorProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
  }

  @Override
  public BackupFoldersMigrator get() {
    return newInstance(migratorProvider.get(), syncDatabaseHelperProvider.get());
  }

  public static BackupFoldersMigrator_Factory create(
      Provider<BackupFoldersMigrator.Migrator> migratorProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    return new BackupFoldersMigrator_Factory(migratorProvider, syncDatabaseHelperProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the migrator without going through the
   * providers.
   */
  public static BackupFoldersMigrator newInstance(BackupFoldersMigrator.Migrator migrator,
      SyncDatabaseHelper syncDatabaseHelper) {
    return new BackupFoldersMigrator(migrator, syncDatabaseHelper);
  }
}
