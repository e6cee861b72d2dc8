/*
 * Adapts Tracking2InjectionModule.getBackgroundDispatcher to Dagger's Factory. get() delegates to
 * the static helper, which calls the module and rejects a null result.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Tracking2InjectionModule_GetBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_GetBackgroundDispatcherFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return getBackgroundDispatcher(module);
  }

  public static Tracking2InjectionModule_GetBackgroundDispatcherFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_GetBackgroundDispatcherFactory(module);
  }

  /**
   * A null dispatcher from the module throws NullPointerException with this message, so consumers
   * never receive null. Each call asks the module again; caching is left to wrappers such as
   * DoubleCheck.
   */
  public static CoroutineDispatcher getBackgroundDispatcher(Tracking2InjectionModule instance) {
    return Preconditions.checkNotNull(instance.getBackgroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
