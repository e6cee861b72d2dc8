/*
 * Supplies the OperationQueueModuleAdapter from the module and refuses a null with
 * NullPointerException.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory implements Factory<OperationQueueModuleAdapter> {
	private final OperationQueueInjectionModule module;

	public OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory(final OperationQueueInjectionModule module) {
		this.module = module;
	}

	@Override
	public OperationQueueModuleAdapter get() {
		return provideOperationQueueModulesAdapter(module);
	}

	public static OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory create(final OperationQueueInjectionModule module) {
		return new OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory(module);
	}

	/**
	 * Delegates to the module's no-argument method and passes the result through checkNotNull with
	 * a fixed message.
	 */
	public static OperationQueueModuleAdapter provideOperationQueueModulesAdapter(final OperationQueueInjectionModule instance) {
		return Preconditions.checkNotNull(instance.provideOperationQueueModulesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
