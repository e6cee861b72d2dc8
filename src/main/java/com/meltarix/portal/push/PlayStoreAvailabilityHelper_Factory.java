/*
 * Dagger factory for PlayStoreAvailabilityHelper: get() builds a new helper on every call, with no
 * caching, from the current Preferences and Context providers passed to the constructor in that
 * order.
 */
package com.meltarix.portal.push;

import android.content.Context;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayStoreAvailabilityHelper_Factory implements Factory<PlayStoreAvailabilityHelper> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public PlayStoreAvailabilityHelper_Factory(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayStoreAvailabilityHelper get() {
    return new PlayStoreAvailabilityHelper(preferencesProvider.get(), contextProvider.get());
  }

  public static PlayStoreAvailabilityHelper_Factory create(
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider) {
    return new PlayStoreAvailabilityHelper_Factory(preferencesProvider, contextProvider);
  }

  /**
   * Lets callers construct a helper from ready values without any providers, using the same
   * argument order as get().
   */
  public static PlayStoreAvailabilityHelper newInstance(Preferences preferences, Context context) {
    return new PlayStoreAvailabilityHelper(preferences, context);
  }
}
