/*
 * Supplies the AccountManager from LoginInjectionModule and rejects a null result. The component
 * calls the static method on each CodeGrantActivity injection, so nothing here is cached.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideAccountManagerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static LoginInjectionModule_ProvideAccountManagerFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideAccountManagerFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with the message below.
   */
  public static AccountManager provideAccountManager(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
