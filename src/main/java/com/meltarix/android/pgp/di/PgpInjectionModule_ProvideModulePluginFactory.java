/*
 * Supplies the PgpModule plugin from a PgpInjectionModule; the component calls the static provide
 * method for the directory updater and the decrypt task fragment.
 */
package com.meltarix.android.pgp.di;

import com.meltarix.android.pgp.PgpModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PgpInjectionModule_ProvideModulePluginFactory implements Factory<PgpModule.PgpModulePlugin> {
  private final PgpInjectionModule module;

  public PgpInjectionModule_ProvideModulePluginFactory(PgpInjectionModule module) {
    this.module = module;
  }

  @Override
  public PgpModule.PgpModulePlugin get() {
    return provideModulePlugin(module);
  }

  public static PgpInjectionModule_ProvideModulePluginFactory create(PgpInjectionModule module) {
    return new PgpInjectionModule_ProvideModulePluginFactory(module);
  }

  public static PgpModule.PgpModulePlugin provideModulePlugin(PgpInjectionModule instance) {
    // The module's result is checked for null, which throws NullPointerException with this
    // message, so a missing plugin fails here.
    return Preconditions.checkNotNull(instance.provideModulePlugin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
