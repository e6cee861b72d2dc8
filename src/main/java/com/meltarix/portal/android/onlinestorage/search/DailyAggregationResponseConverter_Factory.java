/*
 * Supplies DailyAggregationResponseConverter objects for Dagger. The converter needs no
 * dependencies, so create always returns the one shared INSTANCE, while each get call builds a
 * fresh converter through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.Factory;

public final class DailyAggregationResponseConverter_Factory
    implements Factory<DailyAggregationResponseConverter> {
  private static final DailyAggregationResponseConverter_Factory INSTANCE =
      new DailyAggregationResponseConverter_Factory();

  @Override
  public DailyAggregationResponseConverter get() {
    return newInstance();
  }

  public static DailyAggregationResponseConverter_Factory create() {
    return INSTANCE;
  }

  public static DailyAggregationResponseConverter newInstance() {
    return new DailyAggregationResponseConverter();
  }
}
