/*
 * Produces BackupFoldersMigrator.Migrator objects, the nested type whose provider
 * BackupFoldersMigrator_Factory asks for. get resolves a ContentResolver and a SyncDatabaseHelper
 * from the providers captured at construction and hands them to newInstance, which calls the
 * Migrator constructor in that order. Nothing is cached, so each get returns a fresh Migrator.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import android.content.ContentResolver;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupFoldersMigrator_Migrator_Factory implements Factory<BackupFoldersMigrator.Migrator> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  public BackupFoldersMigrator_Migrator_Factory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
  }

  @Override
  public BackupFoldersMigrator.Migrator get() {
    return newInstance(contentResolverProvider.get(), syncDatabaseHelperProvider.get());
  }

  public static BackupFoldersMigrator_Migrator_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    return new BackupFoldersMigrator_Migrator_Factory(contentResolverProvider, syncDatabaseHelperProvider);
  }

  /**
   * Can be called without a factory instance, but the arguments must follow the Migrator
   * constructor's order, with the content resolver first.
   */
  public static BackupFoldersMigrator.Migrator newInstance(ContentResolver contentResolver,
      SyncDatabaseHelper syncDatabaseHelper) {
    return new BackupFoldersMigrator.Migrator(contentResolver, syncDatabaseHelper);
  }
}
