/*
 * Builds TimelineSearchEventBus objects. create() always hands back the one shared, stateless
 * factory, yet get() and newInstance() each construct a new bus per call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import dagger.internal.Factory;

public final class TimelineSearchEventBus_Factory implements Factory<TimelineSearchEventBus> {
  private static final TimelineSearchEventBus_Factory INSTANCE =
      new TimelineSearchEventBus_Factory();

  @Override
  public TimelineSearchEventBus get() {
    return new TimelineSearchEventBus();
  }

  public static TimelineSearchEventBus_Factory create() {
    return INSTANCE;
  }

  public static TimelineSearchEventBus newInstance() {
    return new TimelineSearchEventBus();
  }
}
