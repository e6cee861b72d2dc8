/*
 * Supplies the module's OkHttpClient as a Dagger Factory and rejects a null client.
 */
package com.meltarix.portal.android.mail.tracking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({"checkstyle:linelength", "checkstyle:typename"})
public final class TrackingInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
	private final TrackingInjectionModule module;

	public TrackingInjectionModule_ProvideOkHttpClientFactory(TrackingInjectionModule module) {
		this.module = module;
	}

	@Override
	public OkHttpClient get() {
		// Each get() asks the module again. The component wraps this factory in DoubleCheck, so
		// only one client is created there.
		return provideOkHttpClient(module);
	}

	public static TrackingInjectionModule_ProvideOkHttpClientFactory create(TrackingInjectionModule module) {
		return new TrackingInjectionModule_ProvideOkHttpClientFactory(module);
	}

	public static OkHttpClient provideOkHttpClient(TrackingInjectionModule instance) {
		// Throws NullPointerException with the given message when the module returns null.
		return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
	}

}
