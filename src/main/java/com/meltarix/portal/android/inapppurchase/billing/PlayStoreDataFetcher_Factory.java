/*
 * Builds PlayStoreDataFetcher objects around a BillingClientProvider. get pulls the billing
 * provider each time and constructs a new fetcher, so fetchers are not cached here; when the
 * injected provider is memoized, as in DaggerInAppPurchaseComponent, every fetcher shares one
 * BillingClientProvider.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayStoreDataFetcher_Factory implements Factory<PlayStoreDataFetcher> {
  private final Provider<BillingClientProvider> billingClientProvider;

  public PlayStoreDataFetcher_Factory(Provider<BillingClientProvider> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public PlayStoreDataFetcher get() {
    return newInstance(billingClientProvider.get());
  }

  public static PlayStoreDataFetcher_Factory create(
      Provider<BillingClientProvider> billingClientProvider) {
    return new PlayStoreDataFetcher_Factory(billingClientProvider);
  }

  public static PlayStoreDataFetcher newInstance(BillingClientProvider billingClientProvider) {
    return new PlayStoreDataFetcher(billingClientProvider);
  }
}
