/*
 * Builds WebLoginConfigBlock objects for Dagger from a SharedPreferences provider, handing the
 * block a lazy wrapper rather than the preferences themselves.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebLoginConfigBlock_Factory implements Factory<WebLoginConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public WebLoginConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WebLoginConfigBlock get() {
    // DoubleCheck.lazy defers the provider call until the Lazy's first get and then caches that
    // result, so each block reads its preferences at most once.
    return new WebLoginConfigBlock(DoubleCheck.lazy(preferencesProvider));
  }

  public static WebLoginConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new WebLoginConfigBlock_Factory(preferencesProvider);
  }

  public static WebLoginConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new WebLoginConfigBlock(preferences);
  }
}
