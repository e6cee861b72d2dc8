/*
 * Dagger factory that makes a fresh TimeStopwatch on every get; one shared factory instance serves
 * all type arguments.
 */
package com.meltarix.portal.android.mail.tracking.measurement.stopwatch;

import dagger.internal.Factory;

public final class TimeStopwatch_Factory<T> implements Factory<TimeStopwatch<T>> {
  private static final TimeStopwatch_Factory<?> INSTANCE = new TimeStopwatch_Factory<>();

  @Override
  public TimeStopwatch<T> get() {
    return newInstance();
  }

  public static <T> TimeStopwatch_Factory<T> create() {
    // The unchecked cast holds because the factory keeps no state tied to T.
    return (TimeStopwatch_Factory<T>) INSTANCE;
  }

  public static <T> TimeStopwatch<T> newInstance() {
    return new TimeStopwatch<T>();
  }
}
