/*
 * Supplies an OperationQueueHandle, the type the main queue factory takes as input, assembling it
 * from a Context, a MailOperationFactory, a MailOperationQueueDependencyHandler, a
 * RetryOperationsScheduler and a MailOperationQueueModuleAdapter. get resolves all five providers
 * in that order and forwards them with the module to the static provideMainOperationQueueHandle,
 * which rejects a null result. Each get repeats every lookup and the module call, so whether
 * callers share one handle is decided by the module or by whatever wraps this factory.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.worker.RetryOperationsScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1610")
public final class MailOperationQueueModule_ProvideMainOperationQueueHandleFactory
    implements Factory<OperationQueueHandle> {
  private final MailOperationQueueModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailOperationFactory> mailOperationFactoryProvider;

  /**
   * The field name drops the MailOperationQueue prefix of its type; it still feeds the third
   * argument of the module method.
   */
  private final Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider;

  private final Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

  private final Provider<MailOperationQueueModuleAdapter>
      mailOperationQueueModuleAdapterProvider;

  /**
   * Providers are stored unchecked; a null one only fails when get reaches it, after the providers
   * before it in the argument list have already been called.
   */
  public MailOperationQueueModule_ProvideMainOperationQueueHandleFactory(
      MailOperationQueueModule module,
      Provider<Context> contextProvider,
      Provider<MailOperationFactory> mailOperationFactoryProvider,
      Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider,
      Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider,
      Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailOperationFactoryProvider = mailOperationFactoryProvider;
    this.dependencyHandlerProvider = dependencyHandlerProvider;
    this.retryOperationsSchedulerProvider = retryOperationsSchedulerProvider;
    this.mailOperationQueueModuleAdapterProvider = mailOperationQueueModuleAdapterProvider;
  }

  @Override
  public OperationQueueHandle get() {
    // Left-to-right evaluation means the Context is obtained first and the module adapter last; if
    // the retry scheduler provider throws, the adapter provider is never called and no handle is
    // made.
    return provideMainOperationQueueHandle(
        module,
        contextProvider.get(),
        mailOperationFactoryProvider.get(),
        dependencyHandlerProvider.get(),
        retryOperationsSchedulerProvider.get(),
        mailOperationQueueModuleAdapterProvider.get());
  }

  public static MailOperationQueueModule_ProvideMainOperationQueueHandleFactory create(
      MailOperationQueueModule module,
      Provider<Context> contextProvider,
      Provider<MailOperationFactory> mailOperationFactoryProvider,
      Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider,
      Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider,
      Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider) {
    return new MailOperationQueueModule_ProvideMainOperationQueueHandleFactory(
        module,
        contextProvider,
        mailOperationFactoryProvider,
        dependencyHandlerProvider,
        retryOperationsSchedulerProvider,
        mailOperationQueueModuleAdapterProvider);
  }

  public static OperationQueueHandle provideMainOperationQueueHandle(
      MailOperationQueueModule instance,
      Context context,
      MailOperationFactory mailOperationFactory,
      MailOperationQueueDependencyHandler dependencyHandler,
      RetryOperationsScheduler retryOperationsScheduler,
      MailOperationQueueModuleAdapter mailOperationQueueModuleAdapter) {
    // Only the returned handle is checked; null inputs pass through to the module unchanged.
    return Preconditions.checkNotNull(
        instance.provideMainOperationQueueHandle(
            context,
            mailOperationFactory,
            dependencyHandler,
            retryOperationsScheduler,
            mailOperationQueueModuleAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
