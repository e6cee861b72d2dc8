/*
 * Dagger factory for TrafficControlProvider. It gathers four dependencies: the preferences
 * wrapper, a TimeProvider, the TrafficControlConfigBlock and a MailAppMonProxy. Each get()
 * resolves all four from their providers and constructs a new TrafficControlProvider. The static
 * create() builds the factory, and newInstance() constructs the provider from already-resolved
 * objects.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficControlProvider_Factory implements Factory<TrafficControlProvider> {
  private final Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  public TrafficControlProvider_Factory(
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider,
      Provider<MailAppMonProxy> appMonProxyProvider) {
    this.trafficControlPreferencesWrapperProvider = trafficControlPreferencesWrapperProvider;
    this.timeProvider = timeProvider;
    this.trafficControlConfigBlockProvider = trafficControlConfigBlockProvider;
    this.appMonProxyProvider = appMonProxyProvider;
  }

  @Override
  public TrafficControlProvider get() {
    // All four providers are queried eagerly and in argument order. Because the wrapper and
    // config-block providers may themselves be factories, a call here can build those objects too.
    return newInstance(trafficControlPreferencesWrapperProvider.get(), timeProvider.get(), trafficControlConfigBlockProvider.get(), appMonProxyProvider.get());
  }

  public static TrafficControlProvider_Factory create(
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider,
      Provider<MailAppMonProxy> appMonProxyProvider) {
    return new TrafficControlProvider_Factory(trafficControlPreferencesWrapperProvider, timeProvider, trafficControlConfigBlockProvider, appMonProxyProvider);
  }

  /**
   * Parameter order matters: the wrapper, the time source, the config block, then the monitoring
   * proxy, matching the TrafficControlProvider constructor.
   */
  public static TrafficControlProvider newInstance(
      TrafficControlPreferencesWrapper trafficControlPreferencesWrapper, TimeProvider timeProvider,
      TrafficControlConfigBlock trafficControlConfigBlock, MailAppMonProxy appMonProxy) {
    return new TrafficControlProvider(trafficControlPreferencesWrapper, timeProvider, trafficControlConfigBlock, appMonProxy);
  }
}
