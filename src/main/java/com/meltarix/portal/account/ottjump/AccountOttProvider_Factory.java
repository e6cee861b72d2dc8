/*
 * Builds AccountOttProvider objects for the Dagger graph from three injected providers: an Android
 * Context, an OkHttpClient and a background CoroutineDispatcher. The graph calls create once to
 * wrap the providers, then calls get each time it needs an instance. get resolves the three
 * providers in constructor order and passes the values to newInstance, which is the only place the
 * constructor is called. This factory keeps no instance between calls, so any scoping has to come
 * from outside it.
 */
package com.meltarix.portal.account.ottjump;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public final class AccountOttProvider_Factory implements Factory<AccountOttProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AccountOttProvider_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AccountOttProvider get() {
    // Each call resolves all three providers again and builds a new AccountOttProvider, so
    // repeated calls give distinct objects.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AccountOttProvider_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AccountOttProvider_Factory(contextProvider, okHttpClientProvider, backgroundDispatcherProvider);
  }

  /**
   * Direct constructor call, usable without providers, for example when the three values are
   * already at hand.
   */
  public static AccountOttProvider newInstance(Context context, OkHttpClient okHttpClient,
      CoroutineDispatcher backgroundDispatcher) {
    return new AccountOttProvider(context, okHttpClient, backgroundDispatcher);
  }
}
