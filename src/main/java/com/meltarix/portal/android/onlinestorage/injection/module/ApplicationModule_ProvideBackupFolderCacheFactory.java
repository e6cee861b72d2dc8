/*
 * Supplies a BackupFolderCache from ApplicationModule; having no dependencies, each get() calls
 * the module through the static helper, which rejects null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBackupFolderCacheFactory implements Factory<BackupFolderCache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBackupFolderCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call returns a separate cache, since the module constructs one per call with arguments 10
   * and 300000 ms.
   */
  @Override
  public BackupFolderCache get() {
    return provideBackupFolderCache(module);
  }

  public static ApplicationModule_ProvideBackupFolderCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBackupFolderCacheFactory(module);
  }

  public static BackupFolderCache provideBackupFolderCache(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideBackupFolderCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
