/*
 * Exposes the module's background dispatcher as a Factory. Callers can get it through get() or
 * through the static helper, which passes a module explicitly.
 */
package com.meltarix.portal.android.securityverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SecurityVerificationInjectionModule_BackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_BackgroundDispatcherFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return backgroundDispatcher(module);
  }

  public static SecurityVerificationInjectionModule_BackgroundDispatcherFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_BackgroundDispatcherFactory(module);
  }

  /**
   * Asks the module on every call and caches nothing itself. A null from the module becomes a
   * NullPointerException carrying this message, so callers never receive null.
   */
  public static CoroutineDispatcher backgroundDispatcher(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.backgroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
