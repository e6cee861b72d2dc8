/*
 * Builds a SpotlightStore from a Context. get resolves the Context provider on every call and
 * passes it to newInstance, which creates a new store each time.
 */
package com.meltarix.portal.android.onlinestorage.spotlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotlightStore_Factory implements Factory<SpotlightStore> {
  private final Provider<Context> contextProvider;

  public SpotlightStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpotlightStore get() {
    return newInstance(contextProvider.get());
  }

  public static SpotlightStore_Factory create(Provider<Context> contextProvider) {
    return new SpotlightStore_Factory(contextProvider);
  }

  public static SpotlightStore newInstance(Context context) {
    return new SpotlightStore(context);
  }
}
