/*
 * Builds ListSmartFolderOperation instances for Dagger from three providers. Each get() call makes
 * a new operation: the repository and the detector are fetched at once, but the module adapter is
 * handed over as a Lazy. The adapter is therefore only obtained when the operation first asks for
 * it.
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListSmartFolderOperation_Factory implements Factory<ListSmartFolderOperation> {
  private final Provider<MailSyncModuleAdapter> moduleAdapterProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<SpecialFolderDetector> specialFolderDetectorProvider;

  public ListSmartFolderOperation_Factory(Provider<MailSyncModuleAdapter> moduleAdapterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<SpecialFolderDetector> specialFolderDetectorProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.specialFolderDetectorProvider = specialFolderDetectorProvider;
  }

  @Override
  public ListSmartFolderOperation get() {
    // DoubleCheck.lazy makes the adapter wait for the first Lazy.get() and then caches it for this
    // operation. The other two dependencies are fetched again on every call.
    return new ListSmartFolderOperation(DoubleCheck.lazy(moduleAdapterProvider), virtualFolderRepositoryProvider.get(), specialFolderDetectorProvider.get());
  }

  /**
   * create keeps the providers for later get() calls, while newInstance takes values that are
   * already resolved.
   */
  public static ListSmartFolderOperation_Factory create(
      Provider<MailSyncModuleAdapter> moduleAdapterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<SpecialFolderDetector> specialFolderDetectorProvider) {
    return new ListSmartFolderOperation_Factory(moduleAdapterProvider, virtualFolderRepositoryProvider, specialFolderDetectorProvider);
  }

  public static ListSmartFolderOperation newInstance(
      Lazy<MailSyncModuleAdapter> moduleAdapter, VirtualFolderRepository virtualFolderRepository,
      SpecialFolderDetector specialFolderDetector) {
    return new ListSmartFolderOperation(moduleAdapter, virtualFolderRepository, specialFolderDetector);
  }
}
