package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DraftOperationQueueModuleAdapter over the host adapter on every get().
 */
public final class DraftOperationQueueModuleAdapter_Factory implements Factory<DraftOperationQueueModuleAdapter> {
  private final Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider;

  public DraftOperationQueueModuleAdapter_Factory(Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider) {
    this.draftSyncModuleAdapterProvider = draftSyncModuleAdapterProvider;
  }

  @Override
  public DraftOperationQueueModuleAdapter get() {
    return newInstance(draftSyncModuleAdapterProvider.get());
  }

  public static DraftOperationQueueModuleAdapter_Factory create(Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider) {
    return new DraftOperationQueueModuleAdapter_Factory(draftSyncModuleAdapterProvider);
  }

  public static DraftOperationQueueModuleAdapter newInstance(DraftSyncModuleAdapter draftSyncModuleAdapter) {
    return new DraftOperationQueueModuleAdapter(draftSyncModuleAdapter);
  }
}
