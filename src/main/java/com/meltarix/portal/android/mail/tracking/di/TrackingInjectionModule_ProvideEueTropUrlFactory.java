/*
 * Supplies the module's provideEueTropUrl() String as a Dagger Factory and rejects a null return.
 */
package com.meltarix.portal.android.mail.tracking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger infrastructure for the eue trop url.
 */
@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideEueTropUrlFactory implements Factory<String> {
	private final TrackingInjectionModule module;

	public TrackingInjectionModule_ProvideEueTropUrlFactory(TrackingInjectionModule module) {
		this.module = module;
	}

	@Override
	public String get() {
		// Calls the module on every get(); no value is cached here.
		return provideEueTropUrl(module);
	}

	public static TrackingInjectionModule_ProvideEueTropUrlFactory create(TrackingInjectionModule module) {
		return new TrackingInjectionModule_ProvideEueTropUrlFactory(module);
	}

	// Throws NullPointerException with the given message when the module returns null.
	public static String provideEueTropUrl(TrackingInjectionModule instance) {
		return Preconditions.checkNotNull(instance.provideEueTropUrl(), "Cannot return null from a non-@Nullable @Provides method");
	}

}
