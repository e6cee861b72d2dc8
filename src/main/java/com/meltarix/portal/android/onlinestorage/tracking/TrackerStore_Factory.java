/*
 * Supplies TrackerStore objects for dependency injection. Each get() takes a SharedPreferences
 * from the stored provider and passes it to newInstance, which calls the constructor, so every
 * call builds a new TrackerStore. create() only wraps the provider.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerStore_Factory implements Factory<TrackerStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public TrackerStore_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrackerStore get() {
    return newInstance(preferencesProvider.get());
  }

  public static TrackerStore_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new TrackerStore_Factory(preferencesProvider);
  }

  public static TrackerStore newInstance(SharedPreferences preferences) {
    return new TrackerStore(preferences);
  }
}
