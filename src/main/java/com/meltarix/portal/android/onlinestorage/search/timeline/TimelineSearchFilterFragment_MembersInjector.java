/*
 * Fills the two dependency fields of an existing TimelineSearchFilterFragment: a
 * TimelineSearchFilterViewModelFactory and a Tracker. injectMembers pulls one value from each
 * stored Provider and writes it into the fragment. The two static methods each set one field from
 * a value already in hand.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineSearchFilterFragment_MembersInjector implements MembersInjector<TimelineSearchFilterFragment> {
  /**
   * Yields TimelineSearchFilterViewModelFactory objects. That type, not the field's name, fixes
   * what ends up in the fragment's timelineSearchResultsViewModelFactory field.
   */
  private final Provider<TimelineSearchFilterViewModelFactory>
      timelineSearchResultsViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchFilterFragment_MembersInjector(
      Provider<TimelineSearchFilterViewModelFactory>
          timelineSearchResultsViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.timelineSearchResultsViewModelFactoryProvider =
        timelineSearchResultsViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchFilterFragment> create(
      Provider<TimelineSearchFilterViewModelFactory>
          timelineSearchResultsViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new TimelineSearchFilterFragment_MembersInjector(
        timelineSearchResultsViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchFilterFragment instance) {
    instance.timelineSearchResultsViewModelFactory =
        timelineSearchResultsViewModelFactoryProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static void injectTimelineSearchResultsViewModelFactory(
      TimelineSearchFilterFragment instance,
      TimelineSearchFilterViewModelFactory timelineSearchResultsViewModelFactory) {
    instance.timelineSearchResultsViewModelFactory = timelineSearchResultsViewModelFactory;
  }

  /**
   * Sets the tracker alone, with no Provider lookup.
   */
  public static void injectTracker(TimelineSearchFilterFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
