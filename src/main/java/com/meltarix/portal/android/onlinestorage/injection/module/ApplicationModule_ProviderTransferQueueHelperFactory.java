package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the providerTransferQueueHelper binding of ApplicationModule.
 */
public final class ApplicationModule_ProviderTransferQueueHelperFactory implements Factory<TransferQueueHelper> {
  private final ApplicationModule module;

  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<CancellableExecutor> executorProvider;

  public ApplicationModule_ProviderTransferQueueHelperFactory(ApplicationModule module, Provider<TransferDatabaseHelper> transferDatabaseHelperProvider, Provider<Context> contextProvider, Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CancellableExecutor> executorProvider) {
    this.module = module;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
    this.contextProvider = contextProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TransferQueueHelper get() {
    return providerTransferQueueHelper(module, transferDatabaseHelperProvider.get(), contextProvider.get(), autoUploadStoreProvider.get(), executorProvider.get());
  }

  public static ApplicationModule_ProviderTransferQueueHelperFactory create(ApplicationModule module, Provider<TransferDatabaseHelper> transferDatabaseHelperProvider, Provider<Context> contextProvider, Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CancellableExecutor> executorProvider) {
    return new ApplicationModule_ProviderTransferQueueHelperFactory(module, transferDatabaseHelperProvider, contextProvider, autoUploadStoreProvider, executorProvider);
  }

  public static TransferQueueHelper providerTransferQueueHelper(ApplicationModule instance, TransferDatabaseHelper transferDatabaseHelper, Context context, AutoUploadStore autoUploadStore, CancellableExecutor executor) {
    return Preconditions.checkNotNull(instance.providerTransferQueueHelper(transferDatabaseHelper, context, autoUploadStore, executor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
