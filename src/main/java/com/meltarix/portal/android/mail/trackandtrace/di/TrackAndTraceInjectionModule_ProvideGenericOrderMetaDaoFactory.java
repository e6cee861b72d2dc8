/*
 * Bridges the module's provideGenericOrderMetaDao to Dagger's Factory interface. The DAO is
 * derived from the TrackAndTraceDatabase returned by the injected provider, which the component
 * caches so all DAOs share it.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory implements Factory<GenericOrderMetaDao> {
  private final TrackAndTraceInjectionModule module;

  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory(
      TrackAndTraceInjectionModule moduleParam, Provider<TrackAndTraceDatabase> dbProviderParam) {
    this.module = moduleParam;
    this.dbProvider = dbProviderParam;
  }

  @Override
  public GenericOrderMetaDao get() {
    // Each get() re-reads the database provider and asks the module again. The component's
    // DoubleCheck wrapper is what limits this to a single call in practice.
    return provideGenericOrderMetaDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory create(
      TrackAndTraceInjectionModule moduleParam, Provider<TrackAndTraceDatabase> dbProviderParam) {
    return new TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory(moduleParam, dbProviderParam);
  }

  /**
   * Static entry point given a database directly. If the module returns null, this throws
   * NullPointerException with the message shown.
   */
  public static GenericOrderMetaDao provideGenericOrderMetaDao(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase db) {
    return Preconditions.checkNotNull(instance.provideGenericOrderMetaDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
