/*
 * Dagger factory for SpamSettingsConfigBlock. Each get() creates a new block whose
 * SharedPreferences dependency is supplied lazily.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpamSettingsConfigBlock_Factory implements Factory<SpamSettingsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SpamSettingsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SpamSettingsConfigBlock get() {
    // DoubleCheck.lazy postpones the preferences lookup until the block first calls get(), and
    // caches the result for that block.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static SpamSettingsConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SpamSettingsConfigBlock_Factory(preferencesProvider);
  }

  public static SpamSettingsConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new SpamSettingsConfigBlock(preferences);
  }
}
