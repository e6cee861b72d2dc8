/*
 * Constructs ConfigValidator objects, each taking a FreeProductsProvider pulled from the injected
 * provider at get time.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigValidator_Factory implements Factory<ConfigValidator> {
  private final Provider<FreeProductsProvider> freeProductProvider;

  public ConfigValidator_Factory(Provider<FreeProductsProvider> freeProductProvider) {
    this.freeProductProvider = freeProductProvider;
  }

  /**
   * Nothing is cached here, so each call yields a fresh validator, and with an unscoped
   * FreeProductsProvider binding a fresh wrapper too, though that wrapper still holds whatever map
   * the binding supplies.
   */
  @Override
  public ConfigValidator get() {
    return newInstance(freeProductProvider.get());
  }

  public static ConfigValidator_Factory create(
      Provider<FreeProductsProvider> freeProductProvider) {
    return new ConfigValidator_Factory(freeProductProvider);
  }

  public static ConfigValidator newInstance(FreeProductsProvider freeProductProvider) {
    return new ConfigValidator(freeProductProvider);
  }
}
