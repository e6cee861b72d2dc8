/*
 * Supplies CocosRequestExecutors to Dagger by taking a CocosConfigurations, an OkHttpClient and a
 * Boolean flag from three providers and passing them to
 * InAppPurchaseModule.provideCocosRequestExecutors. The constructor and create() only store the
 * providers. get() resolves all three on every call, so whether instances are reused depends on
 * how those providers are scoped.
 */
package com.meltarix.portal.android.inapppurchase.di;

import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations;
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors;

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
public final class InAppPurchaseModule_ProvideCocosRequestExecutorsFactory implements Factory<CocosRequestExecutors> {
  private final Provider<CocosConfigurations> cocosConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // The Boolean from this provider is unboxed to a primitive boolean when passed into
  // provideCocosRequestExecutors, so a null value here would throw NullPointerException inside
  // get().
  private final Provider<Boolean> isUseDraftCocosProvider;

  public InAppPurchaseModule_ProvideCocosRequestExecutorsFactory(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    this.cocosConfigurationProvider = cocosConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.isUseDraftCocosProvider = isUseDraftCocosProvider;
  }

  @Override
  public CocosRequestExecutors get() {
    // The arguments are evaluated left to right, so the configuration provider is queried first
    // and the flag provider last.
    return provideCocosRequestExecutors(cocosConfigurationProvider.get(), okHttpClientProvider.get(), isUseDraftCocosProvider.get());
  }

  public static InAppPurchaseModule_ProvideCocosRequestExecutorsFactory create(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    return new InAppPurchaseModule_ProvideCocosRequestExecutorsFactory(cocosConfigurationProvider, okHttpClientProvider, isUseDraftCocosProvider);
  }

  public static CocosRequestExecutors provideCocosRequestExecutors(
      CocosConfigurations cocosConfiguration, OkHttpClient okHttpClient,
      boolean isUseDraftCocos) {
    // If the module method returns null, this throws NullPointerException with the message below
    // instead of handing a null executor to the caller.
    return Preconditions.checkNotNull(InAppPurchaseModule.provideCocosRequestExecutors(cocosConfiguration, okHttpClient, isUseDraftCocos), "Cannot return null from a non-@Nullable @Provides method");
  }
}
