/*
 * Builds TimelineMemoryDataSource objects for Dagger from four Providers, one per constructor
 * argument. The constructor or create() stores the providers; get() then asks each provider for a
 * value and passes the four values to newInstance(), which calls the data source's constructor.
 * Provider calls happen in argument order, and nothing is cached here, so whether a dependency is
 * shared between data sources depends only on the providers supplied.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineMemoryDataSource_Factory
    implements Factory<TimelineMemoryDataSource> {
  /**
   * Providers are kept rather than values so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<DailyAggregationConverter> dailyAggregationConverterProvider;

  private final Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider;

  public TimelineMemoryDataSource_Factory(
      Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider,
      Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    this.networkResponseInconsistencyDetectorProvider = networkResponseInconsistencyDetectorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dailyAggregationConverterProvider = dailyAggregationConverterProvider;
    this.timelineInconsistencyMonitoringProvider = timelineInconsistencyMonitoringProvider;
  }

  @Override
  public TimelineMemoryDataSource get() {
    // Resolves every dependency again on each call and yields a new data source each time; the
    // argument order must match newInstance().
    return newInstance(networkResponseInconsistencyDetectorProvider.get(), searchRepositoryProvider.get(), dailyAggregationConverterProvider.get(), timelineInconsistencyMonitoringProvider.get());
  }

  /**
   * Static counterpart of the constructor; the parameter order here is the order in which the
   * providers are stored and later used.
   */
  public static TimelineMemoryDataSource_Factory create(
      Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider,
      Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    return new TimelineMemoryDataSource_Factory(networkResponseInconsistencyDetectorProvider, searchRepositoryProvider, dailyAggregationConverterProvider, timelineInconsistencyMonitoringProvider);
  }

  /**
   * Lets callers that already hold the four values construct the data source without going through
   * providers.
   */
  public static TimelineMemoryDataSource newInstance(
      NetworkResponseInconsistencyDetector networkResponseInconsistencyDetector,
      SearchRepository searchRepository, DailyAggregationConverter dailyAggregationConverter,
      TimelineInconsistencyMonitoring timelineInconsistencyMonitoring) {
    return new TimelineMemoryDataSource(networkResponseInconsistencyDetector, searchRepository, dailyAggregationConverter, timelineInconsistencyMonitoring);
  }
}
