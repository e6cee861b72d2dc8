/*
 * Supplies a ReloginUseCase by first getting a ReloginUseCaseImpl from its Provider and then
 * passing it to the module's provideReloginUseCase, so the module decides what the interface maps
 * to. Both collaborators are fixed at construction through create() or the constructor, and get()
 * repeats the whole chain on every call.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.relogin.ReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationInjectionModule_ProvideReloginUseCaseFactory implements Factory<ReloginUseCase> {
  private final AuthenticationInjectionModule module;

  private final Provider<ReloginUseCaseImpl> reloginUseCaseImplProvider;

  public AuthenticationInjectionModule_ProvideReloginUseCaseFactory(
      AuthenticationInjectionModule module,
      Provider<ReloginUseCaseImpl> reloginUseCaseImplProvider) {
    this.module = module;
    this.reloginUseCaseImplProvider = reloginUseCaseImplProvider;
  }

  @Override
  public ReloginUseCase get() {
    // The implementation provider is queried before the module method runs, so any failure in
    // building ReloginUseCaseImpl surfaces here.
    return provideReloginUseCase(module, reloginUseCaseImplProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideReloginUseCaseFactory create(
      AuthenticationInjectionModule module,
      Provider<ReloginUseCaseImpl> reloginUseCaseImplProvider) {
    return new AuthenticationInjectionModule_ProvideReloginUseCaseFactory(module, reloginUseCaseImplProvider);
  }

  public static ReloginUseCase provideReloginUseCase(AuthenticationInjectionModule instance,
      ReloginUseCaseImpl reloginUseCaseImpl) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideReloginUseCase(reloginUseCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
