/*
 * Supplies a kotlinx CoroutineDispatcher by calling the module's providesCoroutineDispatcher() on
 * each get(); no other dependency is involved.
 */
package com.meltarix.portal.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * The only state is the module, fixed at construction and shared by every get() call.
   */
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesCoroutineDispatcher(module);
  }

  public static AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesCoroutineDispatcher(
      AuthenticationInjectionModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // consumers never get a null dispatcher.
    return Preconditions.checkNotNull(instance.providesCoroutineDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
