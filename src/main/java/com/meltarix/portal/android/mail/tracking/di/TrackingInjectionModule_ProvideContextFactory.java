/*
 * Exposes the module's Context as a Dagger Factory. Each get() asks the module again, and a null
 * Context throws NullPointerException.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideContextFactory implements Factory<Context> {
	private final TrackingInjectionModule module;

	public TrackingInjectionModule_ProvideContextFactory(TrackingInjectionModule module) {
		this.module = module;
	}

	@Override
	public Context get() {
		return provideContext(module);
	}

	public static TrackingInjectionModule_ProvideContextFactory create(TrackingInjectionModule module) {
		return new TrackingInjectionModule_ProvideContextFactory(module);
	}

	// The static form applies the same non-null check for callers that hold a module instance
	// directly.
	public static Context provideContext(TrackingInjectionModule instance) {
		return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
	}

}
