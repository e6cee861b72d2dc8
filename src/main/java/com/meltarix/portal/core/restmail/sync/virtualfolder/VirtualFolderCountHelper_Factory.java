/*
 * Dagger factory for VirtualFolderCountHelper, which depends only on a VirtualFolderRepository.
 * The provider is stored once, and each get() resolves it again and builds a new helper;
 * newInstance() skips the provider for callers that already have a repository.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualFolderCountHelper_Factory implements Factory<VirtualFolderCountHelper> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public VirtualFolderCountHelper_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public VirtualFolderCountHelper get() {
    // Each call returns a new helper, but the repository it receives is whatever the provider
    // returns, which may be a shared or a fresh object depending on its binding.
    return new VirtualFolderCountHelper(virtualFolderRepositoryProvider.get());
  }

  public static VirtualFolderCountHelper_Factory create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new VirtualFolderCountHelper_Factory(virtualFolderRepositoryProvider);
  }

  public static VirtualFolderCountHelper newInstance(
      VirtualFolderRepository virtualFolderRepository) {
    return new VirtualFolderCountHelper(virtualFolderRepository);
  }
}
