/*
 * Hands out the ComposeCommunicatorProvider produced by the module's
 * provideComposeCommunicatorProvider method. The module reference is fixed at construction and
 * consulted on each get().
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory implements Factory<ComposeCommunicatorProvider> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory(
      ComposeInjectionModule module) {
    // The module is held directly rather than through a Provider, because the method being invoked
    // is an instance method of that module.
    this.module = module;
  }

  @Override
  public ComposeCommunicatorProvider get() {
    return provideComposeCommunicatorProvider(module);
  }

  public static ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory(module);
  }

  public static ComposeCommunicatorProvider provideComposeCommunicatorProvider(
      ComposeInjectionModule instance) {
    // A null result from the module triggers a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideComposeCommunicatorProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
