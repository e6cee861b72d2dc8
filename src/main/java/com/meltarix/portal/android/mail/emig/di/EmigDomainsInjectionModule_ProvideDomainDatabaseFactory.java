/*
 * Wraps the module's provideDomainDatabase in a Factory that builds nothing itself: get forwards
 * to the static helper, which calls the module and throws a NullPointerException on null. Without
 * a scoping wrapper every get would call the module again, so the component wraps this factory in
 * DoubleCheck.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.android.mail.emig.room.DomainDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmigDomainsInjectionModule_ProvideDomainDatabaseFactory implements Factory<DomainDatabase> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideDomainDatabaseFactory(EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public DomainDatabase get() {
    return provideDomainDatabase(module);
  }

  public static EmigDomainsInjectionModule_ProvideDomainDatabaseFactory create(EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideDomainDatabaseFactory(module);
  }

  public static DomainDatabase provideDomainDatabase(EmigDomainsInjectionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDomainDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
