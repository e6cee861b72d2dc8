/*
 * Builds SearchRepository objects for Dagger from two providers, an account manager and a
 * DailyAggregationResponseConverter. get resolves both on every call and newInstance hands them to
 * the SearchRepository constructor in that order.
 */
package com.meltarix.portal.android.onlinestorage.search;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Asked anew on each get call; if backed by DailyAggregationResponseConverter_Factory, every
   * SearchRepository therefore receives its own newly built converter.
   */
  private final Provider<DailyAggregationResponseConverter>
      dailyAggregationResponseConverterProvider;

  public SearchRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.dailyAggregationResponseConverterProvider = dailyAggregationResponseConverterProvider;
  }

  @Override
  public SearchRepository get() {
    // Resolves the account manager before the converter on every call, with no caching here, so
    // two get calls give two separate repositories.
    return newInstance(
        onlineStorageAccountManagerProvider.get(), dailyAggregationResponseConverterProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider) {
    return new SearchRepository_Factory(
        onlineStorageAccountManagerProvider, dailyAggregationResponseConverterProvider);
  }

  /**
   * Static route for building a SearchRepository from ready values; its arguments follow the
   * constructor's order, so changes to that constructor must be mirrored here and in get.
   */
  public static SearchRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      DailyAggregationResponseConverter dailyAggregationResponseConverter) {
    return new SearchRepository(onlineStorageAccountManager, dailyAggregationResponseConverter);
  }
}
