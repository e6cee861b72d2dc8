/*
 * Supplies TimelineAlteredEventBus objects for Dagger. create always hands out the one shared
 * factory INSTANCE, while each get call returns a fresh bus object built by newInstance.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.Factory;

public final class TimelineAlteredEventBus_Factory implements Factory<TimelineAlteredEventBus> {
  private static final TimelineAlteredEventBus_Factory INSTANCE =
      new TimelineAlteredEventBus_Factory();

  @Override
  public TimelineAlteredEventBus get() {
    return newInstance();
  }

  public static TimelineAlteredEventBus_Factory create() {
    return INSTANCE;
  }

  public static TimelineAlteredEventBus newInstance() {
    return new TimelineAlteredEventBus();
  }
}
