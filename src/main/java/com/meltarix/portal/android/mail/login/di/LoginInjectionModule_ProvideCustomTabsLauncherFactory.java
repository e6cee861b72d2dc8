/*
 * Supplies the CustomTabsLauncher from LoginInjectionModule, rejecting null. The component calls
 * the static method once per injected login fragment, registration, code grant or web login
 * activity, with no caching.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideCustomTabsLauncherFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  public static LoginInjectionModule_ProvideCustomTabsLauncherFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideCustomTabsLauncherFactory(module);
  }

  /**
   * Every call reaches the module, so whether launchers are shared depends on the module alone.
   */
  public static CustomTabsLauncher provideCustomTabsLauncher(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomTabsLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
