package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideDraftRepo binding of DraftSyncDaggerModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftSyncDaggerModule_ProvideDraftRepoFactory implements Factory<DraftRepo> {
  private final DraftSyncDaggerModule module;

  public DraftSyncDaggerModule_ProvideDraftRepoFactory(DraftSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public DraftRepo get() {
    return provideDraftRepo(module);
  }

  public static DraftSyncDaggerModule_ProvideDraftRepoFactory create(DraftSyncDaggerModule module) {
    return new DraftSyncDaggerModule_ProvideDraftRepoFactory(module);
  }

  public static DraftRepo provideDraftRepo(DraftSyncDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideDraftRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
