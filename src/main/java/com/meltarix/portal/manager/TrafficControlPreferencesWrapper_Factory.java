/*
 * Dagger factory for TrafficControlPreferencesWrapper. It combines SharedPreferences and a
 * TimeProvider from their providers into a new wrapper on each get(). create() and newInstance()
 * give the factory and direct-construction paths.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficControlPreferencesWrapper_Factory implements Factory<TrafficControlPreferencesWrapper> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<TimeProvider> timeProvider;

  public TrafficControlPreferencesWrapper_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<TimeProvider> timeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TrafficControlPreferencesWrapper get() {
    // Unlike the config-block factories, nothing is lazy here: both providers are called
    // immediately, so the preferences are resolved when the wrapper is built.
    return newInstance(preferencesProvider.get(), timeProvider.get());
  }

  public static TrafficControlPreferencesWrapper_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<TimeProvider> timeProvider) {
    return new TrafficControlPreferencesWrapper_Factory(preferencesProvider, timeProvider);
  }

  public static TrafficControlPreferencesWrapper newInstance(SharedPreferences preferences,
      TimeProvider timeProvider) {
    return new TrafficControlPreferencesWrapper(preferences, timeProvider);
  }
}
