/*
 * Sets the single injectable field of an EnterPasswordActivity, its CustomTabsLauncher.
 * injectMembers takes one value from the stored Dagger provider and hands it to the static setter,
 * which assigns the field directly.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordActivity_MembersInjector implements MembersInjector<EnterPasswordActivity> {
  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public EnterPasswordActivity_MembersInjector(
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<EnterPasswordActivity> create(
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new EnterPasswordActivity_MembersInjector(customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(EnterPasswordActivity instance) {
    // get() is called anew on every injection and nothing is cached here. Whether two activities
    // share one launcher depends on the provider's binding.
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectCustomTabsLauncher(EnterPasswordActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
