/*
 * Dagger factory for AdvertisementHelperProvider. The one shared factory returned by create()
 * builds a brand-new AdvertisementHelperProvider on every get() call, and needs no dependencies.
 */
package com.meltarix.portal.helper;

import dagger.internal.Factory;

public final class AdvertisementHelperProvider_Factory
    implements Factory<AdvertisementHelperProvider> {
  private static final AdvertisementHelperProvider_Factory INSTANCE = new AdvertisementHelperProvider_Factory();

  @Override
  public AdvertisementHelperProvider get() {
    return new AdvertisementHelperProvider();
  }

  public static AdvertisementHelperProvider_Factory create() {
    return INSTANCE;
  }

  public static AdvertisementHelperProvider newInstance() {
    return new AdvertisementHelperProvider();
  }
}
