/*
 * Fills the operationQueue field of an already constructed DraftSyncWorker, for a worker that the
 * injector does not construct itself.
 */
package com.meltarix.portal.android.mail.draftsync;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftSyncWorker_MembersInjector implements MembersInjector<DraftSyncWorker> {
  private final Provider<OperationQueue> operationQueueProvider;

  public DraftSyncWorker_MembersInjector(Provider<OperationQueue> operationQueueProvider) {
    this.operationQueueProvider = operationQueueProvider;
  }

  public static MembersInjector<DraftSyncWorker> create(
      Provider<OperationQueue> operationQueueProvider) {
    return new DraftSyncWorker_MembersInjector(operationQueueProvider);
  }

  @Override
  public void injectMembers(DraftSyncWorker instance) {
    injectOperationQueue(instance, operationQueueProvider.get());
  }

  public static void injectOperationQueue(DraftSyncWorker instance,
      OperationQueue operationQueue) {
    // Assigns the field directly, so operationQueue in DraftSyncWorker must stay visible to this
    // package and must not be final.
    instance.operationQueue = operationQueue;
  }
}
