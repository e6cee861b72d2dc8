package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideTrackingOperationQueueFactory implements Factory<OperationQueue> {
	private final TrackingInjectionModule module;

	private final Provider<OperationQueueHandle> operationQueueHandleProvider;

	public TrackingInjectionModule_ProvideTrackingOperationQueueFactory(TrackingInjectionModule module, Provider<OperationQueueHandle> operationQueueHandleProvider) {
		this.module = module;
		this.operationQueueHandleProvider = operationQueueHandleProvider;
	}

	@Override
	public OperationQueue get() {
		return provideTrackingOperationQueue(module, operationQueueHandleProvider.get());
	}

	public static TrackingInjectionModule_ProvideTrackingOperationQueueFactory create(TrackingInjectionModule module, Provider<OperationQueueHandle> operationQueueHandleProvider) {
		return new TrackingInjectionModule_ProvideTrackingOperationQueueFactory(module, operationQueueHandleProvider);
	}

	public static OperationQueue provideTrackingOperationQueue(TrackingInjectionModule instance, OperationQueueHandle operationQueueHandle) {
		return Preconditions.checkNotNull(instance.provideTrackingOperationQueue(operationQueueHandle), "Cannot return null from a non-@Nullable @Provides method");
	}
}
