/*
 * Supplies EventBusToRxJavaConverter objects for Dagger through one shared INSTANCE. Each get
 * builds a new converter, but the converter has no fields and registers its observers on
 * EventBus.getDefault(), so separate converters all observe the same bus.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.Factory;

public final class EventBusToRxJavaConverter_Factory implements Factory<EventBusToRxJavaConverter> {
  private static final EventBusToRxJavaConverter_Factory INSTANCE =
      new EventBusToRxJavaConverter_Factory();

  @Override
  public EventBusToRxJavaConverter get() {
    return newInstance();
  }

  public static EventBusToRxJavaConverter_Factory create() {
    return INSTANCE;
  }

  public static EventBusToRxJavaConverter newInstance() {
    return new EventBusToRxJavaConverter();
  }
}
