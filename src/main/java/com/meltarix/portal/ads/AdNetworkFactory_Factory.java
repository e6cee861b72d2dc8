/*
 * Dagger factory for AdNetworkFactory. It keeps the targeting Provider and resolves it only when
 * get() runs, building a new AdNetworkFactory per call. newInstance() takes an already resolved
 * AditionTargetingProvider instead.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdNetworkFactory_Factory implements Factory<AdNetworkFactory> {
  private final Provider<AditionTargetingProvider> aditionTargetingProvider;

  public AdNetworkFactory_Factory(Provider<AditionTargetingProvider> aditionTargetingProvider) {
    this.aditionTargetingProvider = aditionTargetingProvider;
  }

  @Override
  public AdNetworkFactory get() {
    return new AdNetworkFactory(aditionTargetingProvider.get());
  }

  public static AdNetworkFactory_Factory create(
      Provider<AditionTargetingProvider> aditionTargetingProvider) {
    // Only wraps the provider; nothing is resolved here.
    return new AdNetworkFactory_Factory(aditionTargetingProvider);
  }

  public static AdNetworkFactory newInstance(AditionTargetingProvider aditionTargetingProvider) {
    return new AdNetworkFactory(aditionTargetingProvider);
  }
}
