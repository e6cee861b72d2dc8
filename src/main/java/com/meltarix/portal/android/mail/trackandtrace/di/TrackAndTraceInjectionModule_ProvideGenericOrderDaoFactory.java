/*
 * Turns the module's provideGenericOrderDao into a Factory. It pairs the module with a database
 * provider and derives the DAO from the database that provider yields at get() time.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory implements Factory<GenericOrderDao> {
  private final TrackAndTraceInjectionModule module;

  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory(TrackAndTraceInjectionModule moduleParam,
      Provider<TrackAndTraceDatabase> dbProviderParam) {
    this.module = moduleParam;
    this.dbProvider = dbProviderParam;
  }

  @Override
  public GenericOrderDao get() {
    // The database is fetched on each call and not stored here. Caching of both the database and
    // this DAO is left to the DoubleCheck wrappers in the component.
    return provideGenericOrderDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory create(
      TrackAndTraceInjectionModule moduleParam, Provider<TrackAndTraceDatabase> dbProviderParam) {
    return new TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory(moduleParam, dbProviderParam);
  }

  /**
   * Usable without a factory instance when the database is already at hand. A null return from the
   * module throws NullPointerException instead of propagating.
   */
  public static GenericOrderDao provideGenericOrderDao(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase db) {
    return Preconditions.checkNotNull(instance.provideGenericOrderDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
