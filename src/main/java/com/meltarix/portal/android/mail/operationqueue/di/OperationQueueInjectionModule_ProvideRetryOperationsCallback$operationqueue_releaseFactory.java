/*
 * Supplies the OperationQueue.RetryOperationsCallback from the module's no-argument method and
 * refuses a null with NullPointerException.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module, since the callback takes no other dependency, so create needs just the
 * module.
 */
public final class OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory implements Factory<OperationQueue.RetryOperationsCallback> {
	private final OperationQueueInjectionModule module;

	public OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory(final OperationQueueInjectionModule module) {
		this.module = module;
	}

	@Override
	public OperationQueue.RetryOperationsCallback get() {
		return provideRetryOperationsCallback$operationqueue_release(module);
	}

	public static OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory create(final OperationQueueInjectionModule module) {
		return new OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory(module);
	}

	public static OperationQueue.RetryOperationsCallback provideRetryOperationsCallback$operationqueue_release(final OperationQueueInjectionModule instance) {
		return Preconditions.checkNotNull(instance.provideRetryOperationsCallback$operationqueue_release(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
