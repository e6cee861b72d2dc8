/*
 * Supplies FolderListPersister objects to Dagger, building each one around a FolderRepository
 * taken from a provider.
 */
package com.meltarix.portal.ui.utils;

import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderListPersister_Factory implements Factory<FolderListPersister> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public FolderListPersister_Factory(Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public FolderListPersister get() {
    // There is no caching here: every get call fetches a repository and constructs a fresh
    // persister, so any sharing comes from how the repository provider is bound.
    return newInstance(folderRepositoryProvider.get());
  }

  public static FolderListPersister_Factory create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new FolderListPersister_Factory(folderRepositoryProvider);
  }

  public static FolderListPersister newInstance(FolderRepository folderRepository) {
    return new FolderListPersister(folderRepository);
  }
}
