/*
 * Provides MailAccountInfoNetworkExecutor objects for dependency injection from three providers:
 * context, OkHttp client and SessionController. Each get() builds a new executor with its own
 * empty per-account interface cache; create wraps providers and newInstance takes values directly.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MailAccountInfoNetworkExecutor_Factory
    implements Factory<MailAccountInfoNetworkExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public MailAccountInfoNetworkExecutor_Factory(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public MailAccountInfoNetworkExecutor get() {
    // Providers are read in constructor order: context, client, session controller. The executor's
    // package-private constructor is reachable because this factory sits in the same package.
    return new MailAccountInfoNetworkExecutor(
        contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static MailAccountInfoNetworkExecutor_Factory create(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new MailAccountInfoNetworkExecutor_Factory(
        contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static MailAccountInfoNetworkExecutor newInstance(
      Context context, OkHttpClient okHttpClient, SessionController sessionController) {
    return new MailAccountInfoNetworkExecutor(context, okHttpClient, sessionController);
  }
}
