/*
 * Provides CrashTrackingConfig objects built from a single Context provider. Each get() reads the
 * provider and constructs a new config, with no caching inside this factory.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashTrackingConfig_Factory implements Factory<CrashTrackingConfig> {
  private final Provider<Context> contextProvider;

  public CrashTrackingConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashTrackingConfig get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The returned factory keeps a reference to the given provider for its whole lifetime.
   */
  public static CrashTrackingConfig_Factory create(Provider<Context> contextProvider) {
    return new CrashTrackingConfig_Factory(contextProvider);
  }

  public static CrashTrackingConfig newInstance(Context context) {
    return new CrashTrackingConfig(context);
  }
}
