/*
 * Provides the Android Context from ComposeInjectionModule.provideContext. It invokes the module
 * method on every get() and throws a NullPointerException with the fixed message if the method
 * yields null.
 */
package com.meltarix.portal.android.mail.compose.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideContextFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  /**
   * The factories for ThumbnailGenerator, LocalAttachmentHandler and the identity database take a
   * Provider<Context>, and this factory's type fits that parameter.
   */
  public static ComposeInjectionModule_ProvideContextFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ComposeInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
