/*
 * Turns the module's provideEmigDomainSharedPreferences method into a Factory of
 * SharedPreferences. get calls the static helper with the held module, and the helper returns the
 * module's value after a null check that throws a NullPointerException. The component caches the
 * result through SingleCheck, so repeated lookups normally reuse one instance.
 */
package com.meltarix.portal.android.mail.emig.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory(
      EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideEmigDomainSharedPreferences(module);
  }

  public static EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory create(
      EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideEmigDomainSharedPreferences(
      EmigDomainsInjectionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmigDomainSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
