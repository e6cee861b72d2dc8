/*
 * Creates RemoteLoggerConfig objects from package information and a HeaderProvider. get() resolves
 * both providers lazily, while the static newInstance accepts values the caller already holds.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RemoteLoggerConfig_Factory implements Factory<RemoteLoggerConfig> {
  private final Provider<PackageInformation> packageInformationProvider;

  // Unlike the other field, this name has no "Provider" suffix, yet it holds a Provider of
  // HeaderProvider, so headerProvider.get() yields the HeaderProvider itself.
  private final Provider<HeaderProvider> headerProvider;

  public RemoteLoggerConfig_Factory(Provider<PackageInformation> packageInformationProvider,
      Provider<HeaderProvider> headerProvider) {
    this.packageInformationProvider = packageInformationProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public RemoteLoggerConfig get() {
    // The package information provider is called before the header provider, and both values reach
    // the constructor in that order.
    return newInstance(packageInformationProvider.get(), headerProvider.get());
  }

  public static RemoteLoggerConfig_Factory create(
      Provider<PackageInformation> packageInformationProvider,
      Provider<HeaderProvider> headerProvider) {
    return new RemoteLoggerConfig_Factory(packageInformationProvider, headerProvider);
  }

  public static RemoteLoggerConfig newInstance(PackageInformation packageInformation,
      HeaderProvider headerProvider) {
    return new RemoteLoggerConfig(packageInformation, headerProvider);
  }
}
