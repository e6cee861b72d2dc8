/*
 * Dagger factory for AditionTargetingProvider. It stores providers for the device targeting helper
 * and the application helper, and resolves both each time get() runs, so every call builds a new
 * AditionTargetingProvider. create() only wraps the providers, and newInstance() builds directly
 * from already resolved helpers.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AditionTargetingProvider_Factory implements Factory<AditionTargetingProvider> {
  private final Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  public AditionTargetingProvider_Factory(
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    this.deviceTargetingHelperProvider = deviceTargetingHelperProvider;
    this.applicationHelperProvider = applicationHelperProvider;
  }

  @Override
  public AditionTargetingProvider get() {
    // Argument order must match the constructor: device helper first, then application helper.
    return new AditionTargetingProvider(
        deviceTargetingHelperProvider.get(), applicationHelperProvider.get());
  }

  public static AditionTargetingProvider_Factory create(
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    return new AditionTargetingProvider_Factory(
        deviceTargetingHelperProvider, applicationHelperProvider);
  }

  public static AditionTargetingProvider newInstance(
      DeviceTargetingHelper deviceTargetingHelper,
      ApplicationHelper applicationHelper) {
    return new AditionTargetingProvider(deviceTargetingHelper, applicationHelper);
  }
}
