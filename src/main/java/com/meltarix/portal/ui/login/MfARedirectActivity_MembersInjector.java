/*
 * Fills the two injectable fields of an already created MfARedirectActivity: injectMembers()
 * resolves the handler provider and then the launcher provider and writes each result straight
 * into the activity's field through the static inject methods. Until injectMembers() runs, both
 * fields keep whatever value the activity gave them, so the activity must be injected before it
 * uses them.
 */
package com.meltarix.portal.ui.login;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MfARedirectActivity_MembersInjector implements MembersInjector<MfARedirectActivity> {
  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public MfARedirectActivity_MembersInjector(
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<MfARedirectActivity> create(
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new MfARedirectActivity_MembersInjector(authorizationCodeGrantHandlerProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(MfARedirectActivity instance) {
    injectAuthorizationCodeGrantHandler(instance, authorizationCodeGrantHandlerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Static and per field, so a caller can set this one dependency without resolving the launcher
   * provider; the field it writes must be visible from this package.
   */
  public static void injectAuthorizationCodeGrantHandler(MfARedirectActivity instance,
      AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
    instance.authorizationCodeGrantHandler = authorizationCodeGrantHandler;
  }

  public static void injectCustomTabsLauncher(MfARedirectActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
