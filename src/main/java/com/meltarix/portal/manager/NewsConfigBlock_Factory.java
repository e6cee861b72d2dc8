/*
 * Supplies a new NewsConfigBlock on each get(), handing it SharedPreferences through a lazy
 * wrapper instead of an instance fetched up front.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsConfigBlock_Factory implements Factory<NewsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NewsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewsConfigBlock get() {
    // DoubleCheck.lazy leaves the provider untouched until the block first reads it, then returns
    // the same object on later reads.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static NewsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new NewsConfigBlock_Factory(preferencesProvider);
  }

  public static NewsConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new NewsConfigBlock(preferences);
  }
}
