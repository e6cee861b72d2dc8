/*
 * Supplies the background CoroutineDispatcher from ApplicationModule; having no dependencies, the
 * factory only keeps the module and calls it on each get().
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBackgroundDispatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  public static ApplicationModule_ProvideBackgroundDispatcherFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideBackgroundDispatcher(ApplicationModule instance) {
    // The module returns Dispatchers.IO, so every call yields the same shared dispatcher, and the
    // null check throws only if the module returns null.
    return Preconditions.checkNotNull(instance.provideBackgroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
