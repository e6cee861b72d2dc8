/*
 * Supplies an AuthorizationCodeGrantHandler to Dagger from an OAuth2AuthenticatorFactory and a
 * CodeVerifierUtil, both taken from providers. The binding type is the handler; the Mfa part of
 * the name comes only from the module method it calls. get reads both providers in argument order
 * and passes them to provideMfaCodeGrantHandler. A null result from that method throws
 * NullPointerException.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.login.authcodegrant.CodeVerifierUtil;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory implements Factory<AuthorizationCodeGrantHandler> {
  private final AuthenticationInjectionModule module;

  private final Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider;

  private final Provider<CodeVerifierUtil> codeVerifierUtilProvider;

  public AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory(
      AuthenticationInjectionModule module,
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    this.module = module;
    this.oAuth2AuthenticatorFactoryProvider = oAuth2AuthenticatorFactoryProvider;
    this.codeVerifierUtilProvider = codeVerifierUtilProvider;
  }

  @Override
  public AuthorizationCodeGrantHandler get() {
    // The authenticator factory is fetched before the code verifier helper, following
    // left-to-right argument evaluation.
    return provideMfaCodeGrantHandler(module, oAuth2AuthenticatorFactoryProvider.get(), codeVerifierUtilProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory create(
      AuthenticationInjectionModule module,
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    return new AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory(module, oAuth2AuthenticatorFactoryProvider, codeVerifierUtilProvider);
  }

  /**
   * Static form for ready dependencies; it calls the same module method and rejects a null return
   * with NullPointerException carrying the message shown.
   */
  public static AuthorizationCodeGrantHandler provideMfaCodeGrantHandler(
      AuthenticationInjectionModule instance,
      OAuth2AuthenticatorFactory oAuth2AuthenticatorFactory, CodeVerifierUtil codeVerifierUtil) {
    return Preconditions.checkNotNull(instance.provideMfaCodeGrantHandler(oAuth2AuthenticatorFactory, codeVerifierUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
