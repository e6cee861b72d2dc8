/*
 * Provides the AccountCleanupHelper made by the login module's providesAccountCleanupHelper. Both
 * get() and the static method ask the module on every call, so this class keeps no helper.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.login.account.AccountCleanupHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvidesAccountCleanupHelperFactory implements Factory<AccountCleanupHelper> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvidesAccountCleanupHelperFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountCleanupHelper get() {
    return providesAccountCleanupHelper(module);
  }

  public static LoginInjectionModule_ProvidesAccountCleanupHelperFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvidesAccountCleanupHelperFactory(module);
  }

  public static AccountCleanupHelper providesAccountCleanupHelper(LoginInjectionModule instance) {
    // Fails fast with NullPointerException if the module returns null, instead of letting a null
    // helper reach the code that uses it.
    return Preconditions.checkNotNull(instance.providesAccountCleanupHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
