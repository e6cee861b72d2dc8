/*
 * Dagger factory for CocosConfigHandler. Each get() takes the current set of config blocks from
 * its provider and wraps the SharedPreferences provider in a Lazy, then passes both to
 * newInstance. The static create() only stores the two providers and resolves nothing.
 */
package com.meltarix.portal.cocosconfig;

import android.content.SharedPreferences;

import com.meltarix.portal.cocosconfig.network.ConfigDocument;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class CocosConfigHandler_Factory implements Factory<CocosConfigHandler> {
  private final Provider<Set<ConfigBlock<ConfigDocument>>> availableConfigBlocksProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CocosConfigHandler_Factory(
      Provider<Set<ConfigBlock<ConfigDocument>>> availableConfigBlocksProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.availableConfigBlocksProvider = availableConfigBlocksProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CocosConfigHandler get() {
    // DoubleCheck.lazy defers the SharedPreferences lookup until the handler first calls get() on
    // the Lazy, then returns that same instance on every later call for this handler.
    return newInstance(
        availableConfigBlocksProvider.get(), DoubleCheck.lazy(preferencesProvider));
  }

  public static CocosConfigHandler_Factory create(
      Provider<Set<ConfigBlock<ConfigDocument>>> availableConfigBlocksProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CocosConfigHandler_Factory(availableConfigBlocksProvider, preferencesProvider);
  }

  public static CocosConfigHandler newInstance(
      Set<ConfigBlock<ConfigDocument>> availableConfigBlocks,
      Lazy<SharedPreferences> preferences) {
    return new CocosConfigHandler(availableConfigBlocks, preferences);
  }
}
