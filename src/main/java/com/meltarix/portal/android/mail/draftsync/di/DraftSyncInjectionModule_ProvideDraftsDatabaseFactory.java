package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;
import com.meltarix.portal.android.mail.draftsync.DraftDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Opens the drafts database; the component keeps one per graph.
 */
public final class DraftSyncInjectionModule_ProvideDraftsDatabaseFactory implements Factory<DraftDatabase> {
  private final DraftSyncInjectionModule module;

  private final Provider<Context> contextProvider;

  public DraftSyncInjectionModule_ProvideDraftsDatabaseFactory(DraftSyncInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DraftDatabase get() {
    return provideDraftsDatabase(module, contextProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideDraftsDatabaseFactory create(DraftSyncInjectionModule module, Provider<Context> contextProvider) {
    return new DraftSyncInjectionModule_ProvideDraftsDatabaseFactory(module, contextProvider);
  }

  public static DraftDatabase provideDraftsDatabase(DraftSyncInjectionModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDraftsDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
