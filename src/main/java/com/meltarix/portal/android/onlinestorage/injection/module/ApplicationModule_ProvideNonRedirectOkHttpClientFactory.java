package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the provideNonRedirectOkHttpClient binding of ApplicationModule.
 */
public final class ApplicationModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideNonRedirectOkHttpClientFactory(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideNonRedirectOkHttpClient(module, okHttpClientProvider.get());
  }

  public static ApplicationModule_ProvideNonRedirectOkHttpClientFactory create(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideNonRedirectOkHttpClientFactory(module, okHttpClientProvider);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(ApplicationModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideNonRedirectOkHttpClient(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
