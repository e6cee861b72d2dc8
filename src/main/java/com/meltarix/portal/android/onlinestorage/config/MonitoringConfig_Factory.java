/*
 * Constructs MonitoringConfig from a Context and a MonitoringLogStore, both supplied through
 * providers held since construction. Dependencies are pulled only inside get(), so creating the
 * factory via create() instantiates neither of them.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitoringConfig_Factory implements Factory<MonitoringConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

  public MonitoringConfig_Factory(Provider<Context> contextProvider,
      Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    this.contextProvider = contextProvider;
    this.monitoringLogStoreProvider = monitoringLogStoreProvider;
  }

  @Override
  public MonitoringConfig get() {
    // The Context is fetched before the log store, matching the constructor order. Each call
    // produces a separate MonitoringConfig.
    return newInstance(contextProvider.get(), monitoringLogStoreProvider.get());
  }

  public static MonitoringConfig_Factory create(Provider<Context> contextProvider,
      Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    return new MonitoringConfig_Factory(contextProvider, monitoringLogStoreProvider);
  }

  public static MonitoringConfig newInstance(Context context,
      MonitoringLogStore monitoringLogStore) {
    return new MonitoringConfig(context, monitoringLogStore);
  }
}
