/*
 * Exposes the module's provideAccountManager result to Dagger as the AccountManager binding. The
 * factory keeps only the module. get delegates to the static helper, which calls the module method
 * on each request and throws NullPointerException with the given message if it returns null.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideAccountManagerFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static AuthenticationInjectionModule_ProvideAccountManagerFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
