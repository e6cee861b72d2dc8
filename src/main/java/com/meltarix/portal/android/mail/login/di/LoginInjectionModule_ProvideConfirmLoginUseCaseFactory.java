/*
 * Supplies the LoginWithCodeGrantUseCase from LoginInjectionModule, rejecting null. The component
 * calls the static method each time it builds a LoginFragmentViewModelFactory, so every factory
 * receives the value the module returns at that moment.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideConfirmLoginUseCaseFactory implements Factory<LoginWithCodeGrantUseCase> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideConfirmLoginUseCaseFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public LoginWithCodeGrantUseCase get() {
    return provideConfirmLoginUseCase(module);
  }

  public static LoginInjectionModule_ProvideConfirmLoginUseCaseFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideConfirmLoginUseCaseFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below instead of passing
   * null on.
   */
  public static LoginWithCodeGrantUseCase provideConfirmLoginUseCase(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideConfirmLoginUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
