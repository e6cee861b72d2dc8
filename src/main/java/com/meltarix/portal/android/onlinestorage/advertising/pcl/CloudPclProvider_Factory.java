/*
 * Builds CloudPclProvider objects for Dagger by combining a PCLProvider with a LocalPclValidator.
 * get resolves the held providers and hands the results to newInstance, which calls the
 * CloudPclProvider constructor. No instance is cached here, so each get returns a new object.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudPclProvider_Factory implements Factory<CloudPclProvider> {
  private final Provider<PCLProvider> pclProvider;

  private final Provider<LocalPclValidator> localPclValidatorProvider;

  public CloudPclProvider_Factory(Provider<PCLProvider> pclProvider,
      Provider<LocalPclValidator> localPclValidatorProvider) {
    this.pclProvider = pclProvider;
    this.localPclValidatorProvider = localPclValidatorProvider;
  }

  @Override
  public CloudPclProvider get() {
    // Each call asks both providers again, so the validator instance received depends on how its
    // binding is scoped.
    return newInstance(pclProvider.get(), localPclValidatorProvider.get());
  }

  public static CloudPclProvider_Factory create(Provider<PCLProvider> pclProvider,
      Provider<LocalPclValidator> localPclValidatorProvider) {
    return new CloudPclProvider_Factory(pclProvider, localPclValidatorProvider);
  }

  public static CloudPclProvider newInstance(PCLProvider pclProvider,
      LocalPclValidator localPclValidator) {
    return new CloudPclProvider(pclProvider, localPclValidator);
  }
}
