/*
 * Builds PclDisplayer objects for Dagger from a PCLProvider and a HostApi. get resolves both held
 * providers and passes the results to newInstance, which calls the PclDisplayer constructor; the
 * factory keeps no built instance.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PclDisplayer_Factory implements Factory<PclDisplayer> {
  private final Provider<PCLProvider> pclProvider;

  private final Provider<HostApi> hostApiProvider;

  public PclDisplayer_Factory(Provider<PCLProvider> pclProvider, Provider<HostApi> hostApiProvider) {
    this.pclProvider = pclProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public PclDisplayer get() {
    // PCLProvider is fetched before HostApi on each call, matching the constructor's parameter
    // order.
    return newInstance(pclProvider.get(), hostApiProvider.get());
  }

  public static PclDisplayer_Factory create(Provider<PCLProvider> pclProvider,
      Provider<HostApi> hostApiProvider) {
    return new PclDisplayer_Factory(pclProvider, hostApiProvider);
  }

  public static PclDisplayer newInstance(PCLProvider pclProvider, HostApi hostApi) {
    return new PclDisplayer(pclProvider, hostApi);
  }
}
