/*
 * Dagger factory for SmartInboxConfigBlock. Each get() creates a new block that receives
 * SharedPreferences as a Lazy.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartInboxConfigBlock_Factory implements Factory<SmartInboxConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SmartInboxConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartInboxConfigBlock get() {
    // The Lazy wrapper queries the provider on first access and reuses that instance, so
    // constructing the block does not resolve the preferences.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static SmartInboxConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SmartInboxConfigBlock_Factory(preferencesProvider);
  }

  public static SmartInboxConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new SmartInboxConfigBlock(preferences);
  }
}
