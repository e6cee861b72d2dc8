/*
 * Hands out LoginUseCase objects by asking the stored module for one on each get call; the module
 * method takes no inputs, so no other providers are needed.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.login.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("squid:S1610") // Generated Code
public final class LoginDaggerModule_ProvideLoginUseCaseFactory
    implements Factory<LoginUseCase> {
  private final LoginDaggerModule module;

  public LoginDaggerModule_ProvideLoginUseCaseFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public LoginUseCase get() {
    return provideLoginUseCase(module);
  }

  public static LoginDaggerModule_ProvideLoginUseCaseFactory create(LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideLoginUseCaseFactory(module);
  }

  /**
   * get routes through this static method too; a null from the module becomes a
   * NullPointerException with the message below instead of being returned.
   */
  public static LoginUseCase provideLoginUseCase(LoginDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
