package com.meltarix.portal.commands.login;

import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory building CorrectLoginIdentityVerifier from its two dependencies.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CorrectLoginIdentityVerifier_Factory implements Factory<CorrectLoginIdentityVerifier> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  public CorrectLoginIdentityVerifier_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
  }

  @Override
  public CorrectLoginIdentityVerifier get() {
    // A new verifier is built on every get(), taking fresh values from both providers.
    return new CorrectLoginIdentityVerifier(mailCommunicatorProvider.get(), oAuth2LoginControllerProvider.get());
  }

  public static CorrectLoginIdentityVerifier_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider) {
    return new CorrectLoginIdentityVerifier_Factory(mailCommunicatorProvider, oAuth2LoginControllerProvider);
  }

  // newInstance bypasses the providers and passes the given objects straight through.
  public static CorrectLoginIdentityVerifier newInstance(
      MailCommunicatorProvider mailCommunicatorProvider,
      OAuth2LoginController oAuth2LoginController) {
    return new CorrectLoginIdentityVerifier(mailCommunicatorProvider, oAuth2LoginController);
  }
}
