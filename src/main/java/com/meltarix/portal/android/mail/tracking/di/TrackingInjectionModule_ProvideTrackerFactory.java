package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
	private final TrackingInjectionModule module;

	private final Provider<Context> contextProvider;

	private final Provider<TrackingModuleAdapter> trackingModuleAdapterProvider;

	private final Provider<BrainEndpoint> brainEndpointProvider;

	private final Provider<TropEndpoint> tropEndpointProvider;

	private final Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider;

	private final Provider<TrackerEndpoint> reachTrackerEndpointProvider;

	public TrackingInjectionModule_ProvideTrackerFactory(TrackingInjectionModule module, Provider<Context> contextProvider, Provider<TrackingModuleAdapter> trackingModuleAdapterProvider, Provider<BrainEndpoint> brainEndpointProvider, Provider<TropEndpoint> tropEndpointProvider, Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider, Provider<TrackerEndpoint> reachTrackerEndpointProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.trackingModuleAdapterProvider = trackingModuleAdapterProvider;
		this.brainEndpointProvider = brainEndpointProvider;
		this.tropEndpointProvider = tropEndpointProvider;
		this.toastDisplayingEndpointProvider = toastDisplayingEndpointProvider;
		this.reachTrackerEndpointProvider = reachTrackerEndpointProvider;
	}

	@Override
	public Tracker get() {
		return provideTracker(module, contextProvider.get(), trackingModuleAdapterProvider.get(), brainEndpointProvider.get(), tropEndpointProvider.get(), toastDisplayingEndpointProvider.get(), reachTrackerEndpointProvider.get());
	}

	public static TrackingInjectionModule_ProvideTrackerFactory create(TrackingInjectionModule module, Provider<Context> contextProvider, Provider<TrackingModuleAdapter> trackingModuleAdapterProvider, Provider<BrainEndpoint> brainEndpointProvider, Provider<TropEndpoint> tropEndpointProvider, Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider, Provider<TrackerEndpoint> reachTrackerEndpointProvider) {
		return new TrackingInjectionModule_ProvideTrackerFactory(module, contextProvider, trackingModuleAdapterProvider, brainEndpointProvider, tropEndpointProvider, toastDisplayingEndpointProvider, reachTrackerEndpointProvider);
	}

	public static Tracker provideTracker(TrackingInjectionModule instance, Context context, TrackingModuleAdapter trackingModuleAdapter, BrainEndpoint brainEndpoint, TropEndpoint tropEndpoint, ToastDisplayingEndpoint toastDisplayingEndpoint, TrackerEndpoint reachTrackerEndpoint) {
		return Preconditions.checkNotNull(instance.provideTracker(context, trackingModuleAdapter, brainEndpoint, tropEndpoint, toastDisplayingEndpoint, reachTrackerEndpoint), "Cannot return null from a non-@Nullable @Provides method");
	}
}
