/*
 * Supplies the NetIdModuleAdapter from NetIdInjectionModule. The component caches it with
 * DoubleCheck and shares it between the texts provider and the view model factory. get itself
 * keeps nothing and calls the module each time.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("PMD")
public final class NetIdInjectionModule_ProvideNetIdModuleAdapterFactory implements Factory<NetIdModuleAdapter> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideNetIdModuleAdapterFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetIdModuleAdapter get() {
    return provideNetIdModuleAdapter(module);
  }

  public static NetIdInjectionModule_ProvideNetIdModuleAdapterFactory create(
      NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideNetIdModuleAdapterFactory(module);
  }

  /**
   * Rejects a null adapter with NullPointerException, so neither consumer can receive one; get and
   * direct callers both go through this check.
   */
  public static NetIdModuleAdapter provideNetIdModuleAdapter(NetIdInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideNetIdModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
