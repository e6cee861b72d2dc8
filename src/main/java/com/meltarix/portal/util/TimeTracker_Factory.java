/*
 * Builds a new TimeTracker on each get, asking the stored provider for a TimeProvider at that
 * moment rather than once at construction. newInstance skips the provider and builds directly.
 */
package com.meltarix.portal.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTracker_Factory implements Factory<TimeTracker> {
  private final Provider<TimeProvider> timeProvider;

  public TimeTracker_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public TimeTracker get() {
    return newInstance(timeProvider.get());
  }

  public static TimeTracker_Factory create(Provider<TimeProvider> timeProvider) {
    return new TimeTracker_Factory(timeProvider);
  }

  public static TimeTracker newInstance(TimeProvider timeProvider) {
    return new TimeTracker(timeProvider);
  }
}
