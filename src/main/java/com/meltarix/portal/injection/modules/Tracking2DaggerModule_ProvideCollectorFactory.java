/*
 * Supplies the Collector binding by calling the tracking2 module's provide method on every get()
 * and rejecting null; no instance is held between calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking2.Collector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Tracking2DaggerModule_ProvideCollectorFactory implements Factory<Collector> {
  private final Tracking2DaggerModule module;

  public Tracking2DaggerModule_ProvideCollectorFactory(Tracking2DaggerModule module) {
    this.module = module;
  }

  @Override
  public Collector get() {
    return provideCollector(module);
  }

  /**
   * Same result as the public constructor; the module is the factory's only dependency.
   */
  public static Tracking2DaggerModule_ProvideCollectorFactory create(Tracking2DaggerModule module) {
    return new Tracking2DaggerModule_ProvideCollectorFactory(module);
  }

  public static Collector provideCollector(Tracking2DaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideCollector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
