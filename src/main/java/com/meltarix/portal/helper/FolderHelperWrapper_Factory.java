/*
 * Supplies FolderHelperWrapper instances to the Dagger graph from two providers, one for
 * FolderRepository and one for VirtualFolderRepository. The graph obtains the factory through
 * create and then calls get for each instance. Both paths end in newInstance, which runs the
 * constructor.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderHelperWrapper_Factory implements Factory<FolderHelperWrapper> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public FolderHelperWrapper_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public FolderHelperWrapper get() {
    // Both providers are resolved again on every call, and each call builds a new
    // FolderHelperWrapper, so this factory keeps no instance.
    return newInstance(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get());
  }

  public static FolderHelperWrapper_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new FolderHelperWrapper_Factory(folderRepositoryProvider, virtualFolderRepositoryProvider);
  }

  /**
   * Builds directly from repositories the caller already holds, without going through the
   * providers.
   */
  public static FolderHelperWrapper newInstance(FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository) {
    return new FolderHelperWrapper(folderRepository, virtualFolderRepository);
  }
}
