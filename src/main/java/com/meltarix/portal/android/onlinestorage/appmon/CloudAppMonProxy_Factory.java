/*
 * Supplies CloudAppMonProxy objects through Dagger's Factory interface. It holds providers for an
 * AppMon and a MonitoringConfig and resolves both only when get() runs.
 */
package com.meltarix.portal.android.onlinestorage.appmon;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudAppMonProxy_Factory implements Factory<CloudAppMonProxy> {
  private final Provider<AppMon> appMonProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  public CloudAppMonProxy_Factory(Provider<AppMon> appMonProvider,
      Provider<MonitoringConfig> monitoringConfigProvider) {
    this.appMonProvider = appMonProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
  }

  @Override
  public CloudAppMonProxy get() {
    // Both providers are queried on every call, AppMon first to match the constructor order. The
    // result is never cached, so any scoping must come from whatever wraps this factory.
    return newInstance(appMonProvider.get(), monitoringConfigProvider.get());
  }

  public static CloudAppMonProxy_Factory create(Provider<AppMon> appMonProvider,
      Provider<MonitoringConfig> monitoringConfigProvider) {
    return new CloudAppMonProxy_Factory(appMonProvider, monitoringConfigProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and want to skip the providers.
   */
  public static CloudAppMonProxy newInstance(AppMon appMon, MonitoringConfig monitoringConfig) {
    return new CloudAppMonProxy(appMon, monitoringConfig);
  }
}
