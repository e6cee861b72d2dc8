/*
 * Builds a TrackerEndpoint by resolving an InfOnlineReachTracker from its provider and passing it
 * to the module's provideReachTrackerEndpoint. A null endpoint is rejected with
 * NullPointerException.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideReachTrackerEndpointFactory implements Factory<TrackerEndpoint> {
	private final TrackingInjectionModule module;

	private final Provider<InfOnlineReachTracker> infOnlineReachTrackerProvider;

	public TrackingInjectionModule_ProvideReachTrackerEndpointFactory(TrackingInjectionModule module, Provider<InfOnlineReachTracker> infOnlineReachTrackerProvider) {
		this.module = module;
		this.infOnlineReachTrackerProvider = infOnlineReachTrackerProvider;
	}

	@Override
	public TrackerEndpoint get() {
		// Resolves the reach tracker on every call before asking the module. In the component that
		// provider is DoubleCheck-scoped, so the endpoint wraps the same reach tracker that the
		// component hands out.
		return provideReachTrackerEndpoint(module, infOnlineReachTrackerProvider.get());
	}

	public static TrackingInjectionModule_ProvideReachTrackerEndpointFactory create(TrackingInjectionModule module, Provider<InfOnlineReachTracker> infOnlineReachTrackerProvider) {
		return new TrackingInjectionModule_ProvideReachTrackerEndpointFactory(module, infOnlineReachTrackerProvider);
	}

	public static TrackerEndpoint provideReachTrackerEndpoint(TrackingInjectionModule instance, InfOnlineReachTracker infOnlineReachTracker) {
		// Static form taking an already resolved reach tracker; the module's result still goes
		// through the null check.
		return Preconditions.checkNotNull(instance.provideReachTrackerEndpoint(infOnlineReachTracker), "Cannot return null from a non-@Nullable @Provides method");
	}

}
