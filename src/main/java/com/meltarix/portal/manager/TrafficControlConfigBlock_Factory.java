/*
 * Dagger factory for TrafficControlConfigBlock. Each get() creates a new block with
 * SharedPreferences supplied through a Lazy.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficControlConfigBlock_Factory implements Factory<TrafficControlConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public TrafficControlConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrafficControlConfigBlock get() {
    // DoubleCheck.lazy defers asking the provider for the preferences until the block first uses
    // them, then caches that instance.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static TrafficControlConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new TrafficControlConfigBlock_Factory(preferencesProvider);
  }

  public static TrafficControlConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new TrafficControlConfigBlock(preferences);
  }
}
