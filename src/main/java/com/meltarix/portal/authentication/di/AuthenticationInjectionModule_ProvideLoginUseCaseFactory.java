/*
 * Produces the LoginUseCase binding by passing a LoginUseCaseImpl from its provider into the
 * module's provideLoginUseCase. The factory holds the module and that provider. get fetches the
 * implementation, lets the module return it as the interface, and rejects a null return with
 * NullPointerException.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.LoginUseCase;
import com.meltarix.portal.authentication.login.LoginUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationInjectionModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final AuthenticationInjectionModule module;

  private final Provider<LoginUseCaseImpl> loginUseCaseProvider;

  public AuthenticationInjectionModule_ProvideLoginUseCaseFactory(
      AuthenticationInjectionModule module, Provider<LoginUseCaseImpl> loginUseCaseProvider) {
    this.module = module;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    // The provider is read on every call, so a new implementation is used unless that provider
    // itself reuses one.
    return provideLoginUseCase(module, loginUseCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideLoginUseCaseFactory create(
      AuthenticationInjectionModule module, Provider<LoginUseCaseImpl> loginUseCaseProvider) {
    return new AuthenticationInjectionModule_ProvideLoginUseCaseFactory(module, loginUseCaseProvider);
  }

  public static LoginUseCase provideLoginUseCase(AuthenticationInjectionModule instance,
      LoginUseCaseImpl loginUseCase) {
    return Preconditions.checkNotNull(instance.provideLoginUseCase(loginUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
