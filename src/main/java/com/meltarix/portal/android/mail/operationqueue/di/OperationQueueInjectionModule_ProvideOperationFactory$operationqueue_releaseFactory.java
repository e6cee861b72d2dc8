/*
 * Supplies the OperationFactory from the module's no-argument method and throws
 * NullPointerException when the module returns null.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.OperationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory implements Factory<OperationFactory> {
	private final OperationQueueInjectionModule module;

	public OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory(final OperationQueueInjectionModule module) {
		this.module = module;
	}

	@Override
	public OperationFactory get() {
		return provideOperationFactory$operationqueue_release(module);
	}

	public static OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory create(final OperationQueueInjectionModule module) {
		return new OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory(module);
	}

	/**
	 * The null check sits here, so get() and direct static callers meet the same failure.
	 */
	public static OperationFactory provideOperationFactory$operationqueue_release(final OperationQueueInjectionModule instance) {
		return Preconditions.checkNotNull(instance.provideOperationFactory$operationqueue_release(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
