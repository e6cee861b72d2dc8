/*
 * Produces the LegacyReloginUseCase binding by handing a LegacyReloginUseCaseImpl from its
 * provider to the module's provideLegacyReloginUseCase. The implementation is requested from the
 * provider only when get runs, not when the factory is built. The module's return value is checked
 * and becomes the interface-typed result.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory implements Factory<LegacyReloginUseCase> {
  private final AuthenticationInjectionModule module;

  private final Provider<LegacyReloginUseCaseImpl> legacyReloginUseCaseProvider;

  public AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory(
      AuthenticationInjectionModule module,
      Provider<LegacyReloginUseCaseImpl> legacyReloginUseCaseProvider) {
    this.module = module;
    this.legacyReloginUseCaseProvider = legacyReloginUseCaseProvider;
  }

  @Override
  public LegacyReloginUseCase get() {
    // Each call asks the provider for an implementation before invoking the module, so any scoping
    // comes from that provider.
    return provideLegacyReloginUseCase(module, legacyReloginUseCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory create(
      AuthenticationInjectionModule module,
      Provider<LegacyReloginUseCaseImpl> legacyReloginUseCaseProvider) {
    return new AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory(module, legacyReloginUseCaseProvider);
  }

  /**
   * Usable with an already built implementation; a null module result throws NullPointerException
   * here.
   */
  public static LegacyReloginUseCase provideLegacyReloginUseCase(
      AuthenticationInjectionModule instance,
      LegacyReloginUseCaseImpl legacyReloginUseCase) {
    return Preconditions.checkNotNull(instance.provideLegacyReloginUseCase(legacyReloginUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
