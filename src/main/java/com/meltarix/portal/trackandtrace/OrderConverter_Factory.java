/*
 * Builds OrderConverter objects for Dagger: the two providers captured at construction are queried
 * again on every get() call, and newInstance passes the resulting ConversionHelper and Preferences
 * to a fresh OrderConverter.
 */
package com.meltarix.portal.trackandtrace;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.helper.ConversionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConverter_Factory implements Factory<OrderConverter> {
  private final Provider<ConversionHelper> converterProvider;

  private final Provider<Preferences> preferencesProvider;

  public OrderConverter_Factory(
      Provider<ConversionHelper> converterProvider, Provider<Preferences> preferencesProvider) {
    this.converterProvider = converterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OrderConverter get() {
    return newInstance(converterProvider.get(), preferencesProvider.get());
  }

  public static OrderConverter_Factory create(
      Provider<ConversionHelper> converterProvider, Provider<Preferences> preferencesProvider) {
    return new OrderConverter_Factory(converterProvider, preferencesProvider);
  }

  /**
   * Bypasses the providers, so a caller that already holds both dependencies can build an
   * OrderConverter directly.
   */
  public static OrderConverter newInstance(ConversionHelper converter, Preferences preferences) {
    return new OrderConverter(converter, preferences);
  }
}
