/*
 * Creates OperationQueue instances from an operation graph, an operation store, an RxJava
 * Scheduler, a retry callback and a module adapter. The five providers are kept from construction
 * and queried only when get() runs, so each call produces a new queue wired to whatever those
 * providers return at that moment. newInstance() offers the same construction with arguments that
 * are already resolved.
 */
package com.meltarix.portal.android.mail.operationqueue;

import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OperationQueue_Factory implements Factory<OperationQueue> {
  private final Provider<OperationGraph> operationGraphProvider;

  private final Provider<OperationStore> operationStoreProvider;

  /**
   * The RxJava Scheduler handed to the queue; which threads it runs work on is decided by
   * whichever binding supplies it.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<OperationQueue.RetryOperationsCallback> retryCommandsSchedulerProvider;

  private final Provider<OperationQueueModuleAdapter> adapterProvider;

  public OperationQueue_Factory(Provider<OperationGraph> operationGraphProvider,
      Provider<OperationStore> operationStoreProvider, Provider<Scheduler> schedulerProvider,
      Provider<OperationQueue.RetryOperationsCallback> retryCommandsSchedulerProvider,
      Provider<OperationQueueModuleAdapter> adapterProvider) {
    this.operationGraphProvider = operationGraphProvider;
    this.operationStoreProvider = operationStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.retryCommandsSchedulerProvider = retryCommandsSchedulerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public OperationQueue get() {
    // Provider calls run in argument order, graph first and adapter last. Because every get()
    // constructs a new OperationQueue, two calls give two queues unless the binding that uses this
    // factory is scoped.
    return new OperationQueue(operationGraphProvider.get(), operationStoreProvider.get(), schedulerProvider.get(), retryCommandsSchedulerProvider.get(), adapterProvider.get());
  }

  public static OperationQueue_Factory create(Provider<OperationGraph> operationGraphProvider,
      Provider<OperationStore> operationStoreProvider, Provider<Scheduler> schedulerProvider,
      Provider<OperationQueue.RetryOperationsCallback> retryCommandsSchedulerProvider,
      Provider<OperationQueueModuleAdapter> adapterProvider) {
    return new OperationQueue_Factory(operationGraphProvider, operationStoreProvider, schedulerProvider, retryCommandsSchedulerProvider, adapterProvider);
  }

  public static OperationQueue newInstance(OperationGraph operationGraph,
      OperationStore operationStore, Scheduler scheduler,
      OperationQueue.RetryOperationsCallback retryCommandsScheduler,
      OperationQueueModuleAdapter adapter) {
    return new OperationQueue(operationGraph, operationStore, scheduler, retryCommandsScheduler, adapter);
  }
}
