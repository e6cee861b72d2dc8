package com.meltarix.portal.android.inapppurchase.api;

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector for InAppPurchaseApi. The fields are Kotlin lateinit properties, whose
 * backing fields are written directly, as Dagger does for them.
 */
public final class InAppPurchaseApi_MembersInjector implements MembersInjector<InAppPurchaseApi> {
  private final Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

  private final Provider<ProductsDatabase> databaseProvider;

  public InAppPurchaseApi_MembersInjector(Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ProductsDatabase> databaseProvider) {
    this.playStoreDataFetcherProvider = playStoreDataFetcherProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<InAppPurchaseApi> create(
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ProductsDatabase> databaseProvider) {
    return new InAppPurchaseApi_MembersInjector(playStoreDataFetcherProvider, databaseProvider);
  }

  @Override
  public void injectMembers(InAppPurchaseApi instance) {
    injectPlayStoreDataFetcher(instance, playStoreDataFetcherProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi.playStoreDataFetcher")
  public static void injectPlayStoreDataFetcher(InAppPurchaseApi instance,
      PlayStoreDataFetcher playStoreDataFetcher) {
    instance.playStoreDataFetcher = playStoreDataFetcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi.database")
  public static void injectDatabase(InAppPurchaseApi instance, ProductsDatabase database) {
    instance.database = database;
  }
}
