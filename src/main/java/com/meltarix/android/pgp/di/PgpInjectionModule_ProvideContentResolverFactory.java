/*
 * Supplies a ContentResolver from a PgpInjectionModule, either through get on an instance or
 * through the static provide method that other code can call without an instance.
 */
package com.meltarix.android.pgp.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PgpInjectionModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final PgpInjectionModule module;

  public PgpInjectionModule_ProvideContentResolverFactory(PgpInjectionModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module);
  }

  public static PgpInjectionModule_ProvideContentResolverFactory create(PgpInjectionModule module) {
    return new PgpInjectionModule_ProvideContentResolverFactory(module);
  }

  public static ContentResolver provideContentResolver(PgpInjectionModule instance) {
    // A null from the module's provideContentResolver throws NullPointerException with this
    // message instead of being passed on.
    return Preconditions.checkNotNull(instance.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
