/*
 * Supplies AnalyticsConfigBlock objects to Dagger from a single SharedPreferences provider. get()
 * defers the preferences lookup behind a DoubleCheck lazy until the block first reads it, and
 * keeps the result afterwards. create() builds the factory, and newInstance() accepts an existing
 * Lazy instead.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsConfigBlock_Factory implements Factory<AnalyticsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AnalyticsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsConfigBlock get() {
    // Each call makes a new lazy wrapper, so two blocks from this factory never share one cached
    // lookup.
    return new AnalyticsConfigBlock(DoubleCheck.lazy(preferencesProvider));
  }

  public static AnalyticsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AnalyticsConfigBlock_Factory(preferencesProvider);
  }

  public static AnalyticsConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new AnalyticsConfigBlock(preferences);
  }
}
