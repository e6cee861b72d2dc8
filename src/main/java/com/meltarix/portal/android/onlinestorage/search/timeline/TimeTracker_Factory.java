/*
 * Builds a TimeTracker around a CurrentTime source, and get() returns a new TimeTracker on every
 * call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTracker_Factory implements Factory<TimeTracker> {
  private final Provider<CurrentTime> timeProvider;

  public TimeTracker_Factory(Provider<CurrentTime> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public TimeTracker get() {
    return new TimeTracker(timeProvider.get());
  }

  public static TimeTracker_Factory create(Provider<CurrentTime> timeProvider) {
    return new TimeTracker_Factory(timeProvider);
  }

  /**
   * The parameter named timeProvider is a CurrentTime value, not a Provider, and is passed
   * straight to the constructor.
   */
  public static TimeTracker newInstance(CurrentTime timeProvider) {
    return new TimeTracker(timeProvider);
  }
}
