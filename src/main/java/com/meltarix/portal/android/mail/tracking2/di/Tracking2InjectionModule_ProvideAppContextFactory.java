/*
 * Turns Tracking2InjectionModule.provideAppContext into a Factory. get() hands the stored module
 * to the static helper, which fails on a null Context.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Tracking2InjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_ProvideAppContextFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static Tracking2InjectionModule_ProvideAppContextFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideAppContextFactory(module);
  }

  /**
   * Each call asks the module anew; a null Context raises NullPointerException with the message
   * rather than reaching the database factory.
   */
  public static Context provideAppContext(Tracking2InjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
