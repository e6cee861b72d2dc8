/*
 * Supplies DailyAggregationConverter objects to Dagger; each get() call builds a new converter
 * through newInstance().
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import dagger.internal.Factory;

public final class DailyAggregationConverter_Factory
    implements Factory<DailyAggregationConverter> {
  /**
   * The factory has no fields, so this single instance is what create() returns to every caller.
   */
  private static final DailyAggregationConverter_Factory INSTANCE = new DailyAggregationConverter_Factory();

  @Override
  public DailyAggregationConverter get() {
    return newInstance();
  }

  public static DailyAggregationConverter_Factory create() {
    return INSTANCE;
  }

  public static DailyAggregationConverter newInstance() {
    return new DailyAggregationConverter();
  }
}
