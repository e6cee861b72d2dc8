/*
 * Exposes the module's provideShipmentDao as a Factory. The DAO is derived from the database
 * yielded by the injected provider, which is the same provider the other DAO factories in the
 * component use.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackAndTraceInjectionModule_ProvideShipmentDaoFactory implements Factory<ShipmentDao> {
  private final TrackAndTraceInjectionModule module;

  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideShipmentDaoFactory(TrackAndTraceInjectionModule moduleParam,
      Provider<TrackAndTraceDatabase> dbProviderParam) {
    this.module = moduleParam;
    this.dbProvider = dbProviderParam;
  }

  @Override
  public ShipmentDao get() {
    // Resolves the database first, then asks the module. Both steps repeat on each call unless an
    // outer caching provider, as in the component, stops repeat calls.
    return provideShipmentDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideShipmentDaoFactory create(
      TrackAndTraceInjectionModule moduleParam, Provider<TrackAndTraceDatabase> dbProviderParam) {
    return new TrackAndTraceInjectionModule_ProvideShipmentDaoFactory(moduleParam, dbProviderParam);
  }

  /**
   * Static variant for an already resolved database. A null result from the module throws
   * NullPointerException with this message.
   */
  public static ShipmentDao provideShipmentDao(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase db) {
    return Preconditions.checkNotNull(instance.provideShipmentDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
