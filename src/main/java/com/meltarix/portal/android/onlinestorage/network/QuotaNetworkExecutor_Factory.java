/*
 * Provides QuotaNetworkExecutor objects for dependency injection from providers of context, OkHttp
 * client and SessionController. Each get() creates a new executor with its own empty interface
 * cache; create wraps providers and newInstance builds from values.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class QuotaNetworkExecutor_Factory implements Factory<QuotaNetworkExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public QuotaNetworkExecutor_Factory(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public QuotaNetworkExecutor get() {
    // Providers are read in constructor order: context, client, session controller. The
    // package-private constructor is reachable from this same-package factory.
    return new QuotaNetworkExecutor(
        contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static QuotaNetworkExecutor_Factory create(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new QuotaNetworkExecutor_Factory(
        contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static QuotaNetworkExecutor newInstance(
      Context context, OkHttpClient okHttpClient, SessionController sessionController) {
    return new QuotaNetworkExecutor(context, okHttpClient, sessionController);
  }
}
