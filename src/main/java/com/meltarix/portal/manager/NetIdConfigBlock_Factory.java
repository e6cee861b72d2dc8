/*
 * Supplies a new NetIdConfigBlock on each get(), handing it SharedPreferences through a lazy
 * wrapper instead of an instance fetched up front.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetIdConfigBlock_Factory implements Factory<NetIdConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NetIdConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NetIdConfigBlock get() {
    // DoubleCheck.lazy leaves the provider untouched until the block first reads it, then returns
    // the same object on later reads.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static NetIdConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new NetIdConfigBlock_Factory(preferencesProvider);
  }

  public static NetIdConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new NetIdConfigBlock(preferences);
  }
}
