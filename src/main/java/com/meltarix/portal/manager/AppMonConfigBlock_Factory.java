/*
 * Hands AppMonConfigBlock objects to Dagger, each built around a lazily resolved
 * SharedPreferences. The DoubleCheck wrapper made in get() asks the provider only on first use and
 * returns the same object on later reads. newInstance() is the direct route for callers that
 * already hold a Lazy.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMonConfigBlock_Factory implements Factory<AppMonConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AppMonConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppMonConfigBlock get() {
    // The lazy is made per block rather than per factory, so every new block resolves the
    // preferences once on its own.
    return new AppMonConfigBlock(DoubleCheck.lazy(preferencesProvider));
  }

  public static AppMonConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AppMonConfigBlock_Factory(preferencesProvider);
  }

  public static AppMonConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new AppMonConfigBlock(preferences);
  }
}
