/*
 * Provides PushNetworkExecutor objects for dependency injection from providers of context, OkHttp
 * client and SessionController. Each get() creates a new executor with its own empty interface
 * cache; create wraps providers and newInstance builds from values.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PushNetworkExecutor_Factory implements Factory<PushNetworkExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public PushNetworkExecutor_Factory(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public PushNetworkExecutor get() {
    // Providers are read in constructor order: context, client, session controller. The
    // package-private constructor is reachable from this same-package factory.
    return new PushNetworkExecutor(
        contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static PushNetworkExecutor_Factory create(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new PushNetworkExecutor_Factory(
        contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static PushNetworkExecutor newInstance(
      Context context, OkHttpClient okHttpClient, SessionController sessionController) {
    return new PushNetworkExecutor(context, okHttpClient, sessionController);
  }
}
