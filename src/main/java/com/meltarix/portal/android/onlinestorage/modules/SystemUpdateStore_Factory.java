/*
 * Dagger factory that builds a SystemUpdateStore around an injected Context; create() wraps the
 * provider and get() makes a new store on each call.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemUpdateStore_Factory implements Factory<SystemUpdateStore> {
  private final Provider<Context> contextProvider;

  public SystemUpdateStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemUpdateStore get() {
    // The Context is fetched from the provider on each get(), not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static SystemUpdateStore_Factory create(Provider<Context> contextProvider) {
    return new SystemUpdateStore_Factory(contextProvider);
  }

  public static SystemUpdateStore newInstance(Context context) {
    return new SystemUpdateStore(context);
  }
}
