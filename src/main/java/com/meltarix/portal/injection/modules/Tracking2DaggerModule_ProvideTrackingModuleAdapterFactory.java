/*
 * Supplies the Tracking2ModuleAdapter binding from the tracking2 module; get() delegates to the
 * static provide method, which adds the null check, so both entry points behave alike.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Tracking2DaggerModule_ProvideTrackingModuleAdapterFactory implements Factory<Tracking2ModuleAdapter> {
  private final Tracking2DaggerModule module;

  public Tracking2DaggerModule_ProvideTrackingModuleAdapterFactory(Tracking2DaggerModule module) {
    this.module = module;
  }

  @Override
  public Tracking2ModuleAdapter get() {
    // Each call asks the module again; nothing is cached in this factory.
    return provideTrackingModuleAdapter(module);
  }

  public static Tracking2DaggerModule_ProvideTrackingModuleAdapterFactory create(
      Tracking2DaggerModule module) {
    return new Tracking2DaggerModule_ProvideTrackingModuleAdapterFactory(module);
  }

  public static Tracking2ModuleAdapter provideTrackingModuleAdapter(Tracking2DaggerModule instance) {
    // A null adapter throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTrackingModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
