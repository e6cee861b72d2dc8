/*
 * Exposes the module's provideFolderMetaDao as a Factory that depends on a database provider. The
 * DAO is derived from whatever TrackAndTraceDatabase that provider returns.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory implements Factory<FolderMetaDao> {
  private final TrackAndTraceInjectionModule module;

  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory(TrackAndTraceInjectionModule moduleParam,
      Provider<TrackAndTraceDatabase> dbProviderParam) {
    this.module = moduleParam;
    this.dbProvider = dbProviderParam;
  }

  @Override
  public FolderMetaDao get() {
    // Resolves the database on every call before asking the module for the DAO. In the component
    // the database provider is DoubleCheck-cached, so repeated calls see one database.
    return provideFolderMetaDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory create(
      TrackAndTraceInjectionModule moduleParam, Provider<TrackAndTraceDatabase> dbProviderParam) {
    return new TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory(moduleParam, dbProviderParam);
  }

  /**
   * Static form taking an already resolved database. A null DAO from the module throws
   * NullPointerException with this message.
   */
  public static FolderMetaDao provideFolderMetaDao(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase db) {
    return Preconditions.checkNotNull(instance.provideFolderMetaDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
