/*
 * Builds UsageMonitoring objects for dependency injection from four providers: application
 * context, monitoring context provider, monitoring config and monitoring log store. Each get()
 * call pulls one value from every provider and passes them to the constructor in a fixed order.
 * The static create method wraps four providers into a factory, while newInstance skips providers
 * and builds directly from values the caller already holds. Nothing is cached here, so whether
 * repeated get() calls share dependencies depends only on what each provider returns.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.usage;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageMonitoring_Factory implements Factory<UsageMonitoring> {
  /**
   * Supplies the Context passed as the first constructor argument; all four provider fields are
   * final and set once in the constructor.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<MonitoringContextProvider> monitoringContextProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

  public UsageMonitoring_Factory(
      Provider<Context> applicationContextProvider,
      Provider<MonitoringContextProvider> monitoringContextProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.monitoringContextProvider = monitoringContextProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
    this.monitoringLogStoreProvider = monitoringLogStoreProvider;
  }

  @Override
  public UsageMonitoring get() {
    // Every provider is asked anew on each call, in the order context, monitoring context
    // provider, config, log store, which must match the UsageMonitoring constructor's parameters.
    return new UsageMonitoring(
        applicationContextProvider.get(),
        monitoringContextProvider.get(),
        monitoringConfigProvider.get(),
        monitoringLogStoreProvider.get());
  }

  public static UsageMonitoring_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<MonitoringContextProvider> monitoringContextProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    return new UsageMonitoring_Factory(
        applicationContextProvider,
        monitoringContextProvider,
        monitoringConfigProvider,
        monitoringLogStoreProvider);
  }

  /**
   * Performs the same construction as get() but takes ready values instead of providers, so no
   * provider lookups happen.
   */
  public static UsageMonitoring newInstance(
      Context applicationContext,
      MonitoringContextProvider monitoringContextProvider,
      MonitoringConfig monitoringConfig,
      MonitoringLogStore monitoringLogStore) {
    return new UsageMonitoring(
        applicationContext, monitoringContextProvider, monitoringConfig, monitoringLogStore);
  }
}
