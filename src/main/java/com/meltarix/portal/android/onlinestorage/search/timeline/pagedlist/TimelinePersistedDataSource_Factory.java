/*
 * Builds TimelinePersistedDataSource objects for Dagger from six Providers, one per constructor
 * argument. Providers are stored at construction, whether through the constructor or create(), and
 * are not read until get() runs. Each get() pulls one value from every provider in the
 * constructor's argument order and passes them to newInstance(), which calls the data source's
 * constructor with no further work. No value is cached, so every get() yields a separate data
 * source.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelinePersistedDataSource_Factory
    implements Factory<TimelinePersistedDataSource> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<DailyAggregationConverter> dailyAggregationConverterProvider;

  private final Provider<TimelineStoreItemToTimelineItemConverter> storeItemsConverterProvider;

  /**
   * This field holds a Provider whose get() returns a TimelineStoreProvider object, and that
   * object, not the field itself, is what the data source receives.
   */
  private final Provider<TimelineStoreProvider> timelineStoreProvider;

  private final Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

  private final Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider;

  public TimelinePersistedDataSource_Factory(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider,
      Provider<TimelineStoreItemToTimelineItemConverter> storeItemsConverterProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider,
      Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dailyAggregationConverterProvider = dailyAggregationConverterProvider;
    this.storeItemsConverterProvider = storeItemsConverterProvider;
    this.timelineStoreProvider = timelineStoreProvider;
    this.timeLineLoadingTimeTrackerProvider = timeLineLoadingTimeTrackerProvider;
    this.networkResponseInconsistencyDetectorProvider = networkResponseInconsistencyDetectorProvider;
  }

  @Override
  public TimelinePersistedDataSource get() {
    // Each call resolves all six providers again and returns a new data source; Java evaluates the
    // arguments left to right, so a provider that throws stops construction before any later
    // provider is asked.
    return newInstance(searchRepositoryProvider.get(), dailyAggregationConverterProvider.get(), storeItemsConverterProvider.get(), timelineStoreProvider.get(), timeLineLoadingTimeTrackerProvider.get(), networkResponseInconsistencyDetectorProvider.get());
  }

  /**
   * Static counterpart of the constructor for wiring the factory; it takes the providers in the
   * same order the constructor stores them.
   */
  public static TimelinePersistedDataSource_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider,
      Provider<TimelineStoreItemToTimelineItemConverter> storeItemsConverterProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider,
      Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider) {
    return new TimelinePersistedDataSource_Factory(searchRepositoryProvider, dailyAggregationConverterProvider, storeItemsConverterProvider, timelineStoreProvider, timeLineLoadingTimeTrackerProvider, networkResponseInconsistencyDetectorProvider);
  }

  /**
   * Constructs the data source directly from already resolved values, bypassing the providers
   * entirely.
   */
  public static TimelinePersistedDataSource newInstance(SearchRepository searchRepository,
      DailyAggregationConverter dailyAggregationConverter,
      TimelineStoreItemToTimelineItemConverter storeItemsConverter,
      TimelineStoreProvider timelineStoreProvider,
      TimeLineLoadingTimeTracker timeLineLoadingTimeTracker,
      NetworkResponseInconsistencyDetector networkResponseInconsistencyDetector) {
    return new TimelinePersistedDataSource(searchRepository, dailyAggregationConverter, storeItemsConverter, timelineStoreProvider, timeLineLoadingTimeTracker, networkResponseInconsistencyDetector);
  }
}
