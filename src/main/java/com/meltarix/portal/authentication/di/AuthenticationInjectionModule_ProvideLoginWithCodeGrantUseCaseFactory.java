/*
 * Produces the LoginWithCodeGrantUseCase binding from a LoginWithCodeGrantUseCaseImpl supplied by
 * its provider. The module's provideLoginWithCodeGrantUseCase receives the implementation and
 * returns the interface-typed value. Any null it returns stops with NullPointerException before
 * the value leaves the factory.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory implements Factory<LoginWithCodeGrantUseCase> {
  private final AuthenticationInjectionModule module;

  private final Provider<LoginWithCodeGrantUseCaseImpl> loginWithCodeGrantUseCaseProvider;

  public AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory(
      AuthenticationInjectionModule module,
      Provider<LoginWithCodeGrantUseCaseImpl> loginWithCodeGrantUseCaseProvider) {
    this.module = module;
    this.loginWithCodeGrantUseCaseProvider = loginWithCodeGrantUseCaseProvider;
  }

  @Override
  public LoginWithCodeGrantUseCase get() {
    // Reads the implementation provider first, then calls the module through the static helper.
    return provideLoginWithCodeGrantUseCase(module, loginWithCodeGrantUseCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory create(
      AuthenticationInjectionModule module,
      Provider<LoginWithCodeGrantUseCaseImpl> loginWithCodeGrantUseCaseProvider) {
    return new AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory(module, loginWithCodeGrantUseCaseProvider);
  }

  /**
   * Lets callers pass an implementation directly, skipping the provider while keeping the null
   * check.
   */
  public static LoginWithCodeGrantUseCase provideLoginWithCodeGrantUseCase(
      AuthenticationInjectionModule instance,
      LoginWithCodeGrantUseCaseImpl loginWithCodeGrantUseCase) {
    return Preconditions.checkNotNull(instance.provideLoginWithCodeGrantUseCase(loginWithCodeGrantUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
