/*
 * Wraps the module's application context method in a Factory, used by the component and by the
 * database factory that takes this context.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideAppContextFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override 
  public Context get() {
    return provideAppContext(module);
  }

  public static SecurityVerificationInjectionModule_ProvideAppContextFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideAppContextFactory(module);
  }

  /**
   * No caching happens here. A null context from the module fails immediately with
   * NullPointerException, so dependent factories always get a non-null context.
   */
  public static Context provideAppContext(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
