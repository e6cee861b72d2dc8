/*
 * Exposes the module's Context through a Factory: each get invokes provideContext on the held
 * module and throws a NullPointerException if it returns null.
 */
package com.meltarix.portal.android.mail.emig.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmigDomainsInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideContextFactory(EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static EmigDomainsInjectionModule_ProvideContextFactory create(EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideContextFactory(module);
  }

  /**
   * Static, so a caller holding a module can get the null-checked Context without creating a
   * factory.
   */
  public static Context provideContext(EmigDomainsInjectionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
