package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VirtualFolderProvider around the virtual folder repository.
 */
public final class VirtualFolderProvider_Factory implements Factory<VirtualFolderProvider> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public VirtualFolderProvider_Factory(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public VirtualFolderProvider get() {
    return newInstance(virtualFolderRepositoryProvider.get());
  }

  public static VirtualFolderProvider_Factory create(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new VirtualFolderProvider_Factory(virtualFolderRepositoryProvider);
  }

  public static VirtualFolderProvider newInstance(VirtualFolderRepository virtualFolderRepository) {
    return new VirtualFolderProvider(virtualFolderRepository);
  }
}
