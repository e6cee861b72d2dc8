/*
 * Fills three fields of a RegistrationActivity, headerProvider, customTabsLauncher and
 * installReferrerHelper, from matching Providers. injectMembers takes one object from each
 * provider, in that fixed order, and passes it to a static setter for that field. The setters can
 * also be called alone to set a single field. Because they assign the activity's fields directly,
 * those fields must not be private.
 */
package com.meltarix.portal.android.mail.login.registration;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<WebAppHeaderProvider> headerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<InstallReferrerHelper> installReferrerHelperProvider;

  public RegistrationActivity_MembersInjector(Provider<WebAppHeaderProvider> headerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<InstallReferrerHelper> installReferrerHelperProvider) {
    this.headerProvider = headerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.installReferrerHelperProvider = installReferrerHelperProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<WebAppHeaderProvider> headerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<InstallReferrerHelper> installReferrerHelperProvider) {
    return new RegistrationActivity_MembersInjector(headerProvider, customTabsLauncherProvider, installReferrerHelperProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Fields are set one after another; if a provider's get() throws, the fields after it keep
    // their previous value, which is null on a fresh activity.
    injectHeaderProvider(instance, headerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectInstallReferrerHelper(instance, installReferrerHelperProvider.get());
  }

  public static void injectHeaderProvider(RegistrationActivity instance,
      WebAppHeaderProvider headerProvider) {
    // Assigns the field directly and overwrites any earlier value, so calling this again replaces
    // the header provider.
    instance.headerProvider = headerProvider;
  }

  public static void injectCustomTabsLauncher(RegistrationActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  public static void injectInstallReferrerHelper(RegistrationActivity instance,
      InstallReferrerHelper installReferrerHelper) {
    instance.installReferrerHelper = installReferrerHelper;
  }
}
