/*
 * Creates RetryOperationsScheduler objects for Dagger. get() takes a
 * RetryOperationsWorker.Enqueuer from the stored provider and passes it to the scheduler's
 * constructor through newInstance.
 */
package com.meltarix.portal.worker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryOperationsScheduler_Factory implements Factory<RetryOperationsScheduler> {
  private final Provider<RetryOperationsWorker.Enqueuer> retryOperationsWorkerEnqueuerProvider;

  public RetryOperationsScheduler_Factory(
      Provider<RetryOperationsWorker.Enqueuer> retryOperationsWorkerEnqueuerProvider) {
    this.retryOperationsWorkerEnqueuerProvider = retryOperationsWorkerEnqueuerProvider;
  }

  @Override
  public RetryOperationsScheduler get() {
    // Each call builds a new scheduler; whether schedulers share one enqueuer depends on how the
    // enqueuer's provider is bound.
    return newInstance(retryOperationsWorkerEnqueuerProvider.get());
  }

  public static RetryOperationsScheduler_Factory create(
      Provider<RetryOperationsWorker.Enqueuer> retryOperationsWorkerEnqueuerProvider) {
    return new RetryOperationsScheduler_Factory(retryOperationsWorkerEnqueuerProvider);
  }

  /**
   * Static, so code that already holds an enqueuer can build a scheduler without any Provider.
   */
  public static RetryOperationsScheduler newInstance(
      RetryOperationsWorker.Enqueuer retryOperationsWorkerEnqueuer) {
    return new RetryOperationsScheduler(retryOperationsWorkerEnqueuer);
  }
}
