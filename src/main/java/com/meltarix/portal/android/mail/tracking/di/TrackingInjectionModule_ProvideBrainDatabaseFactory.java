/*
 * Produces a BrainDatabase by passing the Context from its provider to the module's
 * provideBrainDatabase, and fails with NullPointerException if the module returns null.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideBrainDatabaseFactory implements Factory<BrainDatabase> {
	private final TrackingInjectionModule module;

	private final Provider<Context> contextProvider;

	public TrackingInjectionModule_ProvideBrainDatabaseFactory(TrackingInjectionModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public BrainDatabase get() {
		// Resolves the context and calls the module on every get(). Any sharing of one database
		// has to come from a caching provider wrapped around this factory, not from the factory
		// itself.
		return provideBrainDatabase(module, contextProvider.get());
	}

	public static TrackingInjectionModule_ProvideBrainDatabaseFactory create(TrackingInjectionModule module, Provider<Context> contextProvider) {
		return new TrackingInjectionModule_ProvideBrainDatabaseFactory(module, contextProvider);
	}

	public static BrainDatabase provideBrainDatabase(TrackingInjectionModule instance, Context context) {
		// Static entry point that takes an already resolved Context and applies the same null
		// check.
		return Preconditions.checkNotNull(instance.provideBrainDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
	}

}
