/*
 * Supplies the network executor used by the user-id worker. It holds providers for the Android
 * Context, an OkHttpClient and the SessionController. Each get() resolves all three and passes
 * them to newInstance, which calls the executor's constructor. create wraps the providers in a new
 * factory.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.network.SessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ObfuscatedIapUserIdNetworkExecutor_Factory implements Factory<ObfuscatedIapUserIdNetworkExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public ObfuscatedIapUserIdNetworkExecutor_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ObfuscatedIapUserIdNetworkExecutor get() {
    // Resolves all three providers on every call and never caches the executor. Each call
    // therefore yields a separate executor object, even when the providers hand back a shared
    // OkHttpClient.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static ObfuscatedIapUserIdNetworkExecutor_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new ObfuscatedIapUserIdNetworkExecutor_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  /**
   * The argument order matches the executor constructor: context, then client, then session
   * controller.
   */
  public static ObfuscatedIapUserIdNetworkExecutor newInstance(Context context,
      OkHttpClient okHttpClient, SessionController sessionController) {
    return new ObfuscatedIapUserIdNetworkExecutor(context, okHttpClient, sessionController);
  }
}
