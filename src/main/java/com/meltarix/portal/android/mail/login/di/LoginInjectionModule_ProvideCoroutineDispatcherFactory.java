/*
 * Supplies the CoroutineDispatcher from LoginInjectionModule, rejecting null. The component caches
 * it with SingleCheck, so the InstallReferrerHelper and ForceAppUpdateHelper instances all receive
 * the same dispatcher.
 */
package com.meltarix.portal.android.mail.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginInjectionModule_ProvideCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideCoroutineDispatcherFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineDispatcher(module);
  }

  public static LoginInjectionModule_ProvideCoroutineDispatcherFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideCoroutineDispatcherFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with this message. Nothing is cached here.
   */
  public static CoroutineDispatcher provideCoroutineDispatcher(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCoroutineDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
