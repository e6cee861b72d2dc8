package com.meltarix.portal.android.mail.draftsync.di;

import com.meltarix.portal.android.mail.draftsync.DraftDatabase;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the draft DAO of the drafts database.
 */
public final class DraftSyncInjectionModule_ProvideDraftsDaoFactory implements Factory<DraftDao> {
  private final DraftSyncInjectionModule module;

  private final Provider<DraftDatabase> dbProvider;

  public DraftSyncInjectionModule_ProvideDraftsDaoFactory(DraftSyncInjectionModule module, Provider<DraftDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DraftDao get() {
    return provideDraftsDao(module, dbProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideDraftsDaoFactory create(DraftSyncInjectionModule module, Provider<DraftDatabase> dbProvider) {
    return new DraftSyncInjectionModule_ProvideDraftsDaoFactory(module, dbProvider);
  }

  public static DraftDao provideDraftsDao(DraftSyncInjectionModule instance, DraftDatabase db) {
    return Preconditions.checkNotNull(instance.provideDraftsDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
