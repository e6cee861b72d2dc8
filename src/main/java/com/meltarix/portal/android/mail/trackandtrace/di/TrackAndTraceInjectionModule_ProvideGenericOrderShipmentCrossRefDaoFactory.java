/*
 * Wraps the module's provideGenericOrderShipmentCrossRefDao as a Factory. It holds the module and
 * a database provider and, on each get(), obtains the cross-reference DAO from the database that
 * provider currently returns.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory implements Factory<GenericOrderShipmentCrossRefDao> {
  private final TrackAndTraceInjectionModule module;

  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory(
      TrackAndTraceInjectionModule moduleParam, Provider<TrackAndTraceDatabase> dbProviderParam) {
    this.module = moduleParam;
    this.dbProvider = dbProviderParam;
  }

  @Override
  public GenericOrderShipmentCrossRefDao get() {
    // The database is resolved on every call instead of once at construction. This keeps
    // construction free of database work until the DAO is first requested.
    return provideGenericOrderShipmentCrossRefDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory create(
      TrackAndTraceInjectionModule moduleParam, Provider<TrackAndTraceDatabase> dbProviderParam) {
    return new TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory(moduleParam, dbProviderParam);
  }

  /**
   * Takes a resolved database so callers can bypass the provider. A null DAO from the module is
   * rejected with NullPointerException carrying this message.
   */
  public static GenericOrderShipmentCrossRefDao provideGenericOrderShipmentCrossRefDao(
      TrackAndTraceInjectionModule instance, TrackAndTraceDatabase db) {
    return Preconditions.checkNotNull(instance.provideGenericOrderShipmentCrossRefDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
