/*
 * Produces TokenAuthenticatorProvider objects for Dagger from three providers: an application
 * Context, the AuthenticationModuleAdapter and an OkHttpClient. create() captures the providers
 * once; each get() reads all three at call time and hands them to newInstance(), which invokes the
 * constructor.
 */
package com.meltarix.portal.authentication.login.legacy;

import android.content.Context;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TokenAuthenticatorProvider_Factory implements Factory<TokenAuthenticatorProvider> {
  private final Provider<Context> appContextProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TokenAuthenticatorProvider_Factory(Provider<Context> appContextProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.appContextProvider = appContextProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TokenAuthenticatorProvider get() {
    // Arguments go in constructor order, context, adapter, client; the providers are asked for
    // values on every call, so nothing is cached here.
    return newInstance(appContextProvider.get(), moduleAdapterProvider.get(), okHttpClientProvider.get());
  }

  public static TokenAuthenticatorProvider_Factory create(Provider<Context> appContextProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new TokenAuthenticatorProvider_Factory(appContextProvider, moduleAdapterProvider, okHttpClientProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the provider without going through
   * Dagger providers.
   */
  public static TokenAuthenticatorProvider newInstance(Context appContext,
      AuthenticationModuleAdapter moduleAdapter, OkHttpClient okHttpClient) {
    return new TokenAuthenticatorProvider(appContext, moduleAdapter, okHttpClient);
  }
}
