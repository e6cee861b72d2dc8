/*
 * Supplies the OperationStoreDao by fetching the database from databaseProvider and passing it to
 * the module's DAO method; a null DAO throws NullPointerException.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDao;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory implements Factory<OperationStoreDao> {
	private final OperationQueueInjectionModule module;

	/**
	 * Resolved on each get(); the component caches this database provider, and it pulls the
	 * Context itself, so the first DAO request also creates the Context and the database.
	 */
	private final Provider<OperationStoreDatabase> databaseProvider;

	public OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory(final OperationQueueInjectionModule module, final Provider<OperationStoreDatabase> databaseProvider) {
		this.module = module;
		this.databaseProvider = databaseProvider;
	}

	@Override
	public OperationStoreDao get() {
		// On the first getOperationQueueInstance, the store's request reaches this point, and the
		// Context, database and DAO are built in that order.
		return provideOperationStoreDao$operationqueue_release(module, databaseProvider.get());
	}

	public static OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory create(final OperationQueueInjectionModule module, final Provider<OperationStoreDatabase> databaseProvider) {
		return new OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory(module, databaseProvider);
	}

	/**
	 * Expects a database that is already built, so calling it directly skips the provider chain.
	 */
	public static OperationStoreDao provideOperationStoreDao$operationqueue_release(final OperationQueueInjectionModule instance, final OperationStoreDatabase database) {
		return Preconditions.checkNotNull(instance.provideOperationStoreDao$operationqueue_release(database), "Cannot return null from a non-@Nullable @Provides method");
	}
}
