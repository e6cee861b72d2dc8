/*
 * Supplies the RxJava Scheduler that the component hands to the operation queue, taken from the
 * module and refused if null.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory implements Factory<Scheduler> {
	private final OperationQueueInjectionModule module;

	public OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory(final OperationQueueInjectionModule module) {
		this.module = module;
	}

	@Override
	public Scheduler get() {
		return provideOperationQueueScheduler$operationqueue_release(module);
	}

	public static OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory create(final OperationQueueInjectionModule module) {
		return new OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory(module);
	}

	/**
	 * A null Scheduler from the module throws NullPointerException carrying the fixed message.
	 */
	public static Scheduler provideOperationQueueScheduler$operationqueue_release(final OperationQueueInjectionModule instance) {
		return Preconditions.checkNotNull(instance.provideOperationQueueScheduler$operationqueue_release(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
