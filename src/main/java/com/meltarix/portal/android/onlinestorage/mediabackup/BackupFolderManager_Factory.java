/*
 * Builds BackupFolderManager instances for Dagger from providers of the context, the
 * BackupFolderCache and the OnlineStorageAccountManager. The providers are only stored at
 * construction, and values are pulled when get() runs.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupFolderManager_Factory implements Factory<BackupFolderManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BackupFolderCache> backupFolderCacheProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public BackupFolderManager_Factory(Provider<Context> contextProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.backupFolderCacheProvider = backupFolderCacheProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public BackupFolderManager get() {
    // Each call asks every provider for a value and constructs a new manager; whether the cache or
    // account manager is shared depends on how those providers are scoped.
    return newInstance(contextProvider.get(), backupFolderCacheProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static BackupFolderManager_Factory create(Provider<Context> contextProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new BackupFolderManager_Factory(contextProvider, backupFolderCacheProvider, onlineStorageAccountManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies, bypassing the
   * providers.
   */
  public static BackupFolderManager newInstance(Context context, BackupFolderCache backupFolderCache,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new BackupFolderManager(context, backupFolderCache, onlineStorageAccountManager);
  }
}
