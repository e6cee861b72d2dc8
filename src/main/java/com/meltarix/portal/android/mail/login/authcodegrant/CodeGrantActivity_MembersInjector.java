/*
 * Fills the dependency fields of a CodeGrantActivity from four Dagger providers. The constructor
 * or create stores the providers. injectMembers then asks each provider for a value and passes it
 * to the matching static inject method, which assigns the activity field directly. The fields are
 * set in this order: factory, customTabsLauncher, loginModuleAdapter, accountManager.
 */
package com.meltarix.portal.android.mail.login.authcodegrant;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeGrantActivity_MembersInjector implements MembersInjector<CodeGrantActivity> {
  /**
   * Each provider is kept for the injector's lifetime. get() is called once per injectMembers
   * call, so whether activities share an instance depends on the provider, not on this class.
   */
  private final Provider<CodeGrantViewModelFactory> factoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public CodeGrantActivity_MembersInjector(
      Provider<CodeGrantViewModelFactory> factoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CodeGrantActivity> create(
      Provider<CodeGrantViewModelFactory> factoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new CodeGrantActivity_MembersInjector(factoryProvider, customTabsLauncherProvider,
        loginModuleAdapterProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(CodeGrantActivity instance) {
    // Providers are queried in this fixed order. If a get() throws, the fields after it are not
    // assigned and keep their previous values.
    injectFactory(instance, factoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectLoginModuleAdapter(instance, loginModuleAdapterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * Writes the field directly, so CodeGrantActivity's factory field must not be private. The three
   * methods below rely on the same rule for their fields.
   */
  public static void injectFactory(CodeGrantActivity instance, CodeGrantViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectCustomTabsLauncher(CodeGrantActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  public static void injectLoginModuleAdapter(CodeGrantActivity instance,
      LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  public static void injectAccountManager(CodeGrantActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
