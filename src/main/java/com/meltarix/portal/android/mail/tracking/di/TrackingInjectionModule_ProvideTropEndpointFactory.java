package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideTropEndpointFactory implements Factory<TropEndpoint> {
	private final TrackingInjectionModule module;

	private final Provider<TrackingModuleAdapter> moduleAdapterProvider;

	public TrackingInjectionModule_ProvideTropEndpointFactory(TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider) {
		this.module = module;
		this.moduleAdapterProvider = moduleAdapterProvider;
	}

	@Override
	public TropEndpoint get() {
		return provideTropEndpoint(module, moduleAdapterProvider.get());
	}

	public static TrackingInjectionModule_ProvideTropEndpointFactory create(TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider) {
		return new TrackingInjectionModule_ProvideTropEndpointFactory(module, moduleAdapterProvider);
	}

	public static TropEndpoint provideTropEndpoint(TrackingInjectionModule instance, TrackingModuleAdapter moduleAdapter) {
		return Preconditions.checkNotNull(instance.provideTropEndpoint(moduleAdapter), "Cannot return null from a non-@Nullable @Provides method");
	}
}
