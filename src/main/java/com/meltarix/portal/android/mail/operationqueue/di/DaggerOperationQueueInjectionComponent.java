/*
 * Wires the operation queue object graph from one OperationQueueInjectionModule. The Builder takes
 * the module, the constructor calls initialize once, and initialize links a Provider for each
 * dependency, so nothing is built until a getter asks. getOperationQueueInstance pulls the chain
 * on demand: the graph needs the dependency handler, the store needs the DAO and the operation
 * factory, the DAO needs the database, and the database needs the context. The queue also takes
 * the scheduler, the retry callback and the module adapter, and that adapter is the same instance
 * getOperationQueueModuleAdapter returns.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.OperationFactory;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue_Factory;
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler;
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph;
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph_Factory;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDao;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency, each set once in initialize; caching applies within a single
 * component instance only.
 */
@SuppressWarnings({
		"unchecked",
		"rawTypes"
})
public final class DaggerOperationQueueInjectionComponent implements OperationQueueInjectionComponent {
	private Provider<Context> provideContextProvider;

	private Provider<OperationStoreDatabase> provideDatabase$operationqueue_releaseProvider;

	private Provider<OperationStoreDao> provideOperationStoreDao$operationqueue_releaseProvider;

	private Provider<OperationFactory> provideOperationFactory$operationqueue_releaseProvider;

	private Provider<OperationStore> operationStoreProvider;

	private Provider<GraphDependencyHandler> provideDependencyHandler$operationqueue_releaseProvider;

	private Provider<OperationGraph> operationGraphProvider;

	private Provider<OperationQueueModuleAdapter> provideOperationQueueModulesAdapterProvider;

	private Provider<Scheduler> provideOperationQueueScheduler$operationqueue_releaseProvider;

	private Provider<OperationQueue.RetryOperationsCallback> provideRetryOperationsCallback$operationqueue_releaseProvider;

	private Provider<OperationQueue> operationQueueProvider;

	// Private so instances come only from Builder.build, which has already checked that the module
	// is set.
	private DaggerOperationQueueInjectionComponent(final OperationQueueInjectionModule operationQueueInjectionModuleParam) {

		initialize(operationQueueInjectionModuleParam);

	}

	public static Builder builder() {
		return new Builder();
	}

	// Order matters: each create call captures the Provider fields passed to it at that moment, so
	// a provider must be assigned before any line that hands it on; moving the dependency handler
	// line below the graph line would give the graph factory a null provider.
	private void initialize(final OperationQueueInjectionModule operationQueueInjectionModuleParam) {
		// DoubleCheck makes the first get() run the module method once under a lock, and every
		// later get() returns that cached instance.
		this.provideOperationQueueModulesAdapterProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory.create(operationQueueInjectionModuleParam));
		this.provideDependencyHandler$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam));
		this.operationGraphProvider = DoubleCheck.provider(OperationGraph_Factory.create(provideDependencyHandler$operationqueue_releaseProvider));
		this.provideContextProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideContextFactory.create(operationQueueInjectionModuleParam));
		this.provideDatabase$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam, provideContextProvider));
		this.provideOperationStoreDao$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam, provideDatabase$operationqueue_releaseProvider));
		this.provideOperationFactory$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam));
		// SingleCheck also caches the first store, but without a lock, so threads racing on the
		// very first get() can each build one before the cache settles; after that one store is
		// returned.
		this.operationStoreProvider = SingleCheck.provider(OperationStore_Factory.create(provideOperationStoreDao$operationqueue_releaseProvider, provideOperationFactory$operationqueue_releaseProvider));
		this.provideOperationQueueScheduler$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam));
		this.provideRetryOperationsCallback$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam));
		// Assigned last because it takes five providers set above; the queue and its chain are
		// built only on the first getOperationQueueInstance call.
		this.operationQueueProvider = DoubleCheck.provider(OperationQueue_Factory.create(operationGraphProvider, operationStoreProvider, provideOperationQueueScheduler$operationqueue_releaseProvider, provideRetryOperationsCallback$operationqueue_releaseProvider, provideOperationQueueModulesAdapterProvider));
	}

	@Override
	public OperationQueueModuleAdapter getOperationQueueModuleAdapter() {
		// Creates the adapter on first call, then returns that same object, which is also the one
		// the queue receives.
		return provideOperationQueueModulesAdapterProvider.get();
	}

	@Override
	public OperationQueue getOperationQueueInstance() {
		// The first call builds the queue and every dependency it needs; later calls return the
		// cached queue.
		return operationQueueProvider.get();
	}

	public static final class Builder {
		private OperationQueueInjectionModule operationQueueInjectionModule;

		private Builder() {
		}

		public Builder operationQueueInjectionModule(final OperationQueueInjectionModule operationQueueInjectionModule) {
			// A null module throws NullPointerException here, before build is reached.
			this.operationQueueInjectionModule = Preconditions.checkNotNull(operationQueueInjectionModule);
			return this;
		}

		public OperationQueueInjectionComponent build() {
			// Throws IllegalStateException if operationQueueInjectionModule was never called.
			Preconditions.checkBuilderRequirement(operationQueueInjectionModule, OperationQueueInjectionModule.class);
			return new DaggerOperationQueueInjectionComponent(operationQueueInjectionModule);
		}
	}
}
