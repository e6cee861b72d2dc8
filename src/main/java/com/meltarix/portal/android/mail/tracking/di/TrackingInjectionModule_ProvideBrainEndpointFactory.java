/*
 * Builds a BrainEndpoint from the module and five dependencies that it holds as providers. get()
 * resolves all five in the order adapter, user agent id, event DAO, time provider, pixel enqueuer.
 * It then passes them to the static provideBrainEndpoint, which calls the module and rejects a
 * null result. Because the factory holds providers instead of instances, nothing upstream is
 * created until get() runs.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao;
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideBrainEndpointFactory implements Factory<BrainEndpoint> {
	private final TrackingInjectionModule module;

	private final Provider<TrackingModuleAdapter> moduleAdapterProvider;

	private final Provider<UserAgentIdProvider> userAgentIdProvider;

	private final Provider<BrainTrackingEventDao> brainTrackingEventDaoProvider;

	private final Provider<TimeProvider> timeProvider;

	// In the component, this is the last dependency resolved, and resolving it creates the pixel
	// sending queue chain if it does not exist yet.
	private final Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider;

	public TrackingInjectionModule_ProvideBrainEndpointFactory(TrackingInjectionModule module,
																			 Provider<TrackingModuleAdapter> moduleAdapterProvider,
																			 Provider<UserAgentIdProvider> userAgentIdProvider,
																			 Provider<BrainTrackingEventDao> brainTrackingEventDaoProvider,
																			 Provider<TimeProvider> timeProvider,
																			 Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider) {
		this.module = module;
		this.moduleAdapterProvider = moduleAdapterProvider;
		this.userAgentIdProvider = userAgentIdProvider;
		this.brainTrackingEventDaoProvider = brainTrackingEventDaoProvider;
		this.timeProvider = timeProvider;
		this.pixelOperationEnqueuerProvider = pixelOperationEnqueuerProvider;
	}

	@Override
	public BrainEndpoint get() {
		// Every call resolves each provider afresh and asks the module for a new endpoint. Whether
		// the dependencies are shared instances depends on how the caller wrapped those providers.
		return provideBrainEndpoint(module, moduleAdapterProvider.get(), userAgentIdProvider.get(), brainTrackingEventDaoProvider.get(), timeProvider.get(), pixelOperationEnqueuerProvider.get());
	}

	// Only stores the module and providers; none of them is resolved until get().
	public static TrackingInjectionModule_ProvideBrainEndpointFactory create(TrackingInjectionModule module,
																								 Provider<TrackingModuleAdapter> moduleAdapterProvider, Provider<UserAgentIdProvider> userAgentIdProvider,
																								 Provider<BrainTrackingEventDao> brainTrackingEventDaoProvider, Provider<TimeProvider> timeProvider,
																								 Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider) {
		return new TrackingInjectionModule_ProvideBrainEndpointFactory(module, moduleAdapterProvider, userAgentIdProvider, brainTrackingEventDaoProvider, timeProvider, pixelOperationEnqueuerProvider);
	}

	public static BrainEndpoint provideBrainEndpoint(TrackingInjectionModule instance,
																					 TrackingModuleAdapter moduleAdapter,
																					 UserAgentIdProvider userAgentIdProvider,
																					 BrainTrackingEventDao brainTrackingEventDao,
																					 TimeProvider timeProvider,
																					 PixelOperationEnqueuer pixelOperationEnqueuer) {
		// Throws NullPointerException with the given message if the module returns null. Being
		// static, it lets callers use the module without building a factory.
		return Preconditions.checkNotNull(instance.provideBrainEndpoint(moduleAdapter, userAgentIdProvider, brainTrackingEventDao, timeProvider, pixelOperationEnqueuer), "Cannot return null from a non-@Nullable @Provides method");
	}

}
