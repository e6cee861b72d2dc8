/*
 * Creates OAuth2LoginController instances for Dagger from an OkHttpClient, an authorization code
 * grant handler and an Android Context. get() resolves the HTTP client and the context eagerly.
 * The handler is passed as a Lazy, so it is only built when the controller first asks for it.
 */
package com.meltarix.portal.authentication.login;

import android.content.Context;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OAuth2LoginController_Factory implements Factory<OAuth2LoginController> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  private final Provider<Context> contextProvider;

  public OAuth2LoginController_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OAuth2LoginController get() {
    // DoubleCheck.lazy wraps the provider in a Lazy that resolves it on the first get() and caches
    // the result. A fresh Lazy is made for each controller, so each controller obtains the handler
    // at most once.
    return newInstance(okHttpClientProvider.get(), DoubleCheck.lazy(authorizationCodeGrantHandlerProvider), contextProvider.get());
  }

  public static OAuth2LoginController_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<Context> contextProvider) {
    return new OAuth2LoginController_Factory(okHttpClientProvider, authorizationCodeGrantHandlerProvider, contextProvider);
  }

  /**
   * Takes the handler already wrapped as a Lazy, so callers must pass that wrapper rather than a
   * resolved handler.
   */
  public static OAuth2LoginController newInstance(OkHttpClient okHttpClient,
      Lazy<AuthorizationCodeGrantHandler> authorizationCodeGrantHandler, Context context) {
    return new OAuth2LoginController(okHttpClient, authorizationCodeGrantHandler, context);
  }
}
