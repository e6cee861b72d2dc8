package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates the operation queue of the draft sync; the component keeps one per graph.
 */
public final class DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory implements Factory<OperationQueueHandle> {
  private final DraftSyncInjectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DraftOperationFactory> draftOperationFactoryProvider;

  private final Provider<DraftOperationQueueDependencyHandler> dependencyHandlerProvider;

  private final Provider<RetryCommandsScheduler> retryCommandsSchedulerProvider;

  private final Provider<DraftOperationQueueModuleAdapter> draftOperationQueueModuleAdapterProvider;

  public DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory(DraftSyncInjectionModule module, Provider<Context> contextProvider, Provider<DraftOperationFactory> draftOperationFactoryProvider, Provider<DraftOperationQueueDependencyHandler> dependencyHandlerProvider, Provider<RetryCommandsScheduler> retryCommandsSchedulerProvider, Provider<DraftOperationQueueModuleAdapter> draftOperationQueueModuleAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.draftOperationFactoryProvider = draftOperationFactoryProvider;
    this.dependencyHandlerProvider = dependencyHandlerProvider;
    this.retryCommandsSchedulerProvider = retryCommandsSchedulerProvider;
    this.draftOperationQueueModuleAdapterProvider = draftOperationQueueModuleAdapterProvider;
  }

  @Override
  public OperationQueueHandle get() {
    return provideDraftOperationQueueHandle(module, contextProvider.get(), draftOperationFactoryProvider.get(), dependencyHandlerProvider.get(), retryCommandsSchedulerProvider.get(), draftOperationQueueModuleAdapterProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory create(DraftSyncInjectionModule module, Provider<Context> contextProvider, Provider<DraftOperationFactory> draftOperationFactoryProvider, Provider<DraftOperationQueueDependencyHandler> dependencyHandlerProvider, Provider<RetryCommandsScheduler> retryCommandsSchedulerProvider, Provider<DraftOperationQueueModuleAdapter> draftOperationQueueModuleAdapterProvider) {
    return new DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory(module, contextProvider, draftOperationFactoryProvider, dependencyHandlerProvider, retryCommandsSchedulerProvider, draftOperationQueueModuleAdapterProvider);
  }

  public static OperationQueueHandle provideDraftOperationQueueHandle(DraftSyncInjectionModule instance, Context context, DraftOperationFactory draftOperationFactory, DraftOperationQueueDependencyHandler dependencyHandler, RetryCommandsScheduler retryCommandsScheduler, DraftOperationQueueModuleAdapter draftOperationQueueModuleAdapter) {
    return Preconditions.checkNotNull(instance.provideDraftOperationQueueHandle(context, draftOperationFactory, dependencyHandler, retryCommandsScheduler, draftOperationQueueModuleAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
