/*
 * Supplies the AccountManager held by NetIdInjectionModule to the component's graph. Each get asks
 * the module again; caching comes from the DoubleCheck wrapper the component puts around this
 * factory.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("PMD")
public final class NetIdInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideAccountManagerFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static NetIdInjectionModule_ProvideAccountManagerFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideAccountManagerFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so a null account
   * manager never reaches the view model factory.
   */
  public static AccountManager provideAccountManager(NetIdInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
