/*
 * Supplies the client-event-data enricher. get() resolves a TimeProvider from its provider, then
 * the static helper passes it to the module and rejects a null enricher.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Tracking2InjectionModule_ProvideClientEventDataEnricherFactory implements Factory<PayloadEnricher> {
  private final Tracking2InjectionModule module;

  /**
   * Stored as a Provider rather than a value, so the time provider is resolved only when get()
   * runs, not when the factory is created.
   */
  private final Provider<TimeProvider> timeProvider;

  public Tracking2InjectionModule_ProvideClientEventDataEnricherFactory(
      Tracking2InjectionModule module, Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
  }

  @Override
  public PayloadEnricher get() {
    // The time provider is fetched on every get(). With the component's DoubleCheck wrapper that
    // happens once, since the enricher itself is then cached.
    return provideClientEventDataEnricher(module, timeProvider.get());
  }

  public static Tracking2InjectionModule_ProvideClientEventDataEnricherFactory create(
      Tracking2InjectionModule module, Provider<TimeProvider> timeProvider) {
    return new Tracking2InjectionModule_ProvideClientEventDataEnricherFactory(module, timeProvider);
  }

  public static PayloadEnricher provideClientEventDataEnricher(Tracking2InjectionModule instance,
      TimeProvider timeProvider) {
    // NullPointerException with this message if the module returns no enricher.
    return Preconditions.checkNotNull(instance.provideClientEventDataEnricher(timeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
