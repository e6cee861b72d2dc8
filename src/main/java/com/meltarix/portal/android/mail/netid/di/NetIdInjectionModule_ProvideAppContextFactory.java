/*
 * Supplies the application Context from NetIdInjectionModule. get asks the module on every call,
 * and the component wraps this factory in DoubleCheck to keep one instance.
 */
package com.meltarix.portal.android.mail.netid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("PMD")
public final class NetIdInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideAppContextFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static NetIdInjectionModule_ProvideAppContextFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideAppContextFactory(module);
  }

  /**
   * A null context from the module fails here with NullPointerException, not later inside the
   * texts or communicator providers.
   */
  public static Context provideAppContext(NetIdInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
