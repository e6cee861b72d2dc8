/*
 * Supplies MonitoringContextProvider objects built from a PackageInformation and an Installation.
 * get() reads both providers on each call and constructs a new object, create wraps two providers
 * into a factory, and newInstance builds directly from given values.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context;

import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitoringContextProvider_Factory implements Factory<MonitoringContextProvider> {
  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<Installation> installationProvider;

  public MonitoringContextProvider_Factory(
      Provider<PackageInformation> packageInformationProvider,
      Provider<Installation> installationProvider) {
    this.packageInformationProvider = packageInformationProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public MonitoringContextProvider get() {
    // Package information comes before installation to follow the constructor's parameters;
    // nothing is cached, so each call yields a new object.
    return new MonitoringContextProvider(
        packageInformationProvider.get(), installationProvider.get());
  }

  public static MonitoringContextProvider_Factory create(
      Provider<PackageInformation> packageInformationProvider,
      Provider<Installation> installationProvider) {
    return new MonitoringContextProvider_Factory(packageInformationProvider, installationProvider);
  }

  public static MonitoringContextProvider newInstance(
      PackageInformation packageInformation, Installation installation) {
    return new MonitoringContextProvider(packageInformation, installation);
  }
}
