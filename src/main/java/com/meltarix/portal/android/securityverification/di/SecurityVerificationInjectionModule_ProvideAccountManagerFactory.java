/*
 * Wraps the module's account manager method in a Factory, giving both a provider-style get() and a
 * static helper that takes the module as an argument.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideAccountManagerFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static SecurityVerificationInjectionModule_ProvideAccountManagerFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideAccountManagerFactory(module);
  }

  /**
   * Calls the module anew on each invocation; any caching is left to the provider that wraps this
   * factory. A null result throws NullPointerException instead of being passed on.
   */
  public static AccountManager provideAccountManager(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
