/*
 * Builds ProductsRepo instances for Dagger from three providers: the products database, a map of
 * PlayStoreDetail values keyed by string, and a coroutine dispatcher for background work. The
 * factory route (create, then get) resolves each provider only when get runs. The static
 * newInstance lets callers that already hold the three values construct directly. Neither route
 * caches anything, so every call yields a new repository.
 */
package com.meltarix.portal.android.inapppurchase;

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProductsRepo_Factory implements Factory<ProductsRepo> {
  private final Provider<ProductsDatabase> databaseProvider;

  private final Provider<Map<String, PlayStoreDetail>> freeProductsProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public ProductsRepo_Factory(Provider<ProductsDatabase> databaseProvider,
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.databaseProvider = databaseProvider;
    this.freeProductsProvider = freeProductsProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Each call queries all three providers anew and passes the results in constructor order;
   * whether those values are shared depends on how the providers are scoped.
   */
  @Override
  public ProductsRepo get() {
    return newInstance(databaseProvider.get(), freeProductsProvider.get(), backgroundDispatcherProvider.get());
  }

  public static ProductsRepo_Factory create(Provider<ProductsDatabase> databaseProvider,
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new ProductsRepo_Factory(databaseProvider, freeProductsProvider, backgroundDispatcherProvider);
  }

  public static ProductsRepo newInstance(ProductsDatabase database,
      Map<String, PlayStoreDetail> freeProducts, CoroutineDispatcher backgroundDispatcher) {
    return new ProductsRepo(database, freeProducts, backgroundDispatcher);
  }
}
