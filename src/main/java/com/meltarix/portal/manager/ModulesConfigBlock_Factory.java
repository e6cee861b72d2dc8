/*
 * Supplies a new ModulesConfigBlock on each get(), handing it SharedPreferences through a lazy
 * wrapper instead of an instance fetched up front.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModulesConfigBlock_Factory implements Factory<ModulesConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ModulesConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ModulesConfigBlock get() {
    // DoubleCheck.lazy leaves the provider untouched until the block first calls get() on it, then
    // caches that one result for this block.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static ModulesConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new ModulesConfigBlock_Factory(preferencesProvider);
  }

  public static ModulesConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new ModulesConfigBlock(preferences);
  }
}
