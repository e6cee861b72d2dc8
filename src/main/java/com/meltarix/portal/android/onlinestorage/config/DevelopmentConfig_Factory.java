/*
 * Builds DevelopmentConfig objects for Dagger from a stored Context provider, resolving the
 * Context only when get() is called.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevelopmentConfig_Factory implements Factory<DevelopmentConfig> {
  private final Provider<Context> contextProvider;

  public DevelopmentConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevelopmentConfig get() {
    // A new DevelopmentConfig is constructed on every call, so any single-instance behaviour must
    // be imposed outside this class.
    return newInstance(contextProvider.get());
  }

  public static DevelopmentConfig_Factory create(Provider<Context> contextProvider) {
    return new DevelopmentConfig_Factory(contextProvider);
  }

  public static DevelopmentConfig newInstance(Context context) {
    return new DevelopmentConfig(context);
  }
}
