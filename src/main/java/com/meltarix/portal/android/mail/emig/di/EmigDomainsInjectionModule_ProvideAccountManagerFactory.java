/*
 * Adapts the module's provideAccountManager method to a Factory. get passes the held module to the
 * static helper, which calls the module and rejects a null result with a NullPointerException
 * carrying a fixed message. No caching happens here, so each get calls the module again.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmigDomainsInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideAccountManagerFactory(EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static EmigDomainsInjectionModule_ProvideAccountManagerFactory create(EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(EmigDomainsInjectionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
