/*
 * Produces TrafficControlConfig instances through Dagger's Factory contract, backed by one Context
 * provider that is read on each get().
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficControlConfig_Factory implements Factory<TrafficControlConfig> {
  private final Provider<Context> contextProvider;

  public TrafficControlConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrafficControlConfig get() {
    // Nothing is cached: two calls give two distinct TrafficControlConfig objects, even when the
    // provider returns the same Context.
    return newInstance(contextProvider.get());
  }

  public static TrafficControlConfig_Factory create(Provider<Context> contextProvider) {
    return new TrafficControlConfig_Factory(contextProvider);
  }

  public static TrafficControlConfig newInstance(Context context) {
    return new TrafficControlConfig(context);
  }
}
