/*
 * Builds AdvertisementConfigBlock objects for Dagger's object graph from a SharedPreferences
 * provider and a Context provider. Each get() call wraps the preferences provider in a DoubleCheck
 * lazy, so the preferences are fetched only when the block first asks for them and are then
 * reused. The Context, by contrast, is fetched at once. create() wires the providers into a
 * factory, while newInstance() builds a block from values the caller already holds.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementConfigBlock_Factory implements Factory<AdvertisementConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public AdvertisementConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisementConfigBlock get() {
    return new AdvertisementConfigBlock(DoubleCheck.lazy(preferencesProvider), contextProvider.get());
  }

  public static AdvertisementConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new AdvertisementConfigBlock_Factory(preferencesProvider, contextProvider);
  }

  /**
   * Skips the providers entirely, so whether the preferences are cached depends on the Lazy the
   * caller passes in.
   */
  public static AdvertisementConfigBlock newInstance(Lazy<SharedPreferences> preferences, Context context) {
    return new AdvertisementConfigBlock(preferences, context);
  }
}
