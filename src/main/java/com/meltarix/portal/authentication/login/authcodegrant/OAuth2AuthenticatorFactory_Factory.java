/*
 * Builds OAuth2AuthenticatorFactory objects for Dagger from two providers, an OkHttpClient and a
 * Context. create() wraps the providers, and each get() pulls a value from both and passes them to
 * newInstance(), which calls the constructor.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OAuth2AuthenticatorFactory_Factory implements Factory<OAuth2AuthenticatorFactory> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  public OAuth2AuthenticatorFactory_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public OAuth2AuthenticatorFactory get() {
    // Providers are read on every call, not when the factory is built, so each result gets
    // whatever the providers hand out at that moment; the client comes first and the context
    // second, matching the constructor.
    return newInstance(okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static OAuth2AuthenticatorFactory_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider) {
    return new OAuth2AuthenticatorFactory_Factory(okHttpClientProvider, applicationContextProvider);
  }

  public static OAuth2AuthenticatorFactory newInstance(OkHttpClient okHttpClient,
      Context applicationContext) {
    return new OAuth2AuthenticatorFactory(okHttpClient, applicationContext);
  }
}
