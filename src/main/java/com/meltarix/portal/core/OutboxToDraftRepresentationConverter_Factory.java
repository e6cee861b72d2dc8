/*
 * Dagger factory for OutboxToDraftRepresentationConverter, whose only dependency is a
 * TimeProvider. get() resolves that provider and builds a new converter on every call. create and
 * newInstance give static routes to the factory and to the converter.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxToDraftRepresentationConverter_Factory implements Factory<OutboxToDraftRepresentationConverter> {
  private final Provider<TimeProvider> timeProvider;

  public OutboxToDraftRepresentationConverter_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public OutboxToDraftRepresentationConverter get() {
    return newInstance(timeProvider.get());
  }

  public static OutboxToDraftRepresentationConverter_Factory create(
      Provider<TimeProvider> timeProvider) {
    return new OutboxToDraftRepresentationConverter_Factory(timeProvider);
  }

  public static OutboxToDraftRepresentationConverter newInstance(TimeProvider timeProvider) {
    return new OutboxToDraftRepresentationConverter(timeProvider);
  }
}
