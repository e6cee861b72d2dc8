/*
 * Builds TransferHelper objects for dependency injection from four providers: Context,
 * CancellableExecutor, OnlineStorageAccountManager and CloudAppMonProxy. create() and the
 * constructor only store the providers. Each get() asks every provider for a value and passes the
 * four results, in constructor order, to newInstance. newInstance calls the TransferHelper
 * constructor, so each get() returns a new instance.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferHelper_Factory implements Factory<TransferHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CancellableExecutor> cancellableExecutorProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  public TransferHelper_Factory(Provider<Context> contextProvider,
      Provider<CancellableExecutor> cancellableExecutorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    this.contextProvider = contextProvider;
    this.cancellableExecutorProvider = cancellableExecutorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  @Override
  public TransferHelper get() {
    // The providers are queried in the same order as the constructor parameters. Reordering this
    // call would pass values to the wrong parameters only if two of them had the same type, which
    // none do here.
    return newInstance(contextProvider.get(), cancellableExecutorProvider.get(), accountManagerProvider.get(), cloudAppMonProxyProvider.get());
  }

  public static TransferHelper_Factory create(Provider<Context> contextProvider,
      Provider<CancellableExecutor> cancellableExecutorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    return new TransferHelper_Factory(contextProvider, cancellableExecutorProvider, accountManagerProvider, cloudAppMonProxyProvider);
  }

  /**
   * Callers that already hold all four dependencies can use this to skip the providers.
   */
  public static TransferHelper newInstance(Context context,
      CancellableExecutor cancellableExecutor, OnlineStorageAccountManager accountManager,
      CloudAppMonProxy cloudAppMonProxy) {
    return new TransferHelper(context, cancellableExecutor, accountManager, cloudAppMonProxy);
  }
}
