package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the provideTransferServiceExecutor binding of ApplicationModule.
 */
public final class ApplicationModule_ProvideTransferServiceExecutorFactory implements Factory<CancellableExecutor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTransferServiceExecutorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CancellableExecutor get() {
    return provideTransferServiceExecutor(module);
  }

  public static ApplicationModule_ProvideTransferServiceExecutorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTransferServiceExecutorFactory(module);
  }

  public static CancellableExecutor provideTransferServiceExecutor(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideTransferServiceExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
