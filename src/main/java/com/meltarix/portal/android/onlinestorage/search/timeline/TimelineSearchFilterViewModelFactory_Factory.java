/*
 * Constructs TimelineSearchFilterViewModelFactory objects from four dependencies: the account
 * manager, the search event bus, the timeline item database provider and the tracker. get() draws
 * one value from each Provider and passes them to the constructor, producing a new view model
 * factory on every call. newInstance does the same with values the caller already has. Whether
 * several factories share one event bus depends on how its Provider is bound, since
 * TimelineSearchEventBus_Factory builds a new bus on each get().
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineSearchFilterViewModelFactory_Factory implements Factory<TimelineSearchFilterViewModelFactory> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

  /**
   * A Provider whose values are TimelineItemDatabaseProvider objects. It is queried once for each
   * view model factory built.
   */
  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchFilterViewModelFactory_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<Tracker> trackerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.timelineSearchEventBusProvider = timelineSearchEventBusProvider;
    this.timelineItemDatabaseProvider = timelineItemDatabaseProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TimelineSearchFilterViewModelFactory get() {
    // Arguments go in the constructor's parameter order. The four types all differ, so a swapped
    // pair would not compile.
    return new TimelineSearchFilterViewModelFactory(
        onlineStorageAccountManagerProvider.get(),
        timelineSearchEventBusProvider.get(),
        timelineItemDatabaseProvider.get(),
        trackerProvider.get());
  }

  public static TimelineSearchFilterViewModelFactory_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<Tracker> trackerProvider) {
    return new TimelineSearchFilterViewModelFactory_Factory(
        onlineStorageAccountManagerProvider,
        timelineSearchEventBusProvider,
        timelineItemDatabaseProvider,
        trackerProvider);
  }

  /**
   * Bypasses every Provider and uses the four given values as they are.
   */
  public static TimelineSearchFilterViewModelFactory newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      TimelineSearchEventBus timelineSearchEventBus,
      TimelineItemDatabaseProvider timelineItemDatabaseProvider,
      Tracker tracker) {
    return new TimelineSearchFilterViewModelFactory(
        onlineStorageAccountManager,
        timelineSearchEventBus,
        timelineItemDatabaseProvider,
        tracker);
  }
}
