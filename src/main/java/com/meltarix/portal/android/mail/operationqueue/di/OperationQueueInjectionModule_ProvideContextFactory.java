/*
 * Supplies the Context from the module on each get() and rejects a null result; the component
 * caches it, so the module is asked once.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationQueueInjectionModule_ProvideContextFactory implements Factory<Context> {
	private final OperationQueueInjectionModule module;

	public OperationQueueInjectionModule_ProvideContextFactory(final OperationQueueInjectionModule module) {
		this.module = module;
	}

	@Override
	public Context get() {
		return provideContext(module);
	}

	public static OperationQueueInjectionModule_ProvideContextFactory create(final OperationQueueInjectionModule module) {
		return new OperationQueueInjectionModule_ProvideContextFactory(module);
	}

	/**
	 * Static, so callers can get the checked Context without a factory instance; a null from
	 * provideContext throws NullPointerException with this message.
	 */
	public static Context provideContext(final OperationQueueInjectionModule instance) {
		return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
