/*
 * Exposes Tracking2InjectionModule.getModuleAdapter as a Factory. get() forwards the held module
 * to the static helper, which calls the module method and turns a null result into an exception.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Tracking2InjectionModule_GetModuleAdapterFactory implements Factory<Tracking2ModuleAdapter> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_GetModuleAdapterFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracking2ModuleAdapter get() {
    return getModuleAdapter(module);
  }

  public static Tracking2InjectionModule_GetModuleAdapterFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_GetModuleAdapterFactory(module);
  }

  /**
   * A null adapter throws NullPointerException with the given message. This method itself does not
   * cache; every call reaches the module.
   */
  public static Tracking2ModuleAdapter getModuleAdapter(Tracking2InjectionModule instance) {
    return Preconditions.checkNotNull(instance.getModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
