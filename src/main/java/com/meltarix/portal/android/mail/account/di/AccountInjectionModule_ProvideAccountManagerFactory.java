/*
 * A Dagger Factory that supplies an AccountManager by asking
 * AccountInjectionModule.provideAccountManager. It rejects a null result so that a missing
 * instance fails at the point of provision.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AccountInjectionModule module;

  public AccountInjectionModule_ProvideAccountManagerFactory(AccountInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    // Each get calls the module again; this factory keeps no cached instance, so whether the same
    // object comes back depends on the module.
    return provideAccountManager(module);
  }

  public static AccountInjectionModule_ProvideAccountManagerFactory create(
      AccountInjectionModule module) {
    return new AccountInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(AccountInjectionModule instance) {
    // If the module returns null, checkNotNull throws at once with this message instead of passing
    // null on to the caller.
    return Preconditions.checkNotNull(instance.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
