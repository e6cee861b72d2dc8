package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Device-info enricher factory with no dependencies beyond the module itself.
 */
public final class Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory implements Factory<PayloadEnricher> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory(
      Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public PayloadEnricher get() {
    return provideMobileDeviceInfoEnricher(module);
  }

  public static Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory(module);
  }

  public static PayloadEnricher provideMobileDeviceInfoEnricher(Tracking2InjectionModule instance) {
    // Throws if the module returns null, keeping the injected enricher set free of nulls.
    return Preconditions.checkNotNull(instance.provideMobileDeviceInfoEnricher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
