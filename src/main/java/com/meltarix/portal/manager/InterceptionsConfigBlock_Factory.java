/*
 * Provides InterceptionsConfigBlock objects to Dagger. The only dependency, SharedPreferences,
 * reaches each block through a DoubleCheck lazy made in get(), so the provider is called only on
 * first use and the value is kept afterwards. newInstance() is the path that takes a caller-built
 * Lazy.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptionsConfigBlock_Factory implements Factory<InterceptionsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public InterceptionsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InterceptionsConfigBlock get() {
    // A new lazy is made per call, so separate blocks each resolve the preferences once on their
    // own.
    return new InterceptionsConfigBlock(DoubleCheck.lazy(preferencesProvider));
  }

  public static InterceptionsConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new InterceptionsConfigBlock_Factory(preferencesProvider);
  }

  public static InterceptionsConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new InterceptionsConfigBlock(preferences);
  }
}
