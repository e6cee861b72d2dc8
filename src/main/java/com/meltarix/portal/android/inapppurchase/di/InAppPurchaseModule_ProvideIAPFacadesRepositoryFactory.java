/*
 * Supplies IAPFacadesRepository to Dagger by taking an IAPFacadeService from its provider and
 * passing it to InAppPurchaseModule.provideIAPFacadesRepository. The service provider is queried
 * on each get(), so whether repositories share one service instance depends on that provider's
 * scope.
 */
package com.meltarix.portal.android.inapppurchase.di;

import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadesRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory implements Factory<IAPFacadesRepository> {
  private final Provider<IAPFacadeService> iapFacadeServiceProvider;

  public InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory(
      Provider<IAPFacadeService> iapFacadeServiceProvider) {
    this.iapFacadeServiceProvider = iapFacadeServiceProvider;
  }

  @Override
  public IAPFacadesRepository get() {
    // Each call builds the repository through the module again; this factory keeps no reference to
    // earlier results.
    return provideIAPFacadesRepository(iapFacadeServiceProvider.get());
  }

  public static InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory create(
      Provider<IAPFacadeService> iapFacadeServiceProvider) {
    return new InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory(iapFacadeServiceProvider);
  }

  public static IAPFacadesRepository provideIAPFacadesRepository(
      IAPFacadeService iapFacadeService) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(InAppPurchaseModule.provideIAPFacadesRepository(iapFacadeService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
