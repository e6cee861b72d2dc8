/*
 * Supplies the GraphDependencyHandler by calling the module's no-argument method each time get()
 * runs, and throws NullPointerException if it returns null.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory implements Factory<GraphDependencyHandler> {
	private final OperationQueueInjectionModule module;

	public OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory(final OperationQueueInjectionModule module) {
		this.module = module;
	}

	@Override
	public GraphDependencyHandler get() {
		return provideDependencyHandler$operationqueue_release(module);
	}

	public static OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory create(final OperationQueueInjectionModule module) {
		return new OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory(module);
	}

	/**
	 * Static, so code can get the checked handler straight from a module instance without creating
	 * a factory.
	 */
	public static GraphDependencyHandler provideDependencyHandler$operationqueue_release(final OperationQueueInjectionModule instance) {
		return Preconditions.checkNotNull(instance.provideDependencyHandler$operationqueue_release(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
