/*
 * Produces CalDavConfigBlock objects for Dagger. Their only dependency, SharedPreferences, is
 * passed in through a DoubleCheck lazy, so it is resolved on the block's first access and cached
 * from then on. create() and the constructor just store the provider, and newInstance() takes a
 * ready Lazy.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalDavConfigBlock_Factory implements Factory<CalDavConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CalDavConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CalDavConfigBlock get() {
    // Nothing is read from the provider here; the provider is first consulted when the new block
    // calls get() on its Lazy.
    return new CalDavConfigBlock(DoubleCheck.lazy(preferencesProvider));
  }

  public static CalDavConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new CalDavConfigBlock_Factory(preferencesProvider);
  }

  public static CalDavConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new CalDavConfigBlock(preferences);
  }
}
