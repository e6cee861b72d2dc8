/*
 * Supplies the String returned by the module's proivdeAgofId() as a Dagger Factory and rejects a
 * null return.
 */
package com.meltarix.portal.android.mail.tracking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger infrastructure for agof id.
 */
@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProivdeAgofIdFactory implements Factory<String> {
	private final TrackingInjectionModule module;

	public TrackingInjectionModule_ProivdeAgofIdFactory(TrackingInjectionModule module) {
		this.module = module;
	}

	@Override
	public String get() {
		// The module is asked again on every call; nothing is cached here.
		return proivdeAgofId(module);
	}

	public static TrackingInjectionModule_ProivdeAgofIdFactory create(TrackingInjectionModule module) {
		return new TrackingInjectionModule_ProivdeAgofIdFactory(module);
	}

	// Static, so the module can be used without a factory instance. A null from the module throws
	// NullPointerException with the given message.
	public static String proivdeAgofId(TrackingInjectionModule instance) {
		return Preconditions.checkNotNull(instance.proivdeAgofId(), "Cannot return null from a non-@Nullable @Provides method");
	}

}
