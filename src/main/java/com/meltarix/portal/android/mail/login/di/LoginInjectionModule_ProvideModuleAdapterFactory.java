/*
 * Supplies the LoginModuleAdapter from the login module. Every get() goes through the static
 * provideModuleAdapter, which asks the module again, so any reuse of one adapter depends on the
 * module.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideModuleAdapterFactory implements Factory<LoginModuleAdapter> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideModuleAdapterFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public LoginModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  public static LoginInjectionModule_ProvideModuleAdapterFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideModuleAdapterFactory(module);
  }

  public static LoginModuleAdapter provideModuleAdapter(LoginInjectionModule instance) {
    // The module must not return null; if it does, NullPointerException with this message is
    // thrown here.
    return Preconditions.checkNotNull(instance.provideModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
