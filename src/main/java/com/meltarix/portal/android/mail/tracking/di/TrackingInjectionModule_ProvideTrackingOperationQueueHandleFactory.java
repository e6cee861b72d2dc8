package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueDependencyHandler;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory implements Factory<OperationQueueHandle> {
	private final TrackingInjectionModule module;

	private final Provider<Context> contextProvider;

	private final Provider<PixelOperationFactory> pixelOperationFactoryProvider;

	private final Provider<PixelOperationQueueDependencyHandler> pixelOperationQueueDependencyHandlerProvider;

	private final Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider;

	private final Provider<PixelOperationQueueModuleAdapter> pixelOperationQueueModuleAdapterProvider;

	public TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory(TrackingInjectionModule module, Provider<Context> contextProvider, Provider<PixelOperationFactory> pixelOperationFactoryProvider, Provider<PixelOperationQueueDependencyHandler> pixelOperationQueueDependencyHandlerProvider, Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider, Provider<PixelOperationQueueModuleAdapter> pixelOperationQueueModuleAdapterProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.pixelOperationFactoryProvider = pixelOperationFactoryProvider;
		this.pixelOperationQueueDependencyHandlerProvider = pixelOperationQueueDependencyHandlerProvider;
		this.retryPixelSendingSchedulerProvider = retryPixelSendingSchedulerProvider;
		this.pixelOperationQueueModuleAdapterProvider = pixelOperationQueueModuleAdapterProvider;
	}

	@Override
	public OperationQueueHandle get() {
		return provideTrackingOperationQueueHandle(module, contextProvider.get(), pixelOperationFactoryProvider.get(), pixelOperationQueueDependencyHandlerProvider.get(), retryPixelSendingSchedulerProvider.get(), pixelOperationQueueModuleAdapterProvider.get());
	}

	public static TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory create(TrackingInjectionModule module, Provider<Context> contextProvider, Provider<PixelOperationFactory> pixelOperationFactoryProvider, Provider<PixelOperationQueueDependencyHandler> pixelOperationQueueDependencyHandlerProvider, Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider, Provider<PixelOperationQueueModuleAdapter> pixelOperationQueueModuleAdapterProvider) {
		return new TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory(module, contextProvider, pixelOperationFactoryProvider, pixelOperationQueueDependencyHandlerProvider, retryPixelSendingSchedulerProvider, pixelOperationQueueModuleAdapterProvider);
	}

	public static OperationQueueHandle provideTrackingOperationQueueHandle(TrackingInjectionModule instance, Context context, PixelOperationFactory pixelOperationFactory, PixelOperationQueueDependencyHandler pixelOperationQueueDependencyHandler, RetryPixelSendingScheduler retryPixelSendingScheduler, PixelOperationQueueModuleAdapter pixelOperationQueueModuleAdapter) {
		return Preconditions.checkNotNull(instance.provideTrackingOperationQueueHandle(context, pixelOperationFactory, pixelOperationQueueDependencyHandler, retryPixelSendingScheduler, pixelOperationQueueModuleAdapter), "Cannot return null from a non-@Nullable @Provides method");
	}
}
