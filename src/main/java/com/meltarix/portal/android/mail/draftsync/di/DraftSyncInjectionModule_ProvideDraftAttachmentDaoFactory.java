package com.meltarix.portal.android.mail.draftsync.di;

import com.meltarix.portal.android.mail.draftsync.DraftDatabase;
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the draft attachment DAO of the drafts database.
 */
public final class DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory implements Factory<DraftAttachmentDao> {
  private final DraftSyncInjectionModule module;

  private final Provider<DraftDatabase> dbProvider;

  public DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory(DraftSyncInjectionModule module, Provider<DraftDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DraftAttachmentDao get() {
    return provideDraftAttachmentDao(module, dbProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory create(DraftSyncInjectionModule module, Provider<DraftDatabase> dbProvider) {
    return new DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory(module, dbProvider);
  }

  public static DraftAttachmentDao provideDraftAttachmentDao(DraftSyncInjectionModule instance, DraftDatabase db) {
    return Preconditions.checkNotNull(instance.provideDraftAttachmentDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
