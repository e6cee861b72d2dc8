/*
 * Resolves the ContentResolver binding by delegating get() to provideContentResolver on the held
 * ComposeInjectionModule and checking the result for null.
 */
package com.meltarix.portal.android.mail.compose.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideContentResolverFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    // Each call goes back to the module, so whether the same resolver comes back every time
    // depends entirely on that module method.
    return provideContentResolver(module);
  }

  public static ComposeInjectionModule_ProvideContentResolverFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideContentResolverFactory(module);
  }

  public static ContentResolver provideContentResolver(ComposeInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
