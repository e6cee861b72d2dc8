/*
 * Supplies the UnverifiedLoginUseCase binding by delegating each get() to the security
 * verification module and rejecting a null result; no instance is kept between calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory implements Factory<UnverifiedLoginUseCase> {
  private final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory(
      SecurityVerificationDaggerModule module) {
    // Only the module is stored; the use case itself is built on demand.
    this.module = module;
  }

  @Override
  public UnverifiedLoginUseCase get() {
    return provideUnverifiedLoginUseCase(module);
  }

  public static SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory create(
      SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideUnverifiedLoginUseCaseFactory(module);
  }

  public static UnverifiedLoginUseCase provideUnverifiedLoginUseCase(
      SecurityVerificationDaggerModule instance) {
    // A missing use case surfaces immediately as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUnverifiedLoginUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
