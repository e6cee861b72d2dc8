package com.meltarix.portal.android.mail.draftsync.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the queue of the handle, set to run only while the device is online.
 */
public final class DraftSyncInjectionModule_ProvideDraftOperationQueueFactory implements Factory<OperationQueue> {
  private final DraftSyncInjectionModule module;

  private final Provider<OperationQueueHandle> operationQueueHandleProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public DraftSyncInjectionModule_ProvideDraftOperationQueueFactory(DraftSyncInjectionModule module, Provider<OperationQueueHandle> operationQueueHandleProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.module = module;
    this.operationQueueHandleProvider = operationQueueHandleProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public OperationQueue get() {
    return provideDraftOperationQueue(module, operationQueueHandleProvider.get(), connectivityManagerWrapperProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideDraftOperationQueueFactory create(DraftSyncInjectionModule module, Provider<OperationQueueHandle> operationQueueHandleProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new DraftSyncInjectionModule_ProvideDraftOperationQueueFactory(module, operationQueueHandleProvider, connectivityManagerWrapperProvider);
  }

  public static OperationQueue provideDraftOperationQueue(DraftSyncInjectionModule instance, OperationQueueHandle operationQueueHandle, ConnectivityManagerWrapper connectivityManagerWrapper) {
    return Preconditions.checkNotNull(instance.provideDraftOperationQueue(operationQueueHandle, connectivityManagerWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
