/*
 * Supplies the OperationStoreDatabase by passing a Context, pulled from contextProvider at that
 * moment, to the module's database method, and rejects a null result.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory implements Factory<OperationStoreDatabase> {
	private final OperationQueueInjectionModule module;

	/**
	 * Read only inside get(), so creating this factory does not build the Context yet; because the
	 * component caches the context provider, repeated get() calls share one Context.
	 */
	private final Provider<Context> contextProvider;

	public OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory(final OperationQueueInjectionModule module, final Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public OperationStoreDatabase get() {
		return provideDatabase$operationqueue_release(module, contextProvider.get());
	}

	public static OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory create(final OperationQueueInjectionModule module, final Provider<Context> contextProvider) {
		return new OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory(module, contextProvider);
	}

	/**
	 * Takes a Context that is already resolved; a null database from the module throws
	 * NullPointerException.
	 */
	public static OperationStoreDatabase provideDatabase$operationqueue_release(final OperationQueueInjectionModule instance, final Context context) {
		return Preconditions.checkNotNull(instance.provideDatabase$operationqueue_release(context), "Cannot return null from a non-@Nullable @Provides method");
	}
}
