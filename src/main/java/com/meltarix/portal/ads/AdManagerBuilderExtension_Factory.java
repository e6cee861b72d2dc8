/*
 * Dagger factory that builds an AdManagerBuilderExtension from a targeting provider and an
 * advertisement helper provider. The two Providers are kept as fields and only resolved inside
 * get(), which yields a new extension per call. create() wraps providers without resolving them,
 * and newInstance() takes already resolved values.
 */
package com.meltarix.portal.ads;

import com.meltarix.portal.helper.AdvertisementHelperProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManagerBuilderExtension_Factory
    implements Factory<AdManagerBuilderExtension> {
  private final Provider<AditionTargetingProvider> aditionTargetingProvider;

  private final Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  public AdManagerBuilderExtension_Factory(
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<AdvertisementHelperProvider> advertisementHelperProvider) {
    this.aditionTargetingProvider = aditionTargetingProvider;
    this.advertisementHelperProvider = advertisementHelperProvider;
  }

  @Override
  public AdManagerBuilderExtension get() {
    // Both providers are queried on every call, so any scoping of the targeting provider or the
    // helper is decided by those providers, not here.
    return new AdManagerBuilderExtension(
        aditionTargetingProvider.get(), advertisementHelperProvider.get());
  }

  public static AdManagerBuilderExtension_Factory create(
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<AdvertisementHelperProvider> advertisementHelperProvider) {
    return new AdManagerBuilderExtension_Factory(
        aditionTargetingProvider, advertisementHelperProvider);
  }

  public static AdManagerBuilderExtension newInstance(
      AditionTargetingProvider aditionTargetingProvider,
      AdvertisementHelperProvider advertisementHelperProvider) {
    return new AdManagerBuilderExtension(aditionTargetingProvider, advertisementHelperProvider);
  }
}
