/*
 * Supplies SyncContactsUseCase objects, calling the module method anew on every get, so any reuse
 * of one instance must come from the module itself, since nothing here caches.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.login.SyncContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("squid:S1610") // Generated Code
public final class LoginDaggerModule_ProvideSyncContactsUseCaseFactory
    implements Factory<SyncContactsUseCase> {
  private final LoginDaggerModule module;

  public LoginDaggerModule_ProvideSyncContactsUseCaseFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public SyncContactsUseCase get() {
    return provideSyncContactsUseCase(module);
  }

  public static LoginDaggerModule_ProvideSyncContactsUseCaseFactory create(
      LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideSyncContactsUseCaseFactory(module);
  }

  /**
   * Lets callers that already hold the module obtain the value without a factory instance; a null
   * result throws NullPointerException with this message.
   */
  public static SyncContactsUseCase provideSyncContactsUseCase(LoginDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSyncContactsUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
