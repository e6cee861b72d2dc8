/*
 * Produces the TrackingDao: get() first resolves the TrackingDatabase from its provider, then the
 * static helper asks the module for a DAO on that database and rejects null.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Tracking2InjectionModule_ProvideTrackingDaoFactory implements Factory<TrackingDao> {
  private final Tracking2InjectionModule module;

  /**
   * Database supplied as a provider, so it is opened only when a DAO is actually requested.
   */
  private final Provider<TrackingDatabase> dbProvider;

  public Tracking2InjectionModule_ProvideTrackingDaoFactory(Tracking2InjectionModule module,
      Provider<TrackingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TrackingDao get() {
    // The database is fetched before the module call, so any failure opening it surfaces here,
    // before a DAO is built.
    return provideTrackingDao(module, dbProvider.get());
  }

  public static Tracking2InjectionModule_ProvideTrackingDaoFactory create(
      Tracking2InjectionModule module, Provider<TrackingDatabase> dbProvider) {
    return new Tracking2InjectionModule_ProvideTrackingDaoFactory(module, dbProvider);
  }

  public static TrackingDao provideTrackingDao(Tracking2InjectionModule instance,
      TrackingDatabase db) {
    // A null DAO throws NullPointerException with this message instead of reaching Storage.
    return Preconditions.checkNotNull(instance.provideTrackingDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
