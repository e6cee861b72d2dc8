/*
 * Obtains the BrainTrackingEventDao by passing a BrainDatabase from dbProvider to the module, and
 * rejects a null DAO with NullPointerException.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase;
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideDatabaseDaoFactory implements Factory<BrainTrackingEventDao> {
	private final TrackingInjectionModule module;

	private final Provider<BrainDatabase> dbProvider;

	public TrackingInjectionModule_ProvideDatabaseDaoFactory(TrackingInjectionModule module, Provider<BrainDatabase> dbProvider) {
		this.module = module;
		this.dbProvider = dbProvider;
	}

	@Override
	public BrainTrackingEventDao get() {
		// Calls dbProvider.get() on each call, so the DAO is tied to whichever database that
		// provider yields. Behind a caching provider, every DAO comes from one database instance.
		return provideDatabaseDao(module, dbProvider.get());
	}

	public static TrackingInjectionModule_ProvideDatabaseDaoFactory create(TrackingInjectionModule module, Provider<BrainDatabase> dbProvider) {
		return new TrackingInjectionModule_ProvideDatabaseDaoFactory(module, dbProvider);
	}

	public static BrainTrackingEventDao provideDatabaseDao(TrackingInjectionModule instance, BrainDatabase db) {
		// Static form taking an already resolved database; the module's result still goes through
		// the null check.
		return Preconditions.checkNotNull(instance.provideDatabaseDao(db), "Cannot return null from a non-@Nullable @Provides method");
	}

}
