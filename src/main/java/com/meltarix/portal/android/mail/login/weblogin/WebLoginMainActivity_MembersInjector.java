/*
 * Fills three fields of a WebLoginMainActivity, loginModuleAdapter, customTabsLauncher and
 * forceAppUpdateHelper, each from its own Provider. injectMembers reads the providers in that
 * order and hands each result to a static setter that writes the field directly. The setters can
 * also be used one at a time, which is how a single field can be replaced. The activity's fields
 * must stay non-private for these assignments to compile.
 */
package com.meltarix.portal.android.mail.login.weblogin;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebLoginMainActivity_MembersInjector implements MembersInjector<WebLoginMainActivity> {
  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  public WebLoginMainActivity_MembersInjector(
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider) {
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
  }

  public static MembersInjector<WebLoginMainActivity> create(
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider) {
    return new WebLoginMainActivity_MembersInjector(loginModuleAdapterProvider, customTabsLauncherProvider, forceAppUpdateHelperProvider);
  }

  @Override
  public void injectMembers(WebLoginMainActivity instance) {
    // Each provider is asked exactly once per injectMembers call; a second injection asks again
    // and overwrites all three fields.
    injectLoginModuleAdapter(instance, loginModuleAdapterProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    // If an earlier provider throws, this last field stays unset, so code that reads it before
    // injection completes sees null.
    injectForceAppUpdateHelper(instance, forceAppUpdateHelperProvider.get());
  }

  public static void injectLoginModuleAdapter(WebLoginMainActivity instance,
      LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  public static void injectCustomTabsLauncher(WebLoginMainActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  public static void injectForceAppUpdateHelper(WebLoginMainActivity instance,
      ForceAppUpdateHelper forceAppUpdateHelper) {
    instance.forceAppUpdateHelper = forceAppUpdateHelper;
  }
}
