/*
 * Supplies a ReloginWithCodeGrantUseCase: get() pulls a ReloginWithCodeGrantUseCaseImpl from the
 * injected Provider and passes it to the module's provideReloginWithCodeGrantUseCase, returning
 * what that method yields. The module and provider are stored once in final fields, and nothing is
 * cached, so each get() asks both again.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory implements Factory<ReloginWithCodeGrantUseCase> {
  private final AuthenticationInjectionModule module;

  /**
   * Source of the concrete implementation; whether repeated get() calls share one instance depends
   * on this provider's scoping, not on this factory.
   */
  private final Provider<ReloginWithCodeGrantUseCaseImpl> reloginWithCodeUseCaseProvider;

  public AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory(
      AuthenticationInjectionModule module,
      Provider<ReloginWithCodeGrantUseCaseImpl> reloginWithCodeUseCaseProvider) {
    this.module = module;
    this.reloginWithCodeUseCaseProvider = reloginWithCodeUseCaseProvider;
  }

  @Override
  public ReloginWithCodeGrantUseCase get() {
    return provideReloginWithCodeGrantUseCase(module, reloginWithCodeUseCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory create(
      AuthenticationInjectionModule module,
      Provider<ReloginWithCodeGrantUseCaseImpl> reloginWithCodeUseCaseProvider) {
    return new AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory(module, reloginWithCodeUseCaseProvider);
  }

  /**
   * Static entry point usable without a factory instance; a null from the module ends in a
   * NullPointerException instead of being returned.
   */
  public static ReloginWithCodeGrantUseCase provideReloginWithCodeGrantUseCase(
      AuthenticationInjectionModule instance,
      ReloginWithCodeGrantUseCaseImpl reloginWithCodeUseCaseImpl) {
    return Preconditions.checkNotNull(instance.provideReloginWithCodeGrantUseCase(reloginWithCodeUseCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
