package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideToastEndpointFactory implements Factory<ToastDisplayingEndpoint> {
	private final TrackingInjectionModule module;

	public TrackingInjectionModule_ProvideToastEndpointFactory(TrackingInjectionModule module) {
		this.module = module;
	}

	@Override
	public ToastDisplayingEndpoint get() {
		return provideToastEndpoint(module);
	}

	public static TrackingInjectionModule_ProvideToastEndpointFactory create(TrackingInjectionModule module) {
		return new TrackingInjectionModule_ProvideToastEndpointFactory(module);
	}

	public static ToastDisplayingEndpoint provideToastEndpoint(TrackingInjectionModule instance) {
		return Preconditions.checkNotNull(instance.provideToastEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
