/*
 * Supplies the main OperationQueue by resolving an OperationQueueHandle and a
 * ConnectivityManagerWrapper and passing both to the module's provideMainOperationQueue. A factory
 * for OperationQueueHandle, such as the handle factory in this package, is itself a Provider and
 * can fill the handle slot, so a get here can trigger building the handle and its own
 * dependencies. Nothing is cached between calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1610")
public final class MailOperationQueueModule_ProvideMainOperationQueueFactory
    implements Factory<OperationQueue> {
  private final MailOperationQueueModule module;

  private final Provider<OperationQueueHandle> operationQueueHandleProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public MailOperationQueueModule_ProvideMainOperationQueueFactory(
      MailOperationQueueModule module,
      Provider<OperationQueueHandle> operationQueueHandleProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.module = module;
    this.operationQueueHandleProvider = operationQueueHandleProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public OperationQueue get() {
    // The handle is fetched before the connectivity wrapper; if building the handle fails, the
    // wrapper provider is never queried.
    return provideMainOperationQueue(
        module, operationQueueHandleProvider.get(), connectivityManagerWrapperProvider.get());
  }

  public static MailOperationQueueModule_ProvideMainOperationQueueFactory create(
      MailOperationQueueModule module,
      Provider<OperationQueueHandle> operationQueueHandleProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new MailOperationQueueModule_ProvideMainOperationQueueFactory(
        module, operationQueueHandleProvider, connectivityManagerWrapperProvider);
  }

  public static OperationQueue provideMainOperationQueue(
      MailOperationQueueModule instance,
      OperationQueueHandle operationQueueHandle,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    // A null queue from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideMainOperationQueue(operationQueueHandle, connectivityManagerWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
