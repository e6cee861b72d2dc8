/*
 * Assembles IapConfigurationDownloader from five collaborators: request executors, the products
 * database, a Play Store data fetcher, a config validator and an IO coroutine dispatcher. The
 * factory holds one provider per collaborator and resolves them only when get runs, so building
 * the factory creates none of the collaborators. newInstance is the direct constructor route that
 * get delegates to, and other code may call it with ready-made values.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IapConfigurationDownloader_Factory implements Factory<IapConfigurationDownloader> {
  private final Provider<CocosRequestExecutors> requestExecutorsProvider;

  private final Provider<ProductsDatabase> databaseProvider;

  private final Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

  private final Provider<ConfigValidator> configValidatorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers without calling them, so a null provider would surface as an
   * exception only when get runs.
   */
  public IapConfigurationDownloader_Factory(Provider<CocosRequestExecutors> requestExecutorsProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ConfigValidator> configValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.requestExecutorsProvider = requestExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.playStoreDataFetcherProvider = playStoreDataFetcherProvider;
    this.configValidatorProvider = configValidatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * The providers are queried in constructor parameter order, so collaborators not yet created
   * come into being in that order. In DaggerInAppPurchaseComponent this factory sits behind a
   * DoubleCheck, so this runs once.
   */
  @Override
  public IapConfigurationDownloader get() {
    return newInstance(requestExecutorsProvider.get(), databaseProvider.get(), playStoreDataFetcherProvider.get(), configValidatorProvider.get(), ioDispatcherProvider.get());
  }

  public static IapConfigurationDownloader_Factory create(
      Provider<CocosRequestExecutors> requestExecutorsProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ConfigValidator> configValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new IapConfigurationDownloader_Factory(requestExecutorsProvider, databaseProvider, playStoreDataFetcherProvider, configValidatorProvider, ioDispatcherProvider);
  }

  public static IapConfigurationDownloader newInstance(
      CocosRequestExecutors requestExecutors, ProductsDatabase database,
      PlayStoreDataFetcher playStoreDataFetcher, ConfigValidator configValidator,
      CoroutineDispatcher ioDispatcher) {
    return new IapConfigurationDownloader(requestExecutors, database, playStoreDataFetcher, configValidator, ioDispatcher);
  }
}
