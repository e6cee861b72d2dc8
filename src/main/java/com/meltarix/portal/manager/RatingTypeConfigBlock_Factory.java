/*
 * Dagger factory for RatingTypeConfigBlock. Each get() hands a new block a Lazy over the injected
 * SharedPreferences provider.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingTypeConfigBlock_Factory implements Factory<RatingTypeConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RatingTypeConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RatingTypeConfigBlock get() {
    // DoubleCheck.lazy defers the SharedPreferences lookup until the block's first Lazy.get(), and
    // caches it for that block.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static RatingTypeConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new RatingTypeConfigBlock_Factory(preferencesProvider);
  }

  public static RatingTypeConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new RatingTypeConfigBlock(preferences);
  }
}
