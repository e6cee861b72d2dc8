/*
 * Wraps a map of PlayStoreDetail values with string keys in a FreeProductsProvider. get fetches
 * the map from its provider and builds a new wrapper each time; when the map is bound as a fixed
 * instance, as in DaggerInAppPurchaseComponent, all wrappers see the same map object.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FreeProductsProvider_Factory implements Factory<FreeProductsProvider> {
  private final Provider<Map<String, PlayStoreDetail>> freeProductsProvider;

  public FreeProductsProvider_Factory(
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider) {
    this.freeProductsProvider = freeProductsProvider;
  }

  @Override
  public FreeProductsProvider get() {
    return newInstance(freeProductsProvider.get());
  }

  public static FreeProductsProvider_Factory create(
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider) {
    return new FreeProductsProvider_Factory(freeProductsProvider);
  }

  public static FreeProductsProvider newInstance(
      Map<String, PlayStoreDetail> freeProducts) {
    return new FreeProductsProvider(freeProducts);
  }
}
