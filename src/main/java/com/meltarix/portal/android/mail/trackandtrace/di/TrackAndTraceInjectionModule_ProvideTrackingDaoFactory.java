/*
 * Supplies a TrackingDao by resolving a TrackAndTraceDatabase from its provider and handing it to
 * the module's provideTrackingDao, then null-checking the result. create() wires the module and
 * provider once, and every get() resolves the database and calls the module again, so any reuse of
 * the database or DAO is decided by the provider and the module.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackAndTraceInjectionModule_ProvideTrackingDaoFactory implements Factory<TrackingDao> {
  private final TrackAndTraceInjectionModule module;

  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideTrackingDaoFactory(TrackAndTraceInjectionModule module,
      Provider<TrackAndTraceDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TrackingDao get() {
    // The database is fetched before the module call, so a provider that throws stops here and the
    // module is never asked.
    return provideTrackingDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideTrackingDaoFactory create(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    return new TrackAndTraceInjectionModule_ProvideTrackingDaoFactory(module, dbProvider);
  }

  public static TrackingDao provideTrackingDao(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase db) {
    return Preconditions.checkNotNull(instance.provideTrackingDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
