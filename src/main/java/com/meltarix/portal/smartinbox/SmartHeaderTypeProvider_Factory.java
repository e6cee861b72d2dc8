/*
 * Creates SmartHeaderTypeProvider objects for Dagger, resolving the VirtualFolderRepository
 * provider only when get() is called and passing the result to the constructor through
 * newInstance.
 */
package com.meltarix.portal.smartinbox;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartHeaderTypeProvider_Factory implements Factory<SmartHeaderTypeProvider> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public SmartHeaderTypeProvider_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public SmartHeaderTypeProvider get() {
    return newInstance(virtualFolderRepositoryProvider.get());
  }

  public static SmartHeaderTypeProvider_Factory create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new SmartHeaderTypeProvider_Factory(virtualFolderRepositoryProvider);
  }

  public static SmartHeaderTypeProvider newInstance(
      VirtualFolderRepository virtualFolderRepository) {
    // newInstance is the only place here that calls the constructor, so a changed constructor
    // signature needs edits only in this method and in get().
    return new SmartHeaderTypeProvider(virtualFolderRepository);
  }
}
