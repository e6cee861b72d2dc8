package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DraftOperationEnqueuer from the providers on every get().
 */
public final class DraftOperationEnqueuer_Factory implements Factory<DraftOperationEnqueuer> {
  private final Provider<DraftOperationFactory> draftOperationFactoryProvider;

  private final Provider<OperationQueue> queueProvider;

  private final Provider<DraftSyncWorker.Enqueuer> enqueuerProvider;

  public DraftOperationEnqueuer_Factory(Provider<DraftOperationFactory> draftOperationFactoryProvider, Provider<OperationQueue> queueProvider, Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    this.draftOperationFactoryProvider = draftOperationFactoryProvider;
    this.queueProvider = queueProvider;
    this.enqueuerProvider = enqueuerProvider;
  }

  @Override
  public DraftOperationEnqueuer get() {
    return newInstance(draftOperationFactoryProvider.get(), queueProvider.get(), enqueuerProvider.get());
  }

  public static DraftOperationEnqueuer_Factory create(Provider<DraftOperationFactory> draftOperationFactoryProvider, Provider<OperationQueue> queueProvider, Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    return new DraftOperationEnqueuer_Factory(draftOperationFactoryProvider, queueProvider, enqueuerProvider);
  }

  public static DraftOperationEnqueuer newInstance(DraftOperationFactory draftOperationFactory, OperationQueue queue, DraftSyncWorker.Enqueuer enqueuer) {
    return new DraftOperationEnqueuer(draftOperationFactory, queue, enqueuer);
  }
}
