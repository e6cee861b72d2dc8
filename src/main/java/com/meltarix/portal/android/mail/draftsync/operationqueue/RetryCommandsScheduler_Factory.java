package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RetryCommandsScheduler over the worker enqueuer on every get().
 */
public final class RetryCommandsScheduler_Factory implements Factory<RetryCommandsScheduler> {
  private final Provider<DraftSyncWorker.Enqueuer> enqueuerProvider;

  public RetryCommandsScheduler_Factory(Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    this.enqueuerProvider = enqueuerProvider;
  }

  @Override
  public RetryCommandsScheduler get() {
    return newInstance(enqueuerProvider.get());
  }

  public static RetryCommandsScheduler_Factory create(Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    return new RetryCommandsScheduler_Factory(enqueuerProvider);
  }

  public static RetryCommandsScheduler newInstance(DraftSyncWorker.Enqueuer enqueuer) {
    return new RetryCommandsScheduler(enqueuer);
  }
}
