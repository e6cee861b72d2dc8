package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideDraftSyncEnqueuer binding of DraftSyncDaggerModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory implements Factory<DraftOperationEnqueuer> {
  private final DraftSyncDaggerModule module;

  public DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory(DraftSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public DraftOperationEnqueuer get() {
    return provideDraftSyncEnqueuer(module);
  }

  public static DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory create(DraftSyncDaggerModule module) {
    return new DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory(module);
  }

  public static DraftOperationEnqueuer provideDraftSyncEnqueuer(DraftSyncDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideDraftSyncEnqueuer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
