/*
 * Supplies `PlayServicesAvailabilityChecker` instances for Dagger. Each `get()` takes a Context
 * from the stored provider and builds a new checker, while `newInstance` builds one from a Context
 * the caller supplies.
 */
package com.meltarix.portal.android.onlinestorage.play;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayServicesAvailabilityChecker_Factory
    implements Factory<PlayServicesAvailabilityChecker> {
  private final Provider<Context> contextProvider;

  public PlayServicesAvailabilityChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayServicesAvailabilityChecker get() {
    return new PlayServicesAvailabilityChecker(contextProvider.get());
  }

  public static PlayServicesAvailabilityChecker_Factory create(
      Provider<Context> contextProvider) {
    return new PlayServicesAvailabilityChecker_Factory(contextProvider);
  }

  /** Proxies {@link PlayServicesAvailabilityChecker#PlayServicesAvailabilityChecker}. */
  public static PlayServicesAvailabilityChecker newInstance(
      Context context) {
    return new PlayServicesAvailabilityChecker(context);
  }
}
