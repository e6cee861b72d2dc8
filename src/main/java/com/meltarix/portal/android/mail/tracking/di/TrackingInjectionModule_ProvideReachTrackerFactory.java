package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideReachTrackerFactory implements Factory<InfOnlineReachTracker> {
	private final TrackingInjectionModule module;

	private final Provider<TrackingModuleAdapter> moduleAdapterProvider;

	public TrackingInjectionModule_ProvideReachTrackerFactory(TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider) {
		this.module = module;
		this.moduleAdapterProvider = moduleAdapterProvider;
	}

	@Override
	public InfOnlineReachTracker get() {
		return provideReachTracker(module, moduleAdapterProvider.get());
	}

	public static TrackingInjectionModule_ProvideReachTrackerFactory create(TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider) {
		return new TrackingInjectionModule_ProvideReachTrackerFactory(module, moduleAdapterProvider);
	}

	public static InfOnlineReachTracker provideReachTracker(TrackingInjectionModule instance, TrackingModuleAdapter moduleAdapter) {
		return Preconditions.checkNotNull(instance.provideReachTracker(moduleAdapter), "Cannot return null from a non-@Nullable @Provides method");
	}
}
