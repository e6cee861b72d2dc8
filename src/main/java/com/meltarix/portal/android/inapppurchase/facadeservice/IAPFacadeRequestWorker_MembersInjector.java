/*
 * Fills the iapFacadesRepository field of an IAPFacadeRequestWorker after the worker has been
 * constructed. Each injectMembers call draws a value from the stored provider. The field is
 * assigned directly, so it has to be visible within this package, and it stays unset until
 * injection runs.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IAPFacadeRequestWorker_MembersInjector implements MembersInjector<IAPFacadeRequestWorker> {
  private final Provider<IAPFacadesRepository> iapFacadesRepositoryProvider;

  public IAPFacadeRequestWorker_MembersInjector(
      Provider<IAPFacadesRepository> iapFacadesRepositoryProvider) {
    this.iapFacadesRepositoryProvider = iapFacadesRepositoryProvider;
  }

  public static MembersInjector<IAPFacadeRequestWorker> create(
      Provider<IAPFacadesRepository> iapFacadesRepositoryProvider) {
    return new IAPFacadeRequestWorker_MembersInjector(iapFacadesRepositoryProvider);
  }

  @Override
  public void injectMembers(IAPFacadeRequestWorker instance) {
    injectIapFacadesRepository(instance, iapFacadesRepositoryProvider.get());
  }

  public static void injectIapFacadesRepository(IAPFacadeRequestWorker instance,
      IAPFacadesRepository iapFacadesRepository) {
    // This static method lets a caller assign a repository it already holds, without building an
    // injector or a provider.
    instance.iapFacadesRepository = iapFacadesRepository;
  }
}
