/*
 * Supplies a Context from a PgpInjectionModule; the component calls the static provide method
 * directly when it injects the directory updater.
 */
package com.meltarix.android.pgp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PgpInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final PgpInjectionModule module;

  public PgpInjectionModule_ProvideContextFactory(PgpInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static PgpInjectionModule_ProvideContextFactory create(PgpInjectionModule module) {
    return new PgpInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(PgpInjectionModule instance) {
    // Fails with NullPointerException if the module returns a null context, so injected fields
    // never receive null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
