/*
 * Hands out the LoginUseCase built by the login module: get() and the static provideLoginUseCase
 * both call the module method on every request, with no caching here.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.authentication.login.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideLoginUseCaseFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public LoginUseCase get() {
    return provideLoginUseCase(module);
  }

  public static LoginInjectionModule_ProvideLoginUseCaseFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideLoginUseCaseFactory(module);
  }

  public static LoginUseCase provideLoginUseCase(LoginInjectionModule instance) {
    // A null return from the module is turned into a NullPointerException carrying this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.provideLoginUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
