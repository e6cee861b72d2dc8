/*
 * Produces a DomainDao by resolving a DomainDatabase from its provider and passing it to the
 * module's provideDomainDao. A null result is rejected with a NullPointerException. The database
 * provider is queried on every get, so reuse of one database depends on that provider's scope; the
 * component passes a DoubleCheck provider here.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.android.mail.emig.room.DomainDao;
import com.meltarix.portal.android.mail.emig.room.DomainDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmigDomainsInjectionModule_ProvideDomainDaoFactory implements Factory<DomainDao> {
  private final EmigDomainsInjectionModule module;

  private final Provider<DomainDatabase> domainDatabaseProvider;

  public EmigDomainsInjectionModule_ProvideDomainDaoFactory(
      EmigDomainsInjectionModule module,
      Provider<DomainDatabase> domainDatabaseProvider) {
    this.module = module;
    this.domainDatabaseProvider = domainDatabaseProvider;
  }

  @Override
  public DomainDao get() {
    // The database is resolved before the module is called, so any exception from the database
    // provider is thrown before provideDomainDao runs.
    return provideDomainDao(module, domainDatabaseProvider.get());
  }

  public static EmigDomainsInjectionModule_ProvideDomainDaoFactory create(
      EmigDomainsInjectionModule module, Provider<DomainDatabase> domainDatabaseProvider) {
    return new EmigDomainsInjectionModule_ProvideDomainDaoFactory(
        module, domainDatabaseProvider);
  }

  public static DomainDao provideDomainDao(
      EmigDomainsInjectionModule instance, DomainDatabase domainDatabase) {
    return Preconditions.checkNotNull(
        instance.provideDomainDao(domainDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
