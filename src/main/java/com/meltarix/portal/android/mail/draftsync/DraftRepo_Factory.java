/*
 * Supplies DraftRepo instances for dependency injection from eight providers: network executor,
 * both DAOs, storage handler, representation converter, operation enqueuer, module adapter and
 * size calculator. The factory keeps no DraftRepo itself. Each get() asks every provider for a
 * value and passes the results to a new DraftRepo, so whether collaborators are shared depends on
 * how those providers are scoped. create builds the factory from providers, while newInstance
 * takes ready values and bypasses providers entirely.
 */
package com.meltarix.portal.android.mail.draftsync;

import com.meltarix.portal.android.mail.draftsync.conversion.RepresentationConverter;
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao;
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftRepo_Factory implements Factory<DraftRepo> {
  /**
   * Each provider field is kept for the factory's lifetime and is read only in get(); none is
   * resolved at construction.
   */
  private final Provider<DraftNetworkExecutor> draftNetworkExecutorProvider;

  private final Provider<DraftDao> draftDaoProvider;

  private final Provider<DraftAttachmentDao> draftAttachmentDaoProvider;

  private final Provider<DraftStorageHandler> draftStorageHandlerProvider;

  private final Provider<RepresentationConverter> representationConverterProvider;

  private final Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

  private final Provider<DraftSyncModuleAdapter> moduleAdapterProvider;

  private final Provider<DraftSizeCalculator> draftSizeCalculatorProvider;

  public DraftRepo_Factory(Provider<DraftNetworkExecutor> draftNetworkExecutorProvider,
      Provider<DraftDao> draftDaoProvider,
      Provider<DraftAttachmentDao> draftAttachmentDaoProvider,
      Provider<DraftStorageHandler> draftStorageHandlerProvider,
      Provider<RepresentationConverter> representationConverterProvider,
      Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
      Provider<DraftSyncModuleAdapter> moduleAdapterProvider,
      Provider<DraftSizeCalculator> draftSizeCalculatorProvider) {
    this.draftNetworkExecutorProvider = draftNetworkExecutorProvider;
    this.draftDaoProvider = draftDaoProvider;
    this.draftAttachmentDaoProvider = draftAttachmentDaoProvider;
    this.draftStorageHandlerProvider = draftStorageHandlerProvider;
    this.representationConverterProvider = representationConverterProvider;
    this.draftOperationEnqueuerProvider = draftOperationEnqueuerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.draftSizeCalculatorProvider = draftSizeCalculatorProvider;
  }

  @Override
  public DraftRepo get() {
    // Providers are read in the order of DraftRepo's constructor parameters, so any provider with
    // side effects runs in that fixed order. A value returned by a provider is passed on without
    // checks.
    return newInstance(draftNetworkExecutorProvider.get(), draftDaoProvider.get(), draftAttachmentDaoProvider.get(), draftStorageHandlerProvider.get(), representationConverterProvider.get(), draftOperationEnqueuerProvider.get(), moduleAdapterProvider.get(), draftSizeCalculatorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eight providers in the same
   * order.
   */
  public static DraftRepo_Factory create(
      Provider<DraftNetworkExecutor> draftNetworkExecutorProvider,
      Provider<DraftDao> draftDaoProvider,
      Provider<DraftAttachmentDao> draftAttachmentDaoProvider,
      Provider<DraftStorageHandler> draftStorageHandlerProvider,
      Provider<RepresentationConverter> representationConverterProvider,
      Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
      Provider<DraftSyncModuleAdapter> moduleAdapterProvider,
      Provider<DraftSizeCalculator> draftSizeCalculatorProvider) {
    return new DraftRepo_Factory(draftNetworkExecutorProvider, draftDaoProvider, draftAttachmentDaoProvider, draftStorageHandlerProvider, representationConverterProvider, draftOperationEnqueuerProvider, moduleAdapterProvider, draftSizeCalculatorProvider);
  }

  /**
   * Usable without providers, for example in tests, as long as plain values are given in
   * constructor order.
   */
  public static DraftRepo newInstance(DraftNetworkExecutor draftNetworkExecutor, DraftDao draftDao,
      DraftAttachmentDao draftAttachmentDao, DraftStorageHandler draftStorageHandler,
      RepresentationConverter representationConverter,
      DraftOperationEnqueuer draftOperationEnqueuer, DraftSyncModuleAdapter moduleAdapter,
      DraftSizeCalculator draftSizeCalculator) {
    return new DraftRepo(draftNetworkExecutor, draftDao, draftAttachmentDao, draftStorageHandler, representationConverter, draftOperationEnqueuer, moduleAdapter, draftSizeCalculator);
  }
}
