/*
 * Builds a TimeLineLoadingTimeTracker around a TimeTracker. get() draws a TimeTracker from its
 * Provider and constructs a new tracker on every call, so this factory never shares one tracker
 * between callers.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeLineLoadingTimeTracker_Factory implements Factory<TimeLineLoadingTimeTracker> {
  private final Provider<TimeTracker> timeTrackerProvider;

  public TimeLineLoadingTimeTracker_Factory(Provider<TimeTracker> timeTrackerProvider) {
    this.timeTrackerProvider = timeTrackerProvider;
  }

  @Override
  public TimeLineLoadingTimeTracker get() {
    return new TimeLineLoadingTimeTracker(timeTrackerProvider.get());
  }

  public static TimeLineLoadingTimeTracker_Factory create(
      Provider<TimeTracker> timeTrackerProvider) {
    return new TimeLineLoadingTimeTracker_Factory(timeTrackerProvider);
  }

  /**
   * Uses a TimeTracker the caller already has, with no Provider lookup.
   */
  public static TimeLineLoadingTimeTracker newInstance(TimeTracker timeTracker) {
    return new TimeLineLoadingTimeTracker(timeTracker);
  }
}
