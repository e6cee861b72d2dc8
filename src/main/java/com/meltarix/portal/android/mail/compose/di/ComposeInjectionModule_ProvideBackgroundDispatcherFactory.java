/*
 * Exposes the coroutine dispatcher returned by ComposeInjectionModule.provideBackgroundDispatcher.
 * It calls that module method again on every get() and does no caching of its own.
 */
package com.meltarix.portal.android.mail.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposeInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideBackgroundDispatcherFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  public static ComposeInjectionModule_ProvideBackgroundDispatcherFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideBackgroundDispatcher(ComposeInjectionModule instance) {
    // A null dispatcher from the module makes checkNotNull throw a NullPointerException with this
    // message. Injection then fails at once instead of leaving a null dispatcher for later
    // coroutine launches.
    return Preconditions.checkNotNull(instance.provideBackgroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
