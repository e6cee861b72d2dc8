/*
 * Supplies IAPFacadeService to Dagger from an OkHttpClient and an application Context. On every
 * get() call each value is fetched from its provider and forwarded to
 * InAppPurchaseModule.provideIAPFacadeService. create() is a static equivalent of the constructor,
 * so a component can wire the factory from providers alone.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppPurchaseModule_ProvideIAPFacadeServiceFactory implements Factory<IAPFacadeService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  public InAppPurchaseModule_ProvideIAPFacadeServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IAPFacadeService get() {
    // The client provider is resolved before the context provider, following Java's left-to-right
    // argument evaluation.
    return provideIAPFacadeService(okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static InAppPurchaseModule_ProvideIAPFacadeServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider) {
    return new InAppPurchaseModule_ProvideIAPFacadeServiceFactory(okHttpClientProvider, applicationContextProvider);
  }

  public static IAPFacadeService provideIAPFacadeService(OkHttpClient okHttpClient,
      Context applicationContext) {
    // A null result from the module stops here as a NullPointerException with this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(InAppPurchaseModule.provideIAPFacadeService(okHttpClient, applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
