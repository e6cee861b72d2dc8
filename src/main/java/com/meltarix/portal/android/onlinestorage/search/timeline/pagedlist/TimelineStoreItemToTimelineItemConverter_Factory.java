/*
 * Supplies TimelineStoreItemToTimelineItemConverter objects to Dagger; get() builds a new
 * converter through newInstance() on each call, so this factory never shares converters.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import dagger.internal.Factory;

public final class TimelineStoreItemToTimelineItemConverter_Factory
    implements Factory<TimelineStoreItemToTimelineItemConverter> {
  /**
   * No fields, so create() returns this one shared instance.
   */
  private static final TimelineStoreItemToTimelineItemConverter_Factory INSTANCE = new TimelineStoreItemToTimelineItemConverter_Factory();

  @Override
  public TimelineStoreItemToTimelineItemConverter get() {
    return newInstance();
  }

  public static TimelineStoreItemToTimelineItemConverter_Factory create() {
    return INSTANCE;
  }

  public static TimelineStoreItemToTimelineItemConverter newInstance() {
    return new TimelineStoreItemToTimelineItemConverter();
  }
}
