/*
 * Wraps the module's provideModuleAdapter() as a Dagger Factory that rejects a null adapter.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideModuleAdapterFactory implements Factory<TrackingModuleAdapter> {
	private final TrackingInjectionModule module;

	public TrackingInjectionModule_ProvideModuleAdapterFactory(TrackingInjectionModule module) {
		this.module = module;
	}

	@Override
	public TrackingModuleAdapter get() {
		// Asks the module anew on each call. In the component, this factory sits behind
		// SingleCheck, so the module method normally runs only once.
		return provideModuleAdapter(module);
	}

	public static TrackingInjectionModule_ProvideModuleAdapterFactory create(TrackingInjectionModule module) {
		return new TrackingInjectionModule_ProvideModuleAdapterFactory(module);
	}

	public static TrackingModuleAdapter provideModuleAdapter(TrackingInjectionModule instance) {
		// Static form that applies the same null check for direct callers.
		return Preconditions.checkNotNull(instance.provideModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
	}

}
