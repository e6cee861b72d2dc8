/*
 * Builds FolderCountsUpdater instances from three dependency providers: the folder repository, the
 * virtual-folder repository and the virtual-folder count helper. The providers are stored at
 * construction and resolved only when get() runs, which passes their results straight into
 * newInstance. create is a static shortcut to the constructor.
 */
package com.meltarix.portal.queue;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderCountsUpdater_Factory implements Factory<FolderCountsUpdater> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  public FolderCountsUpdater_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.virtualFolderCountHelperProvider = virtualFolderCountHelperProvider;
  }

  /**
   * Each call resolves all three providers again and constructs a new FolderCountsUpdater. Whether
   * the dependencies are shared between calls therefore depends only on how the providers are
   * scoped.
   */
  @Override
  public FolderCountsUpdater get() {
    return newInstance(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), virtualFolderCountHelperProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static FolderCountsUpdater_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider) {
    return new FolderCountsUpdater_Factory(folderRepositoryProvider, virtualFolderRepositoryProvider, virtualFolderCountHelperProvider);
  }

  /**
   * Builds the updater directly from ready instances and skips the providers entirely.
   */
  public static FolderCountsUpdater newInstance(FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository,
      VirtualFolderCountHelper virtualFolderCountHelper) {
    return new FolderCountsUpdater(folderRepository, virtualFolderRepository, virtualFolderCountHelper);
  }
}
