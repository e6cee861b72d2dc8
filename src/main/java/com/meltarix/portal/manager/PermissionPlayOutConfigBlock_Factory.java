/*
 * Dagger factory for PermissionPlayOutConfigBlock. It holds providers for SharedPreferences and
 * Context, and each get() builds a new block from them. create() builds the factory, and
 * newInstance() lets callers construct the block directly.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPlayOutConfigBlock_Factory implements Factory<PermissionPlayOutConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public PermissionPlayOutConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionPlayOutConfigBlock get() {
    // The preferences are wrapped in DoubleCheck.lazy, so the provider is first queried when the
    // block calls get() on that Lazy, and the result is reused afterwards. The Context, by
    // contrast, is resolved right away.
    return newInstance(DoubleCheck.lazy(preferencesProvider), contextProvider.get());
  }

  public static PermissionPlayOutConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new PermissionPlayOutConfigBlock_Factory(preferencesProvider, contextProvider);
  }

  public static PermissionPlayOutConfigBlock newInstance(Lazy<SharedPreferences> preferences,
      Context context) {
    return new PermissionPlayOutConfigBlock(preferences, context);
  }
}
